/*
 * Acts as a routing screen. It sets its layout, status and navigation bar styling, referral code
 * and back button, then within onCreate opens the profile screen when no user id is stored, or the
 * quiz list otherwise, and finishes itself. Before opening the profile screen it sets
 * DataCommuter.activity to 1.
 */
package com.seldadex.app.ui.quiz.prizes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.seldadex.app.R;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.home.AllQuizNewActivity;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.profile.ProfilesActivityX;

public class PrizeActivityA extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prizes_a);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.gnt_white));

        // The referral code text is replaced only when a referral id is stored; otherwise the
        // layout's own text stays.
        if (!new QuizPrefs(this).getReferralId().isEmpty()) {
            ((TextView) findViewById(R.id.ref_code)).setText(new QuizPrefs(this).getReferralId());
        }

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());

        if (new QuizPrefs(this).getUserId().isEmpty()) {
            DataCommuter.activity = 1;
            startActivity(new Intent(this, ProfilesActivityX.class));
        } else {
            startActivity(new Intent(this, AllQuizNewActivity.class));
        }
        // Runs on both paths, so this screen leaves the back stack once the next one is launched.
        finish();
    }
}
