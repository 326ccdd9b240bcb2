package com.seldadex.app.utils;

import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.pelmezo.utils.LocalPe;
import com.seldadex.app.R;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.ui.splash.SplashActivity;

import org.json.JSONObject;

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
        // this app's opened notifications go to the splash, in place of LocalPe's loader
        OneSignal.getCurrentOrNewInitBuilder().setNotificationOpenedHandler(new NotificationOpenedHandler());
    }

    /** Sets the splash's target from an opened notification and starts the splash in a new task. */
    class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            JSONObject data = result.notification.payload.additionalData;
            activityId = data == null ? 4 : data.optInt("activity_id", 4);
            url = result.notification.payload.launchURL == null ? "" : result.notification.payload.launchURL;

            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
