/*
 * Gathers the route path strings that name the app's screens as compile-time constants, so callers
 * share a single spelling of each path.
 */
package com.albevex.commonlib.route

object PublicRoute {
    /**
     * The values differ in form: some start with "/public/" or "/app/", and others start directly
     * with "public/" with no leading slash, so each value must be used exactly as written.
     */
    const val MAIN_ROUTE = "public/MainActivity"

    const val ABOUT_ROUTE = "public/AboutActivity"

    const val NAVIGATION_FLEX_ROUTE = "/public/NavigationFlexActivity"
    const val MEDIA_PLAYER_ROUTE = "/public/MediaPlayerActivity"

    /**
     * The "/app/" routes cover the web, favorites, file list and search, help, privacy, play
     * history, task and search result screens.
     */
    const val WEB_ROUTE = "/app/WebActivity"
    const val FAVORITE_HISTORY_ROUTE = "/app/FavoriteHistoryActivity"
    const val FILE_LIST_ROUTE = "/app/file_list"
    const val FILE_SEARCH_ROUTE = "/app/FileSearchActivity"
    const val SEARCH_ENGINE_SETTING_ROUTE = "/app/search/engine/setting"

    const val WEBSITE_CLASSIFY_ROUTE = "/app/WebsiteClassifyActivity"
    const val HELP_ROUTE = "/app/HelpActivity"
    const val PRIVACY_POLICY_ROUTE = "/app/PrivacyPolicyActivity"
    const val VIDEO_COMPRESS_ROUTE = "public/VideoCompressActivity"
    const val VIDEO_CROP_ROUTE = "public/VideoCropActivity"
    const val VIDEO_MERGE_ROUTE = "public/VideoMergeActivity"
    const val VIDEO_GIF_ROUTE = "public/VideoGifActivity"
    const val UPGRADE_ROUTE = "public/UpgradeActivity"
    const val PLAY_HISTORY_ROUTE = "/app/play/history"


    const val ALL_TASK_ROUTE = "/app/AllTaskActivity"
    const val SEARCH_RESULT_ROUTE = "/app/SearchResultActivity"
}
