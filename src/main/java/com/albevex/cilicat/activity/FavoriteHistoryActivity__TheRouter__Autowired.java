/*
 * Copies a route parameter into the defaultTab field of a FavoriteHistoryActivity. Each parser
 * registered with TheRouter is asked for an int value, and the last non-null answer is kept; any
 * other target type is left alone.
 */
package com.albevex.cilicat.activity;

@SuppressWarnings("all")
public class FavoriteHistoryActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sample-dev, and APT Version is 1.2.4.";

    public static final String THEROUTER_APT_VERSION = "1.2.4";

    /**
     * Null or a non-matching object fails the instanceof test, so the method returns without
     * touching anything.
     */
    public static void autowiredInject(Object sourceTarget) {
        if (sourceTarget instanceof com.albevex.cilicat.activity.FavoriteHistoryActivity) {
           com.albevex.cilicat.activity.FavoriteHistoryActivity obj = (
                   com.albevex.cilicat.activity.FavoriteHistoryActivity) sourceTarget;
           java.util.List<com.therouter.router.interceptor.AutowiredParser> parserList = com.therouter.TheRouter.getParserList();
           // every parser is asked in turn; a later non-null value overrides an earlier one
           for (com.therouter.router.interceptor.AutowiredParser parser : parserList) {
            try {
               java.lang.Object fieldValue = parser.parse("int", obj, new com.therouter.router.AutowiredItem("int", "defaultTab", 0, "", "com.albevex.cilicat.activity.FavoriteHistoryActivity", "defaultTab", false,"No desc."));
                if (fieldValue != null) {
                   // The value is cast to Integer and unboxed; a parser returning another type
                   // throws ClassCastException, which the catch below absorbs.
                   obj.defaultTab = (int) (fieldValue);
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
