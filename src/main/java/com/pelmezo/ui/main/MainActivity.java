/*
 * Hosts the bottom tab bar and a content frame: onCreate wires the views, reads deep-link extras,
 * picks the starting tab and runs a launch counter that now and then asks for a rating. activityId
 * and itemId, taken from the launch intent, choose the first tab and are passed as arguments to
 * the fragment that setFragment places in the frame. animateIcon keeps the icons in step with the
 * selection by darkening one and resetting the rest, while currentFragment records the chosen tab
 * number. The browser tab instead starts BrowserActivity and finishes this activity, and onDestroy
 * then dismisses the loader dialog shown on the way out.
 */
package com.pelmezo.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.pelmezo.R;
import com.pelmezo.ui.main.video.VideoTabFragment;
import com.pelmezo.utils.SharedPrefsHelper;
import com.pelmezo.utils.Utilities;

import io.github.fensalio.Ninja.Activity.BrowserActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout layoutIconBrowser, layoutIconVideo, layoutIconImage, layoutIconNews,layoutIconAajtak;
    private LinearLayout layoutBottomTabs;
    private ImageView imageViewIconBrowse, imageViewIconVideo, imageViewIconImage, imageViewIconNews,imageViewIconAAjtak;
    /**
     * These select icons in animateIcon and are not the numbers kept in currentFragment: video is
     * icon 1 but tab 2, and news is icon 2 but tab 3.
     */
    private int ICON_BROWSER = 0, ICON_VIDEO = 1, ICON_NEWS = 2, ICON_IMAGE = 3,ICON_AAJTAK=4;
    private boolean isBottomTabVisible = true;
    /**
     * currentFragment is set by initTab and onClick to 1 for image, 2 for video, 3 for news and 4
     * for the aajtak tab; openPage holds the "TAB" intent extra.
     */
    private int currentFragment, openPage;
    private SharedPrefsHelper sharedPrefsHelper;
    /**
     * Bundle.getString returns null when a key is absent, so these can become null when extras
     * exist without the deep-link keys; initTab turns that back into "".
     */
    private String activityId = "", itemId = "";
    /**
     * Kept so onDestroy can dismiss the loader that openBrowser shows just before finishing.
     */
    private Dialog loaderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pelmezo_activity_main);
        getWindow().getDecorView().setSystemUiVisibility(0x00002000);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.softWhite));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.softWhite));

        // The order matters: initViews creates sharedPrefsHelper, which the fallback in
        // initDeepLinkData uses, and initTab needs both the icon views and the activityId that
        // initDeepLinkData reads.
        initViews();
        setOnClickListeners();
        initDeepLinkData();
        initTab();

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        Utilities.logScreen(MainActivity.this, "Home Screen", "MainActivity");

        // Seeding the counter with "1" keeps the Integer.valueOf calls below from parsing an empty
        // string.
        if (sharedPrefsHelper.getShowRateAppCount().isEmpty()) {
            sharedPrefsHelper.setShowRateAppCount("1");
        }


        if (sharedPrefsHelper.getIsAppRated().isEmpty()) {

            // Traced from a fresh install: runs read 1, 2, 3, 4 and 5 and store one more each
            // time; the sixth run reads 6, resets to 1, shows the dialog and then stores 2, so
            // after that the prompt appears every fifth run until setIsAppRated fills the rated
            // flag.
            if (Integer.valueOf(sharedPrefsHelper.getShowRateAppCount()) % 6 == 0) {
                sharedPrefsHelper.setShowRateAppCount("1");
                showRateAppDialog();
            }
            sharedPrefsHelper.setShowRateAppCount("" + (Integer.valueOf(sharedPrefsHelper.getShowRateAppCount()) + 1));
        }

    }


    /**
     * The positive button sets the rated flag, which makes onCreate skip the counter from then on,
     * and opens the app's store page; Close only dismisses, so the counter keeps running.
     */
    private void showRateAppDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setTitle("Do you like C Browser?");
        alertDialogBuilder.setMessage("\n\t\t\t"+"⭐️\t⭐️\t⭐️\t⭐️\t⭐️"+"\n");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Rate us 5 Star", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                sharedPrefsHelper.setIsAppRated();
                MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.pelmezo")));
            }
        });
        alertDialogBuilder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * A non-empty deep-link activityId takes precedence over the "TAB" extra; only the video
     * branches call setFragment, and the other branches just change the highlighted icon.
     */
    private void initTab() {
        if (activityId == null) {
            activityId = "";
            itemId = "";
        }
        if (activityId.isEmpty()) {
            if (getIntent() != null) {
                // The extra defaults to 2 (video) when absent; 1, 2 and 3 select image, video and
                // news, and any other value selects tab 4.
                openPage = getIntent().getIntExtra("TAB", 2);
                if (openPage == 1) {
                    currentFragment = 1;
                    animateIcon(ICON_IMAGE);
                } else if (openPage == 2) {
                    currentFragment = 2;
                    animateIcon(ICON_VIDEO);
                    setFragment(new VideoTabFragment());
                } else if (openPage == 3) {
                    currentFragment = 3;
                    animateIcon(ICON_NEWS);
                } else {
                    currentFragment = 4;
                    animateIcon(ICON_AAJTAK);
                }
            } else {
                //get to newly opened app screen by default,which is VIDEO
                currentFragment = 2;
                animateIcon(ICON_VIDEO);
                setFragment(new VideoTabFragment());
            }
        } else {
            // Deep-link ids map differently from "TAB" values: "3" opens image (tab 1) and "2"
            // opens news, so a value must not be moved between the two schemes without
            // translation.
            if (activityId.equals("1")) {
                //init video if activity id is 1
                currentFragment = 2;
                animateIcon(ICON_VIDEO);
                setFragment(new VideoTabFragment());
            } else if (activityId.equals("2")) {
                //init news if activity id is 2
                currentFragment = 3;
                animateIcon(ICON_NEWS);
            } else if (activityId.equals("3")) {
                //init image if activity id is 3
                currentFragment = 1;
                animateIcon(ICON_IMAGE);
            } else {
                currentFragment = 4;
                //init aaj tak for any other activity id
                animateIcon(ICON_AAJTAK);
            }
        }
    }

    private void initViews() {
        layoutBottomTabs = (LinearLayout) findViewById(R.id.layout_bottom_tabs);
        layoutIconBrowser = (RelativeLayout) findViewById(R.id.rl_icon_browser);
        layoutIconVideo = (RelativeLayout) findViewById(R.id.rl_icon_video);
        layoutIconImage = (RelativeLayout) findViewById(R.id.rl_icon_image);
        layoutIconNews = (RelativeLayout) findViewById(R.id.rl_icon_news);
        layoutIconAajtak = (RelativeLayout) findViewById(R.id.rl_icon_aajtak);

        imageViewIconBrowse = (ImageView) findViewById(R.id.iv_icon_browse);
        imageViewIconVideo = (ImageView) findViewById(R.id.iv_icon_video);
        imageViewIconImage = (ImageView) findViewById(R.id.iv_icon_image);
        imageViewIconNews = (ImageView) findViewById(R.id.iv_icon_news);
        imageViewIconAAjtak = (ImageView) findViewById(R.id.iv_icon_aajtak);

        sharedPrefsHelper = new SharedPrefsHelper(MainActivity.this);
    }

    private void setOnClickListeners() {
        layoutIconBrowser.setOnClickListener(this);
        layoutIconVideo.setOnClickListener(this);
        layoutIconImage.setOnClickListener(this);
        layoutIconNews.setOnClickListener(this);
        layoutIconAajtak.setOnClickListener(this);
    }

    /**
     * When getExtras() returns null, the call throws and the catch clears the deep-link state and
     * resets both ids; when extras exist but lack the keys, no exception occurs and the state flag
     * is left as it was.
     */
    private void initDeepLinkData() {
        try {
            activityId = getIntent().getExtras().getString("activity_id");
            itemId = getIntent().getExtras().getString("item_id");
        } catch (Exception e) {
            sharedPrefsHelper.setDeepLinkState(false);
            activityId = "";
            itemId = "";
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_icon_browser:
                openBrowser();
                break;
            case R.id.rl_icon_aajtak:
                if (currentFragment == 3)
                    isBottomTabVisible = false;
                animateIcon(ICON_AAJTAK);
                currentFragment = 4;
                break;
            // Each tap builds a new VideoTabFragment that replaces the current one, even when
            // video is already shown, and it receives the same deep-link arguments again.
            case R.id.rl_icon_video:
                if (currentFragment == 3)
                    isBottomTabVisible = false;
                animateIcon(ICON_VIDEO);
                currentFragment = 2;
                setFragment(new VideoTabFragment());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // isShowing is checked so that dismiss is called only on a dialog that is still attached.
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows a non-cancelable loader, launches the browser with the stored doodle URL, then
     * finishes this activity, so Back from the browser does not come back to this screen.
     */
    private void openBrowser() {
        Utilities.logScreen(MainActivity.this, "Home Screen", "BrowserActivity");
        // A failure to build or show the loader is ignored, so the browser still starts.
        try {
            Dialog dialog = new Dialog(MainActivity.this);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_loader);
            dialog.show();
            loaderDialog = dialog;
        } catch (Exception e) {
        }

        startActivity(new Intent(MainActivity.this, BrowserActivity.class)
                .putExtra("doodleUrl", new SharedPrefsHelper(MainActivity.this).getDoodleUrl()));
        finish();
    }

    /**
     * Gives the requested icon its dark drawable and every other icon its normal one, then plays
     * the quick_zoom animation on the requested icon.
     */
    private void animateIcon(int requestedIcon) {
        if (requestedIcon == ICON_BROWSER) {
            imageViewIconBrowse.setImageDrawable(getResources().getDrawable(R.drawable.ic_browser_dark));
            imageViewIconVideo.setImageDrawable(getResources().getDrawable(R.drawable.ic_trailer));
            imageViewIconImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_image));
            imageViewIconNews.setImageDrawable(getResources().getDrawable(R.drawable.ic_news));
            imageViewIconAAjtak.setImageDrawable(getResources().getDrawable(R.drawable.ic_aajtak));
        } else if (requestedIcon == ICON_VIDEO) {
            imageViewIconVideo.setImageDrawable(getResources().getDrawable(R.drawable.ic_trailer_dark));
            imageViewIconBrowse.setImageDrawable(getResources().getDrawable(R.drawable.ic_browser));
            imageViewIconImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_image));
            imageViewIconNews.setImageDrawable(getResources().getDrawable(R.drawable.ic_news));
            imageViewIconAAjtak.setImageDrawable(getResources().getDrawable(R.drawable.ic_aajtak));
        } else if (requestedIcon == ICON_IMAGE) {
            imageViewIconNews.setImageDrawable(getResources().getDrawable(R.drawable.ic_news));
            imageViewIconBrowse.setImageDrawable(getResources().getDrawable(R.drawable.ic_browser));
            imageViewIconImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_image_dark));
            imageViewIconVideo.setImageDrawable(getResources().getDrawable(R.drawable.ic_trailer));
            imageViewIconAAjtak.setImageDrawable(getResources().getDrawable(R.drawable.ic_aajtak));
        } else if (requestedIcon == ICON_NEWS) {
            imageViewIconNews.setImageDrawable(getResources().getDrawable(R.drawable.ic_news_dark));
            imageViewIconBrowse.setImageDrawable(getResources().getDrawable(R.drawable.ic_browser));
            imageViewIconImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_image));
            imageViewIconVideo.setImageDrawable(getResources().getDrawable(R.drawable.ic_trailer));
            imageViewIconAAjtak.setImageDrawable(getResources().getDrawable(R.drawable.ic_aajtak));
        } else if (requestedIcon == ICON_AAJTAK) {
            imageViewIconNews.setImageDrawable(getResources().getDrawable(R.drawable.ic_news));
            imageViewIconBrowse.setImageDrawable(getResources().getDrawable(R.drawable.ic_browser));
            imageViewIconImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_image));
            imageViewIconVideo.setImageDrawable(getResources().getDrawable(R.drawable.ic_trailer));
            imageViewIconAAjtak.setImageDrawable(getResources().getDrawable(R.drawable.ic_aajtak_dark));
        }

        // Values are tested in order, and anything other than the first four falls to the aajtak
        // icon; for example ICON_NEWS (2) selects imageViewIconNews.
        View view = requestedIcon == ICON_BROWSER ? imageViewIconBrowse :
                (requestedIcon == ICON_VIDEO ? imageViewIconVideo :
                        (requestedIcon == ICON_IMAGE ? imageViewIconImage : (requestedIcon == ICON_NEWS ? imageViewIconNews : imageViewIconAAjtak)));
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.quick_zoom));
    }


    /**
     * Passes the current deep-link ids to the fragment as "activity_id" and "item_id" arguments,
     * then replaces whatever fragment is in the main frame.
     */
    private void setFragment(final Fragment fragment) {
        Bundle arg = new Bundle();
        arg.putString("activity_id", activityId);
        arg.putString("item_id", itemId);
        fragment.setArguments(arg);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_main, fragment)
                .commit();
    }


}
