/*
 * Static helpers that check connectivity, show interstitial ads, log Firebase events, share images
 * or text to other apps, format counts and fetch a related-videos feed. Ad callbacks and share
 * flows report back through logScreen and showToast. Image sharing loads the bitmap with Glide
 * under a non-cancelable loader dialog, may overlay a watermark, writes the bitmap to a file via
 * ViewToImage, exposes it through a FileProvider URI and fires an ACTION_SEND intent at one target
 * package. getVideosApiCall maps the Retrofit response into VideosData, stores it in
 * SharedPrefsHelper.videosList and then calls back into the LoaderActivity that started it.
 */
package com.pelmezo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pelmezo.R;
import com.pelmezo.model.BigoVideoData;
import com.pelmezo.model.BigoVideos;
import com.pelmezo.model.UserData;
import com.pelmezo.model.VideosData;
import com.seldadex.app.network.ApiClient;
import com.pelmezo.network.ApiInterface;
import com.pelmezo.ui.player.LoaderActivity;
import com.seldadex.app.utils.ViewToImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utilities {
    /**
     * Reassigned on every logScreen call, so it holds the last instance fetched.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Returns true only when an active network reports connected; a null NetworkInfo or any
     * exception leaves the result false.
     */
    public static boolean isNetworkAvailable(Context context){
        boolean networkAvailable=false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                networkAvailable = true;
            } else {
                networkAvailable = false;
            }
        }catch (Exception e){
        }
        return networkAvailable;
    }


    /**
     * Builds a new interstitial on each call and shows it as soon as it loads, so the caller
     * neither waits nor holds a reference. The listener logs each lifecycle event through
     * logScreen, labelled with the ad unit id and an event name such as ad_popUp or ad_closed. A
     * failed load shows and logs nothing, because onAdFailedToLoad is not overridden.
     */
    public static void showInterstitialAd(Activity activity,String addId){
        final InterstitialAd mInterstitialAd = new InterstitialAd(activity);

        mInterstitialAd.setAdUnitId(addId);

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
                Utilities.logScreen(activity,"Interstitial Ad "+addId,"ad_popUp");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Utilities.logScreen(activity,"Interstitial Ad "+addId,"ad_closed");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Utilities.logScreen(activity,"Interstitial Ad "+addId,"ad_open");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Utilities.logScreen(activity,"Interstitial Ad "+addId,"ad_impression");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Utilities.logScreen(activity,"Interstitial Ad "+addId,"ad_clicked");
            }
        });

    }

    /**
     * Turns collection on at every call, then logs two events with the same bundle: a screen_view
     * carrying both names, and a second event named after screenClass itself, so screenClass must
     * be a valid Firebase event name.
     */
    public static void logScreen( Activity activity,String screenName,String screenClass) {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClass);
        mFirebaseAnalytics.logEvent("screen_view", bundle);

        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        mFirebaseAnalytics.logEvent( screenClass, bundle );
    }

    /**
     * Shares the image at imageUrl, overlaid with the watermark layout, to the app named by
     * packageName.
     */
    public static void shareIntentImage(Activity activity, String imageUrl, final String packageName){
        final Dialog dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature must run before setContentView, because the framework throws once
        // content has been added.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable so the user cannot dismiss it while the load is pending; each Glide
        // callback below dismisses it.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
        dialogLoader.show();
        Glide.with(activity)
                .load(imageUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                        // The watermark is composed before saving, so the shared file holds the
                        // watermarked bitmap rather than the downloaded one.
                        Bitmap finalBitmap=createWaterMarkBitmap(activity,bitmap);
                        File file = ViewToImage.saveBitmap(activity, finalBitmap);
                        try {
                            // The authority must match a FileProvider declared by the app as the
                            // package name plus .fileprovider; otherwise getUriForFile throws and
                            // the catch shows Retry.
                            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                            String shareBody = "Download करें India का अपना browser app *” iC Browser ”*\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47 - https://play.google.com/store/apps/details?id=com.localpe \n\n“अब लोकल के लिए वोकल बनना है” - Narendra Modi";
                            // The MAIN action set here is replaced by ACTION_SEND below; only the
                            // extras, package, type and flags set afterwards take effect.
                            Intent myIntent = new Intent("android.intent.action.MAIN");
                            myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            myIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            myIntent.setAction(Intent.ACTION_SEND);
                            myIntent.setPackage(packageName);
                            // These two targets receive the intent typed as text/plain while it
                            // still carries the image stream; every other package gets image/png.
                            if (packageName.equals("com.facebook.katana")
                                    || packageName.equals("com.instagram.android")) {
                                myIntent.setType("text/plain");
                            } else {
                                myIntent.setType("image/png");
                            }
                            // Lets the receiving app read the content URI for the duration of the
                            // share.
                            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            dialogLoader.dismiss();
                            // Throws ActivityNotFoundException when the target package is absent
                            // or cannot handle the send, and the catch turns that into a Retry
                            // toast.
                            activity.startActivity(myIntent);
                        } catch (Exception e) {
                            dialogLoader.dismiss();
                            showToast(activity, "Retry!");
                        }

                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        dialogLoader.dismiss();
                        showToast(activity, "Retry!");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        dialogLoader.dismiss();
                        showToast(activity, "Retry!");
                    }
                });

    }

    /**
     * Inflates the watermark layout without a parent, measures it with UNSPECIFIED specs so it
     * takes its natural size, lays it out at that size and draws it into a new ARGB_8888 bitmap of
     * the same dimensions. Bitmap.createBitmap throws if the measured width or height is zero.
     */
    public static Bitmap createWaterMarkBitmap(Activity activity, Bitmap bitmap){
        View watermarkView=activity.getLayoutInflater().inflate(R.layout.layout_image_water_mark,null);
        ((ImageView)watermarkView.findViewById(R.id.image_view)).setImageBitmap(bitmap);
        watermarkView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        watermarkView.layout(0, 0, watermarkView.getMeasuredWidth(), watermarkView.getMeasuredHeight());
        Bitmap mutableBitmap = Bitmap.createBitmap(watermarkView.getMeasuredWidth(), watermarkView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        watermarkView.draw(canvas);
        return mutableBitmap;

    }

    /**
     * Follows the same flow as shareIntentImage but skips the watermark and always targets the
     * messaging package set below; isNews only selects which promotional text goes with the image.
     */
    public static void shareWhatsAppImage(Context context, String imageUrl, boolean isNews){
        final Dialog dialogLoader = new Dialog(context);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
        dialogLoader.show();
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                        File file = ViewToImage.saveBitmap(context, bitmap);
                        String shareBody = "";
                        if (isNews) {
                            shareBody = "Download करें India का अपना browser app *” C Browser ”*\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47 - https://play.google.com/store/apps/details?id=com.turbosuperbrowser \n\n“अब लोकल के लिए वोकल बनना है” - Narendra Modi";
                        } else {
                            shareBody = "गजब का ये video है तुरंत Download क\u093cरो India का अपना browser app *” C Browser ”*\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47 - https://play.google.com/store/apps/details?id=com.turbosuperbrowser \n\n“अब लोकल के लिए वोकल बनना है” - Narendra Modi";
                        }
                        try {
                            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                            Intent myIntent = new Intent("android.intent.action.MAIN");
                            myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            myIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            myIntent.setAction(Intent.ACTION_SEND);
                            myIntent.setPackage("com.whatsapp");
                            myIntent.setType("image/png");
                            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            dialogLoader.dismiss();
                            context.startActivity(myIntent);
                        } catch (Exception e) {
                            dialogLoader.dismiss();
                            showToast(context, "Retry!");
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        dialogLoader.dismiss();
                        showToast(context, "Retry!");
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        dialogLoader.dismiss();
                        showToast(context, "Retry!");
                    }
                });
    }

    /**
     * Sends plain text with a fixed heading before news and promotional text after it. If the
     * target app is absent, ActivityNotFoundException is swallowed and the user sees nothing.
     */
    public static void shareWhatsAppText(Context context, String news) {
        String shareBody = "*ब\u095cी खबर :* " + news + "\n\nइस खबर को तुरंत प\u095dने के लिए , डाउनलोड करें  India का अपना browser app *” iC Browser ”* \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47 - https://play.google.com/store/apps/details?id=com.localpe\n\n“अब लोकल के लिए वोकल बनना है” - Narendra Modi";
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {

        }
    }

    /**
     * Counts below 1000 are returned as plain digits. Otherwise exp is the floor of the base-1000
     * logarithm, and it picks the suffix from kMGTPE at exp - 1: 1500 gives exp 1 and "1.5 k", and
     * 2500000 gives exp 2 and "2.5 M". The decimal separator follows the default locale, and a
     * space precedes the suffix.
     */
    public static String getCountInStandard(long totalCount) {
        if (totalCount < 1000) {
            return "" + totalCount;
        }

        int exp = (int) (Math.log(totalCount) / Math.log(1000));
        return String.format("%.1f %c", totalCount / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    public static void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Fetches the related-videos feed and hands the result to the calling screen. activity must be
     * a LoaderActivity, since every outcome casts it to call showFailure or startNewActivity.
     */
    public static void getVideosApiCall(Activity activity){

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("fb_id", "0");
        // The Firebase instance token is sent in the request body map.
        dataMap.put("token", FirebaseInstanceId.getInstance().getToken());
        dataMap.put("type", "related");

        ApiInterface.VideoApis endPointVideos = ApiClient.getRetrofit("https://videos-api.example/v1/").create(ApiInterface.VideoApis.class);
        // Arguments are passed by position to ApiInterface.VideoApis.getVideo, and the device id
        // is the Settings.Secure ANDROID_ID.
        Call<BigoVideos> videoCall = endPointVideos.getVideo("application/json; charset=utf-8", "0",
                "1.1", "android", "", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID), dataMap);
        // enqueue runs the call in the background, and Retrofit delivers the callbacks on
        // Android's main thread, so the activity methods below run on the UI thread.
        videoCall.enqueue(new Callback<BigoVideos>() {
            @Override
            public void onResponse(Call<BigoVideos> call, Response<BigoVideos> response) {
                try {
                    // A non-200 reply, a null body or list is reported through showFailure.
                    if (response.code()==200) {
                        List<VideosData> singleVideoCall=new ArrayList<>();
                        // Each BigoVideoData becomes one VideosData. The description fills title
                        // and video name, the thumbnail fills every image field, and the video URL
                        // fills both the video and HLS URLs. The uploader's username and picture
                        // go into a new UserData, and the fields the response lacks get fixed
                        // constants and zero counts.
                        for(int i=0;i<response.body().getMsg().size();i++){
                            BigoVideoData bigoVideo = response.body().getMsg().get(i);
                            UserData userData=new UserData();
                            userData.setId(1234567890);
                            userData.setFirstName(bigoVideo.getUserInfo().getUsername());
                            userData.setEmailId("user@mail.example");
                            userData.setImage(bigoVideo.getUserInfo().getProfilePic());

                            VideosData videos = new VideosData();
                            videos.setTitle(bigoVideo.getDescription());
                            videos.setReferenceId(0L);
                            videos.setVideoName(bigoVideo.getDescription());
                            videos.setDuration("0");
                            videos.setImage(bigoVideo.getThum());
                            videos.setCreatedAt("1234567890");
                            videos.setUpdatedAt("1234567890");
                            videos.setUserId(1234567890);
                            videos.setHistoryCount(0);
                            videos.setCommentCount(0l);
                            videos.setLikesCount(0l);
                            videos.setShareCount(0l);
                            videos.setLikeUser(false);
                            videos.setVideoUrl(bigoVideo.getVideo());
                            videos.setImageUrl(bigoVideo.getThum());
                            videos.setImageLcf(bigoVideo.getThum());
                            videos.setImageLcfStr(bigoVideo.getThum());
                            videos.setImageLcfGif(bigoVideo.getThum());
                            videos.setHlsUrl(bigoVideo.getVideo());
                            videos.setUser(userData);
                            singleVideoCall.add(videos);
                        }
                        // Replaces the shared static list before navigating, so the next screen
                        // reads it from SharedPrefsHelper.videosList; an empty list is treated as
                        // a failure.
                        SharedPrefsHelper.videosList=singleVideoCall;
                        if (SharedPrefsHelper.videosList.size() == 0) {
                            ((LoaderActivity) activity).showFailure();
                        } else {
                            ((LoaderActivity) activity).startNewActivity();
                        }
                    } else ((LoaderActivity) activity).showFailure();
                } catch (Exception e) {
                    ((LoaderActivity) activity).showFailure();
                }
            }

            @Override
            public void onFailure(Call<BigoVideos> call, Throwable t) {
                ((LoaderActivity) activity).showFailure();
            }
        });
    }



}
