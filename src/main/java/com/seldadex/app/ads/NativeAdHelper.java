/*
 * Requests one native ad, using the unit id read through SharedPrefesHelper, and shows it in a
 * native-template TemplateView. The forNativeAd callback hands the loaded ad to the template. The
 * listener's onAdLoaded then makes the template visible, so the view keeps the visibility its
 * layout gave it until an ad arrives. The two overloads run the same builder, listener and load
 * sequence and differ only in where the TemplateView comes from.
 */
package com.seldadex.app.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.seldadex.app.R;
import com.seldadex.app.utils.SharedPrefesHelper;

public class NativeAdHelper {
    public static void initNativeAd(Activity activity) {
        // The activity's layout must contain template_view. Both callbacks below capture this
        // lookup result and use it when the ad arrives.
        TemplateView template = activity.findViewById(R.id.template_view);
        AdLoader.Builder email_native = new AdLoader.Builder(activity, new SharedPrefesHelper(activity).getNativeAdId());
        email_native.forNativeAd(unifiedNativeAd -> {
            template.setNativeAd(unifiedNativeAd);
        }).withAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                template.setVisibility(View.VISIBLE);
            }
        });
        // The ad callback and listener are registered on the builder before build(), so the loader
        // created here carries both.
        email_native.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same request flow, but it fills a TemplateView supplied by the caller instead of looking one
     * up by id.
     */
    public static void initNativeAd(Activity activity,TemplateView templateView) {
        AdLoader.Builder email_native = new AdLoader.Builder(activity, new SharedPrefesHelper(activity).getNativeAdId());
        email_native.forNativeAd(unifiedNativeAd -> {
            templateView.setNativeAd(unifiedNativeAd);
        }).withAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                templateView.setVisibility(View.VISIBLE);
            }
        });
        email_native.build().loadAd(new AdRequest.Builder().build());
    }
}
