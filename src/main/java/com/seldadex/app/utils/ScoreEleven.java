package com.seldadex.app.utils;

import com.pelmezo.utils.LocalPe;
import com.seldadex.app.R;
import com.seldadex.app.network.ApiClient;

/**
 * The Application: pelmezo's LocalPe (notifications, the video proxy) plus the launch state that
 * SplashActivity routes on.
 */
public class ScoreEleven extends LocalPe {

    /** What to open after the splash: 0 a page (url), 2 the videos, 3 the quiz; anything else home. */
    public static int activityId = 4;

    public static String url = "";

    @Override
    public void onCreate() {
        ApiClient.serverUrl = getString(R.string.server_url);
        super.onCreate();
    }
}
