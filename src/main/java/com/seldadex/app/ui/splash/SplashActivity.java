/*
 * Prepares stored state on each launch and then routes the user. onCreate resets ground filters
 * and wipes profile fields when getFbId is empty or "0". It then deletes the cache directory and a
 * temp folder and fetches Remote Config, copying the values into SharedPrefesHelper on success.
 * Whether or not the fetch succeeds, startHomeActivity waits ACTIVITY_HOLD_DELAY and opens
 * MainActivity. For a signed-in id, moveToHome also opens a target chosen from
 * ScoreEleven.activityId and IntroActivity.matchUrl.
 */
package com.seldadex.app.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.seldadex.app.R;
import com.seldadex.app.model.Matches;
import com.seldadex.app.ui.info.MatchInfoActivity;
import com.seldadex.app.ui.main.JobActivity;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.match.adapter.MatchesAdapter;
import com.seldadex.app.ui.main.video.AllVideoActivity;
import com.seldadex.app.ui.quiz.home.AllQuizNewActivity;
import com.seldadex.app.utils.ScoreEleven;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.io.File;
import java.util.HashMap;

public class SplashActivity extends AppCompatActivity {

    /**
     * Pause in milliseconds before leaving the splash, counted from when the config fetch
     * completes.
     */
    private int ACTIVITY_HOLD_DELAY = 1000;
    private SharedPrefesHelper sharedPrefesHelper;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        Utilities.setStatusBarTheme1(this);

        sharedPrefesHelper = new SharedPrefesHelper(this);

        // These three filters are reset on every launch, not only for a signed-out user.
        sharedPrefesHelper.setGroundFilterPlaces("[]");
        sharedPrefesHelper.setGroundFilterType("");
        sharedPrefesHelper.setGroundFilterBalls("[]");
        // An id of "0" and an empty id both mean signed out; an empty id is normalised to "0" and
        // the profile and filter fields are cleared.
        if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0") || sharedPrefesHelper.getFbId().isEmpty()) {
            sharedPrefesHelper.setFbId("0");
            sharedPrefesHelper.setName("");
            sharedPrefesHelper.setLocation("");
            sharedPrefesHelper.setImage("");
            sharedPrefesHelper.setGroundFilterPlaces("[]");
            sharedPrefesHelper.setGroundFilterType("");
            sharedPrefesHelper.setGroundFilterBalls("[]");
            sharedPrefesHelper.setTeamFilterPlaces("[]");
        }

        //clear cache
        clearLocalCache();
        clearTempFiles();

        fetchFirebaseRemoteConfigData();

    }

    private void fetchFirebaseRemoteConfigData() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0);
        mFirebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings.build());
        // The task from this call is not observed; navigation waits on the second fetchAndActivate
        // below.
        mFirebaseRemoteConfig.fetchAndActivate();

        HashMap<String, Object> firebaseDefaultMap = new HashMap<>();
        firebaseDefaultMap.put("true_caller_enable", "");
        firebaseDefaultMap.put("Banner_Id", "");
        firebaseDefaultMap.put("Native_Id", "");
        firebaseDefaultMap.put("Interstitial_Id", "");
        firebaseDefaultMap.put("App_Open_Id", "");
        firebaseDefaultMap.put("deeplink_title", "");
        firebaseDefaultMap.put("deeplink_description", "");
        firebaseDefaultMap.put("home_banner_third", "");
        firebaseDefaultMap.put("live_banner_third", "");
        firebaseDefaultMap.put("live_banner_third_url", "");
        firebaseDefaultMap.put("home_banner_third_url", "");
        firebaseDefaultMap.put("deeplink_image", "");
        firebaseDefaultMap.put("deeplink_url", "");
        firebaseDefaultMap.put("Game_Rule_Yt_Id", "");
        firebaseDefaultMap.put("home_image", "");
        // Every key defaults to an empty string, so getString returns "" for any key the server
        // omits.
        mFirebaseRemoteConfig.setDefaultsAsync(firebaseDefaultMap);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, task -> {


                    // On failure the values saved on earlier launches stay in preferences; only a
                    // successful fetch overwrites them.
                    if (task.isSuccessful()) {

                        String third_banner = mFirebaseRemoteConfig.getString("home_banner_third");
                        String third_banner_link = mFirebaseRemoteConfig.getString("home_banner_third_url");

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

                    // Runs after both success and failure, so a network error still leads out of
                    // the splash.
                    startHomeActivity();
                });
    }

    private void startHomeActivity() {

        // Signed in is the inverse of the check in onCreate: a non-empty id other than "0".
        if (!sharedPrefesHelper.getFbId().isEmpty() && !sharedPrefesHelper.getFbId().equalsIgnoreCase("0")) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveToHome();
                }
            }, ACTIVITY_HOLD_DELAY);

        } else {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Signed-out users go straight to MainActivity with the fragment extra "0" and
                    // no deep-link target.
                    startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("fragment", "0"));
                    finish();
                }
            }, ACTIVITY_HOLD_DELAY);
        }
    }

    public void moveToHome() {

        // Home opens first, so the target below opens above it and back returns home.
        startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("fragment", "0"));
        // Targets are tried in order: activityId 0 opens JobActivity with ScoreEleven.url, 2 opens
        // videos and 3 opens quizzes. matchUrl is used only when activityId is none of these.
        if (ScoreEleven.activityId == 0){
            startActivity(new Intent(this, JobActivity.class).putExtra("deeplink_url", ScoreEleven.url));
        }else if (ScoreEleven.activityId == 2){
            startActivity(new Intent(this, AllVideoActivity.class));
            finish();
        }else if (ScoreEleven.activityId == 3){
            startActivity(new Intent(this, AllQuizNewActivity.class));
            finish();
        }else if (!IntroActivity.matchUrl.isEmpty()){
            // The match is handed over through the static MatchesAdapter.matchDetails, set to a
            // new Msg whose id is the last path segment of the link.
            MatchesAdapter.matchDetails = new Matches.Msg();
            MatchesAdapter.matchDetails.setId(IntroActivity.matchUrl);
            startActivity(new Intent(this, MatchInfoActivity.class));
        }
        // Setting 4 and clearing matchUrl makes each target open only once.
        ScoreEleven.activityId = 4;
        IntroActivity.matchUrl = "";
        finish();
    }

    private void clearLocalCache() {
        //clear app cache
        File dir = new File(getCacheDir().getPath());
        if (dir.exists()) {
            // The single-string form of exec splits the command on whitespace. exec starts the
            // process without waiting for it, so deletion may still be running when this method
            // returns.
            String deleteCmd = "rm -r " + dir;
            Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(deleteCmd);
            } catch (Exception e) {
                // A failure to start rm is only printed, and startup continues.
                e.printStackTrace();
            }
        }
    }

    private void clearTempFiles() {
        //clear temp files on external storage
        File dir = new File(Environment.getExternalStorageDirectory() + "/Score 11/temp_files");
        // Nothing runs when the folder is absent.
        if (dir.exists()) {
            // path contains a space, so pass it as a single argument
            String[] deleteCmd = {"rm", "-r", dir.getPath()};
            Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(deleteCmd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
