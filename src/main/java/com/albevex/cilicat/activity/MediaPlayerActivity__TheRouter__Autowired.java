/*
 * Injects two String fields, filePath and fileType, into a MediaPlayerActivity from TheRouter's
 * parser list. For each parser both fields are tried in that order, each inside its own try block,
 * so a failure on filePath still lets fileType be read. A field changes only when a parser returns
 * non-null, and the last parser with a value wins.
 */
package com.albevex.cilicat.activity;

@SuppressWarnings("all")
public class MediaPlayerActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sample-dev, and APT Version is 1.2.4.";

    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public static void autowiredInject(Object sourceTarget) {
        if (sourceTarget instanceof com.albevex.cilicat.activity.MediaPlayerActivity) {
           com.albevex.cilicat.activity.MediaPlayerActivity obj = (
                   com.albevex.cilicat.activity.MediaPlayerActivity) sourceTarget;
           java.util.List<com.therouter.router.interceptor.AutowiredParser> parserList = com.therouter.TheRouter.getParserList();
           // every parser is asked in turn; a later non-null value overrides an earlier one
           for (com.therouter.router.interceptor.AutowiredParser parser : parserList) {
            try {
               java.lang.Object fieldValue = parser.parse("java.lang.String", obj, new com.therouter.router.AutowiredItem("java.lang.String", "filePath", 0, "", "com.albevex.cilicat.activity.MediaPlayerActivity", "filePath", false,"No desc."));
                if (fieldValue != null) {
                   obj.filePath = (java.lang.String) (fieldValue);
                }
            } catch (Exception e) {
                if (com.therouter.TheRouter.isDebug()) {
                   e.printStackTrace();
                }
            }
            // Kept separate from the filePath block: if filePath's parse throws, control resumes
            // here for the same parser rather than skipping to the next one.
            try {
               java.lang.Object fieldValue = parser.parse("java.lang.String", obj, new com.therouter.router.AutowiredItem("java.lang.String", "fileType", 0, "", "com.albevex.cilicat.activity.MediaPlayerActivity", "fileType", false,"No desc."));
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
