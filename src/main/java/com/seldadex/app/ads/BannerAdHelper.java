/*
 * Builds a standard-size banner AdView in code, places it inside the activity's ad_view_banner
 * container and starts one ad request. The ad unit id is read through SharedPrefesHelper.
 */
package com.seldadex.app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.seldadex.app.R;
import com.seldadex.app.utils.SharedPrefesHelper;

public class BannerAdHelper {

    /**
     * The ad size and unit id must both be set before loadAd. The id is read again only so it can
     * be logged.
     */
    public static void initBannerAd(Activity activity){
        View adContainer = activity.findViewById(R.id.ad_view_banner);
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(new SharedPrefesHelper(activity).getBannerAdId());
        ((RelativeLayout) adContainer).addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
        Log.d("initBannerAd: ",new SharedPrefesHelper(activity).getBannerAdId());
    }
}
