/*
 * Constant string keys kept in one object so every reader and writer of a stored value uses the
 * same name.
 */
package com.albevex.commonlib.utils

object DatastoreKey {
    const val AndroidID = "android_id"

    //首页导航栏
    const val KEY_NAVIGATION_ITEMS = "key_navigation_items"

    const val KEY_HISTORY = "key_history"
    const val KEY_FAVORITES = "key_favorites"

    //默认搜索引擎
    const val KEY_DEFAULT_SEARCH_ENGINE = "key_default_search_engine"
}
