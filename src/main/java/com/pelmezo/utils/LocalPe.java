package com.pelmezo.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.firebase.FirebaseApp;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.pelmezo.ui.player.LoaderActivity;

import org.json.JSONObject;

/**
 * Application class. It sets up notification-open handling and owns a lazily built, process-wide
 * video proxy cache.
 */
public class LocalPe extends Application {


    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase (analytics, the instance-id token) from the google-services values, which
        // Gradle's FirebaseInitProvider would read
        FirebaseApp.initializeApp(this);

        OneSignal
                .startInit(this)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // The static field keeps the manager alive for the whole process.
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * Turns an opened notification into either an in-app launch carrying activity/item ids, or a
     * VIEW intent for the payload's launch URL.
     */
    class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        /**
         * Callback to implement in your app to handle when a notification is opened from the Android status bar or
         * a new one comes in while the app is running.
         * @param result The message and any additional data was associated with the notification.
         */
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {

            String activityId = "", itemId = "";
            JSONObject data = result.notification.payload.additionalData;
            if (data != null) {
                // A missing key gives the null default, but a JSON null value comes back as the
                // text "null". The checks below handle both cases.
                activityId = data.optString("activity_id", null);
                itemId = data.optString("item_id", null);
            }

            // After these checks both ids are never null, and "" means absent.
            if (activityId == null || activityId.equals("null"))
                activityId = "";

            if (itemId == null || itemId.equals("null"))
                itemId = "";

            // A null or empty launch URL means the notification is handled inside the app.
            if (TextUtils.isEmpty(result.notification.payload.launchURL)) {
                SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(getApplicationContext());
                sharedPrefsHelper.setDeepLinkState(true);

                Intent myIntent = new Intent(getApplicationContext(), LoaderActivity.class);
                myIntent.putExtra(Constants.ACTIVITY_ID, activityId);
                myIntent.putExtra(Constants.ITEM_ID, itemId);
                // CLEAR_TASK together with NEW_TASK discards any existing task, so the loader
                // starts as the only activity.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//Intent.FLAG_ACTIVITY_NEW_TASK is must for starting activity from application context.
                startActivity(myIntent);
            } else {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.notification.payload.launchURL));
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//Intent.FLAG_ACTIVITY_NEW_TASK is must for starting activity from application context.
                startActivity(myIntent);
            }
        }
    }


    // Global all over the application
    // How to use :   HttpProxyCacheServer proxy = getProxy(context);
    private HttpProxyCacheServer proxy;

    /**
     * The application object must be a LocalPe, or the cast throws ClassCastException. The proxy
     * is built on first use and reused afterwards.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        LocalPe app = (LocalPe) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes, with at most 20 files kept. Whichever limit is
        // reached first applies.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .maxCacheFilesCount(20)
                .build();
    }
}
