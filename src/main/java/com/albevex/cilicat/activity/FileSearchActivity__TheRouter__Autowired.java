/*
 * Sets the keyword field of a FileSearchActivity from whatever TheRouter's parsers return for the
 * key keyword. The field is left untouched when the target is some other class, no parser answers,
 * or each answer is null.
 */
package com.albevex.cilicat.activity;

@SuppressWarnings("all")
public class FileSearchActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sample-dev, and APT Version is 1.2.4.";

    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public static void autowiredInject(Object sourceTarget) {
        if (sourceTarget instanceof com.albevex.cilicat.activity.FileSearchActivity) {
           com.albevex.cilicat.activity.FileSearchActivity obj = (
                   com.albevex.cilicat.activity.FileSearchActivity) sourceTarget;
           java.util.List<com.therouter.router.interceptor.AutowiredParser> parserList = com.therouter.TheRouter.getParserList();
           // every parser is asked in turn; a later non-null value overrides an earlier one
           for (com.therouter.router.interceptor.AutowiredParser parser : parserList) {
            try {
               // The AutowiredItem names the String type, the key looked up, the owning class and
               // the field to fill; here key and field name are both keyword.
               java.lang.Object fieldValue = parser.parse("java.lang.String", obj, new com.therouter.router.AutowiredItem("java.lang.String", "keyword", 0, "", "com.albevex.cilicat.activity.FileSearchActivity", "keyword", false,"No desc."));
                if (fieldValue != null) {
                   // A String cast on a non-String result throws and lands in the catch below.
                   obj.keyword = (java.lang.String) (fieldValue);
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
