/*
 * Fills the fileType String field of a FileListActivity from TheRouter's registered parsers,
 * asking each in list order for the value keyed fileType. Null answers are ignored, so the field
 * keeps its prior value.
 */
package com.albevex.cilicat.activity;

@SuppressWarnings("all")
public class FileListActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sample-dev, and APT Version is 1.2.4.";

    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public static void autowiredInject(Object sourceTarget) {
        if (sourceTarget instanceof com.albevex.cilicat.activity.FileListActivity) {
           com.albevex.cilicat.activity.FileListActivity obj = (
                   com.albevex.cilicat.activity.FileListActivity) sourceTarget;
           // With an empty parser list the loop body never runs and fileType stays as it was.
           java.util.List<com.therouter.router.interceptor.AutowiredParser> parserList = com.therouter.TheRouter.getParserList();
           // every parser is asked in turn; a later non-null value overrides an earlier one
           for (com.therouter.router.interceptor.AutowiredParser parser : parserList) {
            try {
               java.lang.Object fieldValue = parser.parse("java.lang.String", obj, new com.therouter.router.AutowiredItem("java.lang.String", "fileType", 0, "", "com.albevex.cilicat.activity.FileListActivity", "fileType", false,"No desc."));
                if (fieldValue != null) {
                   obj.fileType = (java.lang.String) (fieldValue);
                }
            } catch (Exception e) {
                if (com.therouter.TheRouter.isDebug()) {
                   e.printStackTrace();
                }
            }
           }
        }
    }
}
