/*
 * Injects the title and webUrl String fields of a WebActivity from TheRouter's parser list, trying
 * title then webUrl for each parser. Each attempt is isolated in its own try block, and a field
 * changes only on a non-null result. Missing or failing parameters therefore leave the existing
 * values in place.
 */
package com.albevex.cilicat.activity;

@SuppressWarnings("all")
public class WebActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sample-dev, and APT Version is 1.2.4.";

    public static final String THEROUTER_APT_VERSION = "1.2.4";

    /**
     * Takes Object so callers need no cast; any argument that is not a WebActivity, including
     * null, makes the call a no-op.
     */
    public static void autowiredInject(Object sourceTarget) {
        if (sourceTarget instanceof com.albevex.cilicat.activity.WebActivity) {
           com.albevex.cilicat.activity.WebActivity obj = (
                   com.albevex.cilicat.activity.WebActivity) sourceTarget;
           java.util.List<com.therouter.router.interceptor.AutowiredParser> parserList = com.therouter.TheRouter.getParserList();
           // every parser is asked in turn; a later non-null value overrides an earlier one
           for (com.therouter.router.interceptor.AutowiredParser parser : parserList) {
            try {
               java.lang.Object fieldValue = parser.parse("java.lang.String", obj, new com.therouter.router.AutowiredItem("java.lang.String", "title", 0, "", "com.albevex.cilicat.activity.WebActivity", "title", false,"No desc."));
                if (fieldValue != null) {
                   obj.title = (java.lang.String) (fieldValue);
                }
            } catch (Exception e) {
                if (com.therouter.TheRouter.isDebug()) {
                   e.printStackTrace();
                }
            }
            try {
               // The key and field name passed are both webUrl, so a parser looks up and fills the
               // same name.
               java.lang.Object fieldValue = parser.parse("java.lang.String", obj, new com.therouter.router.AutowiredItem("java.lang.String", "webUrl", 0, "", "com.albevex.cilicat.activity.WebActivity", "webUrl", false,"No desc."));
                if (fieldValue != null) {
                   obj.webUrl = (java.lang.String) (fieldValue);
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
