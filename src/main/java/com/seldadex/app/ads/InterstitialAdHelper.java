package com.seldadex.app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.seldadex.app.utils.SharedPrefesHelper;

public class InterstitialAdHelper {

    /**
     * Each call requests a new interstitial with the stored unit id and shows it once it loads.
     */
    public static void showInterstitialAd(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(new SharedPrefesHelper(activity).getInterstitialAdId());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
