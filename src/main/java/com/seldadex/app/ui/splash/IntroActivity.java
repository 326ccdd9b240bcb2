/*
 * Counts app launches in a cycle from 1 to 9, hands off to SplashActivity at once, and then reads
 * any incoming Firebase dynamic link. The link is resolved asynchronously after finish(). Its
 * parameters go where later screens read them: a referral id into QuizPrefs, a team id and name
 * into SharedPrefesHelper, a challenge team into the static HomeFragment field, or else the last
 * path segment into matchUrl.
 */
package com.seldadex.app.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.seldadex.app.R;
import com.seldadex.app.ui.main.home.HomeFragment;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.utils.SharedPrefesHelper;

public class IntroActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before moveToHome opens SplashActivity.
     */
    private int ACTIVITY_HOLD_DELAY = 3000;

    /**
     * Static so it outlives this activity; SplashActivity.moveToHome opens the match and resets it
     * to empty.
     */
    public static String matchUrl = "";
    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.black));

        // Seeds a missing count with 1 so the parse below has a number. A first launch ends at 2,
        // and a stored 9 becomes 10 and is reset to 1.
        if (new SharedPrefesHelper(this).getOpenCount().isEmpty()){
            new SharedPrefesHelper(this).setOpenCount("1");
        }
        new SharedPrefesHelper(this).setOpenCount((Integer.valueOf(new SharedPrefesHelper(this).getOpenCount())+1)+"");
        if (Integer.valueOf(new SharedPrefesHelper(this).getOpenCount()) > 9){
            new SharedPrefesHelper(this).setOpenCount("1");
        }
        startActivity(new Intent(this, SplashActivity.class));
        finish();

        // The lookup runs after finish(); its listener fills the static and preference fields
        // later, when the link data arrives.
        checkDynamicLink();
    }

    public void checkDynamicLink() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(pendingDynamicLinkData -> {
                    if (pendingDynamicLinkData != null) {
                        Uri deepLink = pendingDynamicLinkData.getLink();
                        try{
                            // The checks look at the whole URL text and run in this order, so a
                            // link containing referralId anywhere counts as a referral even if it
                            // also has teamId.
                            if (deepLink.toString().contains("referralId")){
                                new QuizPrefs(this).setReferralId(deepLink.getQueryParameter("referralId"));
                            }else if (deepLink.toString().contains("teamId")){
                                new SharedPrefesHelper(this).setTeamId(deepLink.getQueryParameter("teamId"));
                                new SharedPrefesHelper(this).setTeamName(deepLink.getQueryParameter("teamName"));
                            }else if (deepLink.toString().contains("challengeTeam")){
                                HomeFragment.teamID = deepLink.getQueryParameter("challengeTeam");
                            }else {
                                // Takes the text after the last slash, e.g. a link ending in
                                // /match/4521 gives 4521; a trailing slash is skipped because
                                // split drops trailing empty strings.
                                matchUrl = deepLink.toString().split("/")[deepLink.toString().split("/").length - 1];
                            }
                        }catch (Exception e){

                        }
                    }
                })
                .addOnFailureListener(e -> Log.d("scoreboard_url", e.getMessage())
                );
    }


    public void moveToHome() {

        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }, ACTIVITY_HOLD_DELAY);

    }
}
