package com.pelmezo.utils;

/**
 * "just now", "3 minutes ago", …: the app's own rule (com.seldadex.app.utils.Utilities).
 */
public class TimeUtils {

    public static String getTimeAgo(long time) {
        return com.seldadex.app.utils.Utilities.getTimeAgo(time);
    }
}
