/*
 * Hosts the app's main screen. A bottom bar swaps home, menu, ground and pavilion fragments into
 * one frame, and a side drawer leads to profile screens, policy pages, login and logout. onCreate
 * builds the views, listeners and dialogs, starts a background video prefetch and picks the first
 * fragment from the launching intent. onResume copies remote config values into shared preferences
 * and refreshes the filter badge and the drawer header. A stored id of "0" marks a signed-out
 * user, and several actions send that user to the auth screen. Retrofit callbacks put fetched
 * videos, locations and profiles into static fields of other classes before starting the screen
 * that shows them.
 */
package com.seldadex.app.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.AllVideos;
import com.seldadex.app.model.DataList;
import com.seldadex.app.model.Profile;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.filter.FilterActivity;
import com.seldadex.app.ui.filter.FilterFragment;
import com.seldadex.app.ui.main.ground.GroundFragment;
import com.seldadex.app.ui.main.home.HomeFragment;
import com.seldadex.app.ui.main.home.adapter.HomeAdapter;
import com.seldadex.app.ui.main.match.MatchFragment;
import com.seldadex.app.ui.main.menu.MenuFragment;
import com.seldadex.app.ui.main.video.AllVideoActivity;
import com.seldadex.app.ui.main.winners.PavilionFragment;
import com.seldadex.app.ui.profile.EditProfileActivity;
import com.seldadex.app.ui.profile.ViewProfileActivity;
import com.seldadex.app.ui.quiz.home.AllQuizActivity;
import com.seldadex.app.ui.quiz.model.LiveScore;
import com.seldadex.app.ui.team.BottomSheetDialog;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.DataCommutor;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every clickable view in the layout registers this activity as its listener, so all taps go
 * through the single onClick switch on view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These instances are built in initViews. Tab clicks may replace the home, ground and pavilion
     * fields with new instances, and setFragment and onBackPressed compare against whatever
     * instance the field holds at that moment.
     */
    private MenuFragment menuFragment;
    private MatchFragment matchFragment;
    private HomeFragment homeFragment;
    private GroundFragment groundFragment;
    private PavilionFragment pavilionFragment;
    /**
     * Holds the fragment last passed to setFragment. onClick and onBackPressed compare it by
     * reference with the fields above to decide between replacing and refreshing, and between
     * exiting and going home.
     */
    private Fragment currentFragment;

    private LinearLayout layoutDrawer, layoutToolbar;
    private RelativeLayout relativeLayoutHome, relativeLayoutVideo, relativeLayoutGround, relativeLayoutPavilion;
    private FloatingActionButton relativeLayoutMatches;
    private ImageView imageViewUser, imageViewHome, imageViewMatches, imageViewGround, imageViewPavilion, imageViewShare;
    private TextView textViewHome, textViewMatches, textViewGround, textViewPavilion, textViewFilterCount;
    private LinearLayout layoutTermsConditions, layoutCommunityGuidelines, layoutContactUs, layoutMyProfile, layoutEditProfile, layoutSupport,
            layoutLogout, layoutLogin, layoutPrivacy, layoutFilter;
    private DrawerLayout drawerLayout;
    private Dialog dialogLoader, dialogSupport;
    /**
     * Wall-clock milliseconds of the previous back press that did not exit. onBackPressed uses it
     * to detect a second press within 2000 ms.
     */
    private long backPressedTime;
    /**
     * Kept so the "press back again" toast can be cancelled when the activity really exits.
     */
    private Toast backToast;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * One-shot flag set from outside. onResume clears it, then opens the matches screen.
     */
    public static boolean isMatchCreated = false;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because findViewById can only resolve views after the layout
        // is inflated.
        setContentView(R.layout.activity_main);

        // Order matters here. initViews creates sharedPrefesHelper, which the listener setup and
        // the prefetch read. initLoader must also run before the prefetch, because the prefetch
        // callback dismisses dialogLoader.
        initViews();
        initOnClickListeners();
        initLoader();
        initSupportDialog();
        getVideosApiCallUpdate();
        // The launching intent must carry extras with a "fragment" string. "0" to "3" select home,
        // menu, ground and pavilion. Any other value commits no fragment and leaves
        // currentFragment null.
        switch (getIntent().getExtras().getString("fragment")) {

            case "0":
                setFragment(homeFragment);
                break;

            case "1":
                setFragment(menuFragment);
                break;

            case "2":
                setFragment(groundFragment);
                break;

            case "3":
                setFragment(pavilionFragment);
                break;
        }

    }

    /**
     * Called on every resume. A minimum fetch interval of zero lets each call fetch from the
     * server instead of serving a cached result. Per-key defaults are registered so lookups still
     * return a value when a key is missing remotely.
     */
    private void fetchFirebaseRemoteConfigData() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate();
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("true_caller_enable", "");
        defaults.put("Banner_Id", "");
        defaults.put("Native_Id", "");
        defaults.put("Interstitial_Id", "");
        defaults.put("App_Open_Id", "");
        defaults.put("deeplink_title", "");
        defaults.put("deeplink_description", "");
        defaults.put("home_banner_third", "");
        defaults.put("live_banner_third", "");
        defaults.put("live_banner_third_url", "");
        defaults.put("home_banner_third_url", "");
        defaults.put("deeplink_image", "");
        defaults.put("deeplink_url", "");
        defaults.put("Game_Rule_Yt_Id", "");
        defaults.put("home_image", "");
        mFirebaseRemoteConfig.setDefaultsAsync(defaults);

        // Values reach shared preferences only when the fetch-and-activate task succeeds. Other
        // screens read these ad ids, banner images, deep-link texts and the rules video id from
        // the preferences, not from remote config.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        mFirebaseRemoteConfig.getString("home_banner_third");
                        mFirebaseRemoteConfig.getString("home_banner_third_url");
                        sharedPrefesHelper.setLiveBannerImage(mFirebaseRemoteConfig.getString("live_banner_third"));
                        sharedPrefesHelper.setLiveBannerImageLink(mFirebaseRemoteConfig.getString("live_banner_third_url"));
                        sharedPrefesHelper.setTrueCallerEnabled(mFirebaseRemoteConfig.getString("true_caller_enable"));
                        sharedPrefesHelper.setBannerAdId(mFirebaseRemoteConfig.getString("Banner_Id"));
                        sharedPrefesHelper.setNativeAdId(mFirebaseRemoteConfig.getString("Native_Id"));
                        sharedPrefesHelper.setInterstitialAdId(mFirebaseRemoteConfig.getString("Interstitial_Id"));
                        sharedPrefesHelper.setAppOpenAdId(mFirebaseRemoteConfig.getString("App_Open_Id"));
                        sharedPrefesHelper.setDeeplinkTitle(mFirebaseRemoteConfig.getString("deeplink_title"));
                        sharedPrefesHelper.setDeeplinkDescription(mFirebaseRemoteConfig.getString("deeplink_description"));
                        sharedPrefesHelper.setDeeplinkImage(mFirebaseRemoteConfig.getString("deeplink_image"));
                        sharedPrefesHelper.setDeeplinkUrl(mFirebaseRemoteConfig.getString("deeplink_url"));
                        sharedPrefesHelper.setGameRulesVideo(mFirebaseRemoteConfig.getString("Game_Rule_Yt_Id"));
                        sharedPrefesHelper.setHomeImage(mFirebaseRemoteConfig.getString("home_image"));
                        sharedPrefesHelper.setHomePageThirdImage(mFirebaseRemoteConfig.getString("home_banner_third"));
                        sharedPrefesHelper.setHomePageThirdImageUrl(mFirebaseRemoteConfig.getString("home_banner_third_url"));

                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                });
    }


    /**
     * The fragment instances are created before any view lookup. setFragment, called from onCreate
     * right after, then has real objects to compare identities against.
     */
    private void initViews() {
        homeFragment = new HomeFragment();
        menuFragment = new MenuFragment();
        groundFragment = new GroundFragment();
        matchFragment = new MatchFragment();
        pavilionFragment = new PavilionFragment();
        drawerLayout = findViewById(R.id.drawer_layout);
        layoutDrawer = findViewById(R.id.layout_drawer);
        layoutToolbar = findViewById(R.id.ll_toolbar);
        relativeLayoutHome = findViewById(R.id.rl_home);
        relativeLayoutMatches = findViewById(R.id.rl_matches);
        relativeLayoutVideo = findViewById(R.id.rl_video);
        relativeLayoutGround = findViewById(R.id.rl_ground);
        relativeLayoutPavilion = findViewById(R.id.rl_pavilion);
        imageViewUser = findViewById(R.id.iv_user);
        imageViewHome = findViewById(R.id.iv_home);
        imageViewMatches = findViewById(R.id.iv_matches);
        imageViewGround = findViewById(R.id.iv_ground);
        imageViewPavilion = findViewById(R.id.iv_pavilion);
        imageViewShare = findViewById(R.id.iv_share);
        textViewFilterCount = findViewById(R.id.tv_filter_count);
        textViewHome = findViewById(R.id.tv_home);
        textViewMatches = findViewById(R.id.tv_matches);
        textViewGround = findViewById(R.id.tv_ground);
        textViewPavilion = findViewById(R.id.tv_pavilion);
        layoutFilter = findViewById(R.id.ll_filter);
        layoutPrivacy = findViewById(R.id.layout_privacy);
        layoutTermsConditions = findViewById(R.id.layout_terms_conditions);
        layoutCommunityGuidelines = findViewById(R.id.layout_community_guidelines);
        layoutContactUs = findViewById(R.id.layout_contact_us);
        layoutMyProfile = findViewById(R.id.layout_my_profile);
        layoutEditProfile = findViewById(R.id.layout_edit_profile);
        layoutSupport = findViewById(R.id.layout_support);
        layoutLogout = findViewById(R.id.layout_logout);
        layoutLogin = findViewById(R.id.layout_login);

        sharedPrefesHelper = new SharedPrefesHelper(this);

        // Tints the floating button's icon white.
        relativeLayoutMatches.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // Loads the saved avatar as a circle, with a placeholder while loading. Any exception is
        // swallowed, so a failed load leaves the view as it was.
        try {
            Glide.with(this).load(sharedPrefesHelper.getImage()).placeholder(getDrawable(R.drawable.ic_user)).transform(new CircleTransform(this)).into(imageViewUser);
        } catch (Exception ignored) {

        }
    }

    private void initOnClickListeners() {
        layoutTermsConditions.setOnClickListener(this);
        layoutCommunityGuidelines.setOnClickListener(this);
        layoutContactUs.setOnClickListener(this);
        relativeLayoutHome.setOnClickListener(this);
        relativeLayoutMatches.setOnClickListener(this);
        relativeLayoutVideo.setOnClickListener(this);
        relativeLayoutGround.setOnClickListener(this);
        relativeLayoutPavilion.setOnClickListener(this);
        layoutFilter.setOnClickListener(this);
        layoutLogout.setOnClickListener(this);
        layoutLogin.setOnClickListener(this);
        layoutSupport.setOnClickListener(this);
        layoutMyProfile.setOnClickListener(this);
        layoutEditProfile.setOnClickListener(this);
        imageViewUser.setOnClickListener(this);
        imageViewShare.setOnClickListener(this);
        layoutPrivacy.setOnClickListener(this);

        // An id of "0" means signed out, so the logout row is hidden. Otherwise the login row is
        // hidden, and exactly one of the two stays visible.
        if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
            layoutLogout.setVisibility(View.GONE);
        } else {
            layoutLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Ids with no case fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_share:
                Utilities.share(this, "Score 11 - Cricket scorer app & live line app" ,"", false, null);
                break;
            case R.id.iv_user:
                drawerLayout.openDrawer(layoutDrawer);
                break;
            // Each policy row builds a custom tab with the app's toolbar color and opens its page
            // through HomeAdapter.openCustomTab. The four cases differ only in the page address.
            case R.id.layout_community_guidelines: {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200));
                HomeAdapter.openCustomTab(this, builder.build(), Uri.parse("https://cricketportal.example/content-policy"));
                break;
            }
            case R.id.layout_contact_us: {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200));
                HomeAdapter.openCustomTab(this, builder.build(), Uri.parse("https://cricketportal.example/contact"));
                break;
            }

            case R.id.layout_privacy: {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200));
                HomeAdapter.openCustomTab(this, builder.build(), Uri.parse("https://cricketportal.example/privacy-policy"));
                break;
            }
            case R.id.layout_terms_conditions: {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200));
                HomeAdapter.openCustomTab(this, builder.build(), Uri.parse("https://cricketportal.example/terms-and-condition"));
                break;
            }
            // When another fragment is showing, a fresh HomeFragment replaces it. When home is
            // already showing, it only refreshes if more than 15 seconds have passed since
            // HomeFragment.clickTime, which is compared in seconds. For example, clickTime 1000 at
            // 1010 s gives 10, so nothing happens; at 1016 s it gives 16 and refreshData runs.
            case R.id.rl_home:
                if (currentFragment != homeFragment) {
                    homeFragment = new HomeFragment();
                    setFragment(homeFragment);
                } else {
                    if (((System.currentTimeMillis() / 1000) - HomeFragment.clickTime) > 15) {
                        homeFragment.refreshData();
                    }
                }
                break;
            // The floating matches button leads to the video list, not to a match fragment. With a
            // cached non-empty list, it opens AllVideoActivity and finishes this activity if terms
            // are accepted, or shows the policies bottom sheet if not. With a null or empty list,
            // it fetches first and getVideosApiCall makes the same choice.
            case R.id.rl_matches:
                if (DataCommutor.videosList != null && DataCommutor.videosList.size() != 0) {
                    if (sharedPrefesHelper.getAcceptedTerms()) {
                        Intent intent = new Intent(this, AllVideoActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        BottomSheetDialog myBottomSheet = new BottomSheetDialog();
                        myBottomSheet.show(getSupportFragmentManager(), "Score11 Policies");
                    }
                } else {
                    getVideosApiCall();
                }
                break;
            // Same flow as the floating button: use the cached video list if present, otherwise
            // fetch and decide in the callback.
            case R.id.rl_video:
                if (DataCommutor.videosList != null && DataCommutor.videosList.size() != 0) {
                    if (sharedPrefesHelper.getAcceptedTerms()) {
                        Intent intent = new Intent(this, AllVideoActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        BottomSheetDialog myBottomSheet = new BottomSheetDialog();
                        myBottomSheet.show(getSupportFragmentManager(), "Score11 Policies");
                    }
                } else {
                    getVideosApiCall();
                    break;
                }
                break;
            // Signed-out users get the auth screen. Signed-in users get the same
            // replace-or-refresh rule as home, using GroundFragment.clickTime and the same
            // 15-second threshold.
            case R.id.rl_ground:
                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                    startActivity(new Intent(this, AuthActivity.class));
                } else {
                    if (currentFragment != groundFragment) {
                        groundFragment = new GroundFragment();
                        setFragment(groundFragment);
                    } else {
                        if (((System.currentTimeMillis() / 1000) - GroundFragment.clickTime) > 15) {
                            groundFragment.refreshData();
                        }
                    }
                }
                break;
            // The static AllQuizActivity.type is set to "live" before a new PavilionFragment is
            // shown. The pavilion tab always builds a new instance and has no refresh-only path.
            case R.id.rl_pavilion:
                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                    startActivity(new Intent(this, AuthActivity.class));
                } else {
                    AllQuizActivity.type = "live";
                    pavilionFragment = new PavilionFragment();
                    setFragment(pavilionFragment);
                }
                break;
            // The filter screen opens only after getLocations finishes, because the screen's data
            // is loaded first.
            case R.id.ll_filter:
                getLocations();
                break;
            case R.id.layout_my_profile:

                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                    startActivity(new Intent(this, AuthActivity.class));
                } else {
                    // The profile screen is started with a "type" extra of "1".
                    startActivity(new Intent(this, ViewProfileActivity.class).putExtra("type", "1"));
                }
                break;

            case R.id.layout_edit_profile:
                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
                    startActivity(new Intent(this, AuthActivity.class));
                } else {
                    // Editing needs the server copy of the profile first. getProfile opens the
                    // editor only after it arrives.
                    getProfile();
                }
                break;

            // Logout and login do the same thing here: start the auth screen and finish every
            // activity in this task with finishAffinity.
            case R.id.layout_logout:
                startActivity(new Intent(this, AuthActivity.class));
                finishAffinity();
                break;

            case R.id.layout_login:
                startActivity(new Intent(this, AuthActivity.class));
                finishAffinity();
                break;
        }
    }

    /**
     * Builds the support dialog once; the two buttons only act when the dialog is shown. OK just
     * dismisses it. Call dismisses it and opens the dialer with a fixed number prefilled, and
     * ACTION_DIAL does not place the call itself.
     */
    public void initSupportDialog() {
        dialogSupport = new Dialog(this, R.style.DialogTheme);
        dialogSupport.setCancelable(true);
        dialogSupport.setContentView(R.layout.dialog_support);

        TextView textViewOk = dialogSupport.findViewById(R.id.tv_ok);
        TextView textViewCall = dialogSupport.findViewById(R.id.tv_call);

        textViewOk.setOnClickListener(view -> dialogSupport.dismiss());

        textViewCall.setOnClickListener(view -> {
            // startActivity throws if no app handles the dial intent. The catch swallows that, so
            // the tap then does nothing.
            try {
                dialogSupport.dismiss();
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + "5550100000"));
                startActivity(callIntent);
            } catch (Exception ignored) {

            }
        });
    }

    /**
     * Makes the given fragment current, updates the toolbar and the tab highlight, then replaces
     * the frame's content. The filter row appears only for the ground fragment and the share icon
     * only for home. A fragment that matches none of the four fields, such as the new
     * MatchFragment from clickOnMatches, leaves every tab unhighlighted.
     */
    private void setFragment(Fragment fragment) {
        currentFragment = fragment;

        if (fragment == groundFragment) {
            layoutFilter.setVisibility(View.VISIBLE);
        } else {
            layoutFilter.setVisibility(View.GONE);
        }

        // Every tab is reset to its inactive color and icon first, so that at most one tab ends up
        // highlighted by the checks below.
        textViewHome.setTextColor(getResources().getColor(R.color.darkGray));
        textViewMatches.setTextColor(getResources().getColor(R.color.darkGray));
        textViewGround.setTextColor(getResources().getColor(R.color.darkGray));
        textViewPavilion.setTextColor(getResources().getColor(R.color.darkGray));
        imageViewHome.setImageDrawable(getDrawable(R.drawable.ic_home_l));
        imageViewMatches.setImageDrawable(getDrawable(R.drawable.ic_matches_l));
        imageViewGround.setImageDrawable(getDrawable(R.drawable.ic_ground_l));
        // The pavilion tab uses the same trophy drawable in both states. Only the color filter
        // distinguishes active from inactive.
        imageViewPavilion.setImageDrawable(getDrawable(R.drawable.trophy));
        imageViewPavilion.setColorFilter(ContextCompat.getColor(this, R.color.darkGray));

        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        Utilities.setStatusBarTheme2(this);
        imageViewShare.setVisibility(View.GONE);
        if (fragment == homeFragment) {
            imageViewShare.setVisibility(View.VISIBLE);
            imageViewHome.setImageDrawable(getDrawable(R.drawable.ic_home_d));
            textViewHome.setTextColor(getResources().getColor(R.color.deepGray));

        } else if (fragment == menuFragment) {
            imageViewMatches.setImageDrawable(getDrawable(R.drawable.ic_matches_d));
            textViewMatches.setTextColor(getResources().getColor(R.color.deepGray));

        } else if (fragment == groundFragment) {
            imageViewGround.setImageDrawable(getDrawable(R.drawable.ic_ground_d));
            textViewGround.setTextColor(getResources().getColor(R.color.deepGray));

        } else if (fragment == pavilionFragment) {
            imageViewPavilion.setImageDrawable(getDrawable(R.drawable.trophy));
            textViewPavilion.setTextColor(getResources().getColor(R.color.deepGray));
            imageViewPavilion.setColorFilter(ContextCompat.getColor(this, R.color.deepGray));
        }

        // Each fragment receives an empty argument bundle. No values are passed this way.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // commit is asynchronous, so the new fragment's views exist only after the transaction
        // runs, not when this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }

    /**
     * Shows the loader and posts the user id and stored country code. On HTTP 200 with a body code
     * of "200", it replaces the static FilterFragment.locations list and opens FilterActivity. On
     * any other response, or on network failure, it still opens the filter if an earlier list is
     * cached, and shows a toast otherwise.
     */
    public void getLocations() {
        dialogLoader.show();

        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("code", sharedPrefesHelper.getCountryCode());

        ApiClient.getRetrofit("https://videofeed.example/reels/aps/").create(ApiInterface.class).getLocations("application/json; charset=utf-8", jsonObject).enqueue(new Callback<DataList>() {
            @Override
            public void onResponse(Call<DataList> call, Response<DataList> response) {
                try {
                    // Callbacks can arrive after the activity is destroyed. This check keeps the
                    // loader and startActivity from being touched in that case.
                    if (!isDestroyed()) {
                        // The loader is dismissed before the body is read, so an exception from a
                        // missing body, swallowed below, still leaves it closed.
                        dialogLoader.dismiss();
                        if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                            FilterFragment.locations.clear();
                            FilterFragment.locations.addAll(response.body().getMsg());
                            startActivity(new Intent(MainActivity.this, FilterActivity.class));
                        } else {
                            if (FilterFragment.locations.size() != 0) {
                                startActivity(new Intent(MainActivity.this, FilterActivity.class));
                            } else {
                                showToast("Something went wrong! Try again");
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<DataList> call, Throwable t) {
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    if (FilterFragment.locations.size() != 0) {
                        startActivity(new Intent(MainActivity.this, FilterActivity.class));
                    } else {
                        showToast("Something went wrong! Try again");
                    }
                }
            }
        });
    }

    /**
     * A non-cancelable, untitled dialog with a transparent window, used as a blocking spinner
     * during network calls. requestWindowFeature has to come before setContentView, or Android
     * rejects it.
     */
    private void initLoader() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Signed-out users go to auth. Otherwise a brand-new MatchFragment is shown. Because it is not
     * one of the tracked fields, setFragment highlights no tab and back presses treat it as
     * non-home.
     */
    public void clickOnMatches() {
        if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
            startActivity(new Intent(this, AuthActivity.class));
        } else {
            setFragment(new MatchFragment());
        }
    }

    /**
     * Triggers the video tab's click branch in onClick, including its fetch-or-open logic.
     */
    public void clickOnVideos() {
        relativeLayoutVideo.performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchFirebaseRemoteConfigData();
        // The badge count is the number of selected ball filters plus selected places, plus one if
        // a ground type is set. For example, 3 balls, 2 places and a set type give 6.
        int filterCount = sharedPrefesHelper.getGroundFilterBalls().size() + sharedPrefesHelper.getGroundFilterPlaces().size() + ((!sharedPrefesHelper.getGroundFilterType().isEmpty()) ? 1 : 0);
        // Zero clears the badge. Counts above 10 show a capped "+10". Others, such as 6, show the
        // number padded with spaces to widen the badge.
        if (filterCount == 0) {
            textViewFilterCount.setText("");
        } else if (filterCount > 10) {
            textViewFilterCount.setText(" +10 ");
        } else {
            textViewFilterCount.setText("  " + filterCount + "  ");
        }

        if (isMatchCreated) {
            // The flag is cleared first, so the matches screen opens once.
            isMatchCreated = false;
            clickOnMatches();
        }


        // Both the drawer header image and the toolbar avatar are reloaded on each resume, so a
        // picture changed on another screen shows on return. A load failure is ignored.
        try {
            Glide.with(this).load(sharedPrefesHelper.getImage()).placeholder(getDrawable(R.drawable.ic_user)).transform(new CircleTransform(this)).into((ImageView) findViewById(R.id.iv_user_image));
        } catch (Exception ignored) {

        }
        try {
            Glide.with(this).load(sharedPrefesHelper.getImage()).placeholder(getDrawable(R.drawable.ic_user)).transform(new CircleTransform(this)).into(imageViewUser);
        } catch (Exception ignored) {

        }

        // The drawer header shows fixed welcome text for a signed-out user, and the saved name and
        // id for a signed-in one.
        if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {
            ((TextView) findViewById(R.id.tv_name)).setText("Welcome");
            ((TextView) findViewById(R.id.tv_number)).setText("Score 11");

        } else {
            ((TextView) findViewById(R.id.tv_name)).setText(sharedPrefesHelper.getName());
            ((TextView) findViewById(R.id.tv_number)).setText(sharedPrefesHelper.getFbId());
        }
    }

    /**
     * Fetches the signed-in user's profile. On success, it stores the first entry of the returned
     * list in the static ViewProfileActivity.profile and then starts EditProfileActivity. A
     * non-200 answer only closes the loader, with no message. A network failure closes it and
     * shows a toast.
     */
    private void getProfile() {
        dialogLoader.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", new SharedPrefesHelper(this).getFbId());

        ApiClient.getRetrofit("https://videofeed.example/reels/aps/").create(ApiInterface.class).getProfile("application/json; charset=utf-8", jsonObject).enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                try {
                    if (!isDestroyed()) {
                        dialogLoader.dismiss();
                        if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                            ViewProfileActivity.profile = response.body().getMsg().get(0);
                            startActivity(new Intent(MainActivity.this, EditProfileActivity.class));
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                if (!isDestroyed()) {
                    dialogLoader.dismiss();
                    showToast("Failed to get Profile! Try again");
                }
            }
        });
    }


    /**
     * Background prefetch run from onCreate, without showing the loader. It fills
     * DataCommutor.videosList so later video taps can open the list without waiting. Any exception
     * while reading the response, such as a missing body, finishes this activity.
     */
    public void getVideosApiCallUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("fb_id", sharedPrefesHelper.getFbId());
        params.put("section", "26");
        ApiClient.getRetrofit("https://videofeed.example/reels/aps/").create(ApiInterface.class).getAllVideo("application/json; charset=utf-8", "26", params).enqueue(new Callback<AllVideos>() {
            @Override
            public void onResponse(Call<AllVideos> call, Response<AllVideos> response) {
                try {
                    dialogLoader.dismiss();
                    if (response.code() == 200) {
                        if (!isDestroyed()) {
                            DataCommutor.videosList = response.body().getMsg();
                        }
                    }
                } catch (Exception e) {
                    finish();
                }
            }

            // Failure is ignored. The cached list stays as it was, and a later video tap fetches
            // again through getVideosApiCall.
            @Override
            public void onFailure(Call<AllVideos> call, Throwable t) {

            }
        });
    }

    /**
     * Foreground version of the prefetch, started from a video tap when nothing is cached. The
     * loader blocks input until the answer arrives. A 200 answer with a non-empty list continues
     * into the video screen or the policies sheet. An empty list does nothing further, and a
     * non-200 answer shows a toast.
     */
    public void getVideosApiCall() {
        dialogLoader.show();
        Map<String, String> params = new HashMap<>();
        params.put("fb_id", sharedPrefesHelper.getFbId());
        params.put("section", "26");
        ApiClient.getRetrofit("https://videofeed.example/reels/aps/").create(ApiInterface.class).getAllVideo("application/json; charset=utf-8", "26", params).enqueue(new Callback<AllVideos>() {
            @Override
            public void onResponse(Call<AllVideos> call, Response<AllVideos> response) {
                try {
                    dialogLoader.dismiss();
                    if (response.code() == 200 && !isDestroyed()) {
                        DataCommutor.videosList = response.body().getMsg();
                        if (DataCommutor.videosList.size() != 0) {
                            if (sharedPrefesHelper.getAcceptedTerms()) {
                                Intent intent = new Intent(MainActivity.this, AllVideoActivity.class);
                                MainActivity.this.startActivity(intent);
                                finish();
                            } else {
                                BottomSheetDialog myBottomSheet = new BottomSheetDialog();
                                myBottomSheet.show(getSupportFragmentManager(), "Score11 Policies");
                            }
                        }
                    } else if (response.code() != 200) {
                        showToast("Something went wrong! Try again");
                    }
                } catch (Exception e) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AllVideos> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to fetch videos! Try again");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Each back press clears the stored team id and name, whatever happens next.
        new SharedPrefesHelper(this).setTeamId("");
        new SharedPrefesHelper(this).setTeamName("");
        // On home, two presses within 2000 ms exit. For example, a press at 0 ms shows the toast,
        // and a press at 1500 ms exits. A press at 2500 ms instead shows the toast again and
        // restarts the window. On any other tab, a press goes to home, and because the timestamp
        // is still updated, another press within 2000 ms exits straight away.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            if (currentFragment == homeFragment) {
                if (backToast != null) {
                    backToast.cancel();
                }
                // finishAffinity closes every activity in this task, not only this one.
                finishAffinity();
                super.onBackPressed();
                return;
            } else {
                relativeLayoutHome.performClick();
            }
        } else {
            if (currentFragment == homeFragment) {
                backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
                backToast.show();
            } else {
                relativeLayoutHome.performClick();
            }
        }
        // Reached on every press that does not exit, so the 2000 ms window always counts from the
        // latest press.
        backPressedTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the drawer when the activity pauses, so it is shut when the user comes back.
        drawerLayout.closeDrawer(layoutDrawer);
    }

    /**
     * Forwards to whatever PavilionFragment instance the field currently holds. After a pavilion
     * tab click, that is the newest one.
     */
    public void setToppersDataDaily(LiveScore body) {
        pavilionFragment.setToppersDataDaily(body);
    }

    public void setToppersDataWeekly(LiveScore body) {
        pavilionFragment.setToppersDataWeekly(body);
    }
}
