/*
 * Injects four route values into a SearchResultActivity: hideSearchBar as a boolean, and keyword,
 * title and url as Strings. Each parser from TheRouter is asked for all four in that order, each
 * attempt in its own try block, and a field is overwritten only by a non-null result. Fields that
 * no parser supplies keep whatever value the activity already had.
 */
package com.albevex.cilicat.activity;

@SuppressWarnings("all")
public class SearchResultActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sample-dev, and APT Version is 1.2.4.";

    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public static void autowiredInject(Object sourceTarget) {
        if (sourceTarget instanceof com.albevex.cilicat.activity.SearchResultActivity) {
           com.albevex.cilicat.activity.SearchResultActivity obj = (
                   com.albevex.cilicat.activity.SearchResultActivity) sourceTarget;
           java.util.List<com.therouter.router.interceptor.AutowiredParser> parserList = com.therouter.TheRouter.getParserList();
           // every parser is asked in turn; a later non-null value overrides an earlier one
           for (com.therouter.router.interceptor.AutowiredParser parser : parserList) {
            try {
               // For the boolean field the type name passed is the primitive name, matching the
               // declared field type rather than the wrapper class.
               java.lang.Object fieldValue = parser.parse("boolean", obj, new com.therouter.router.AutowiredItem("boolean", "hideSearchBar", 0, "", "com.albevex.cilicat.activity.SearchResultActivity", "hideSearchBar", false,"No desc."));
                if (fieldValue != null) {
                   // The result is cast to Boolean and unboxed; a non-Boolean result throws
                   // ClassCastException, which the catch turns into a skipped field.
                   obj.hideSearchBar = (boolean) (fieldValue);
                }
            } catch (Exception e) {
                if (com.therouter.TheRouter.isDebug()) {
                   e.printStackTrace();
                }
            }
            try {
               java.lang.Object fieldValue = parser.parse("java.lang.String", obj, new com.therouter.router.AutowiredItem("java.lang.String", "keyword", 0, "", "com.albevex.cilicat.activity.SearchResultActivity", "keyword", false,"No desc."));
                if (fieldValue != null) {
                   obj.keyword = (java.lang.String) (fieldValue);
                }
            } catch (Exception e) {
                if (com.therouter.TheRouter.isDebug()) {
                   e.printStackTrace();
                }
            }
            // Example: with two parsers where the first returns a title and the second returns
            // null, title keeps the first parser's value; if both return values, the second one is
            // kept.
            try {
               java.lang.Object fieldValue = parser.parse("java.lang.String", obj, new com.therouter.router.AutowiredItem("java.lang.String", "title", 0, "", "com.albevex.cilicat.activity.SearchResultActivity", "title", false,"No desc."));
                if (fieldValue != null) {
                   obj.title = (java.lang.String) (fieldValue);
                }
            } catch (Exception e) {
                if (com.therouter.TheRouter.isDebug()) {
                   e.printStackTrace();
                }
            }
            try {
               java.lang.Object fieldValue = parser.parse("java.lang.String", obj, new com.therouter.router.AutowiredItem("java.lang.String", "url", 0, "", "com.albevex.cilicat.activity.SearchResultActivity", "url", false,"No desc."));
                if (fieldValue != null) {
                   obj.url = (java.lang.String) (fieldValue);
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
