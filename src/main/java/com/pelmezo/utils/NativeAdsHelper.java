package com.pelmezo.utils;

import android.app.Activity;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.pelmezo.R;

/**
 * Loads one native ad with the given unit id into the template view under root (as
 * com.seldadex.app.ads.NativeAdHelper does); the template shows only once an ad arrives.
 */
public class NativeAdsHelper {

    private final Activity activity;
    private final View root;
    private final String adUnitId;
    private TemplateView templateView;
    private NativeAd nativeAd;

    public NativeAdsHelper(Activity activity, View root, String adUnitId) {
        this.activity = activity;
        this.root = root;
        this.adUnitId = adUnitId;
    }

    public void initNativeAds() {
        templateView = root.findViewById(R.id.template_view);
        if (templateView == null) return;
        new AdLoader.Builder(activity, adUnitId).forNativeAd(ad -> {
            nativeAd = ad;
            templateView.setNativeAd(ad);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                templateView.setVisibility(View.VISIBLE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /** Drops the shown ad and hides its template. */
    public void destroyAd() {
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
        if (templateView != null) templateView.setVisibility(View.GONE);
    }
}
