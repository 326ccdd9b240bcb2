/*
 * Construct once with the Application. The constructor registers for activity callbacks, and each
 * later-created activity that is a LifecycleOwner gets this object as a lifecycle observer.
 * currentActivity follows the latest started or resumed activity and is cleared when that activity
 * is destroyed. On ON_START, an ad loaded earlier is shown on that activity and dropped; otherwise
 * a load starts for a later start.
 */
package com.pelmezo.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open ads: on each ON_START of a screen (forwarded by AppOpenManager_LifecycleAdapter) it
 * shows the ad loaded before, or loads one with the App_Open_Id setting for the next start.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final Application application;
    private Activity currentActivity;
    private AppOpenAd appOpenAd;
    /**
     * Set while a load is pending, so repeated starts do not request a second ad. Both load
     * callbacks clear it.
     */
    private boolean isLoading;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Showing needs both a loaded ad and a tracked activity. With either missing, a fetch
        // starts instead, and fetchAd returns at once if one is already loading.
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // Cleared right after show, so each loaded ad is shown at most once and the next start
            // fetches a new one.
            appOpenAd = null;
        } else {
            fetchAd();
        }
    }

    private void fetchAd() {
        if (isLoading) return;
        isLoading = true;
        // The unit id is read from settings at each load, so a changed id takes effect from the
        // next fetch.
        AppOpenAd.load(application, new SharedPrefsHelper(application).getAppOpenAd(), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only LifecycleOwner activities are observed; others never reach onStart.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one tracked, so a destroyed screen is
        // not kept as the place to show an ad.
        if (currentActivity == activity) currentActivity = null;
    }
}
