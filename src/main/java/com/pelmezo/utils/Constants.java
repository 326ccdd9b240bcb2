/*
 * Holds the string constants the app shares: saved-setting key names, intent extra names, cache
 * folder names, package names of sharing apps, and asset and store addresses. Each is a public
 * static final String literal, so Java inlines its value at every use, and a change reaches only
 * code that is rebuilt against it.
 */
package com.pelmezo.utils;

public class Constants {

    public static final String ADS_PUBLISHER_ID = "ca-app-pub-0000000000000000~0000000000";

    public static final String GLIDE_CACHE = "image_manager_disk_cache";

    /**
     * An absolute path built from the package name, so it matches the app's cache folder only
     * while the application id stays the same.
     */
    public static final String CACHE_PATH = "/data/data/com.pelmezo/cache/";

    public static final String HLS_CACHE = "hls_cache";

    public static final String VIDEO_CACHE = "downloaded_video";

    public static final String WHATSAPP_PACKAGE = "com.whatsapp";

    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";

    public static final String TWITTER_PACKAGE = "com.twitter.android";

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public static final String DOWNLOADED_FILE = "C Browser";

    public static final String TNC_PATH = "file:///android_asset/terms_n_conditions.html";

    public static final String USER_PREFERENCES = "user_shared_preference";

    public static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=com.pelmezo";

    public static final String USER_ID = "user_id";

    public static final String USER_TOKEN = "user_token";

    public static final String ACCESS_TOKEN = "access_token";

    public static final String IMAGE_HISTORY_LIST = "image_history_list";

    public static final String AAJTAK_YOUTUBE_ID = "aajtak_youtube_id";

    public static final String IS_TNC_ACCEPTED = "is_terms_and_conditions_accepted";

    public static final String IS_DEEP_LINK_ACTIVE = "is_deep_link_active";

    public static final String UPDATE_COUNTER = "show_update_app_popup_counter";

    public static final String IS_HALF_NEWS_FIRST_TIME_OPEN = "is_half_news_first_time";

    public static final String IS_COMBINED_NEWS_FIRST_TIME_OPEN = "is_combined_news_first_time";

    public static final String IS_PAGER_FIRST_TIME_OPEN = "is_page_news_first_time";

    public static final String IS_VIDEO_FIRST_TIME_OPEN = "is_video_first_time_open";

    public static final String RATE_APP_DIALOG_COUNTER = "rate_app_dialog_counter";

    public static final String IS_APP_RATED_BY_USER = "is_app_rated_by_user";

    public static final String SHOW_UPDATE = "Android_Update";

    public static final String VERSION_CODE = "Android_Version";

    public static final String BROWSER_DOODLE = "Browser_Doodle";

    public static final String BROWSER_DOODLE_URL = "browser_doodle_url";

    /**
     * These extra names are used by the notification handler in LocalPe, while AcceptTnCActivity
     * reads and writes the same "activity_id" and "item_id" as literal strings, so both spellings
     * must stay equal for ids to pass between screens.
     */
    public static final String ACTIVITY_ID = "activity_id";

    public static final String ITEM_ID = "item_id";

    public static final String AAJTAK_ID = "Aajtak_Id";

    public static final String AAJTAK_LIVE_ID = "SmQqAnKG6zs";

    public static final String APP_OPEN_ID = "App_Open_Id";

    public static final String BANNER_ID = "Banner_Id";

    public static final String INTERSTITIAL_ID = "Interstitial_Id";

    public static final String NATIVE_ID = "Native_Id";

    public static final String IS_NOTIFICATION = "is_notification";

}
