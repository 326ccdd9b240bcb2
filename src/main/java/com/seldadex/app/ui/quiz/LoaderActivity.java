/*
 * A pass-through screen: on creation it reads the shared static DataCommuter.activity code, starts
 * the matching quiz screen and finishes itself. Codes 1, 3, 4 and 5 open the prize, share,
 * scoreboard and quiz-start screens. Any other code starts nothing, and the activity simply
 * closes.
 */
package com.seldadex.app.ui.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.ads.nativetemplates.TemplateView;
import com.seldadex.app.R;
import com.seldadex.app.ui.quiz.coins.ShareActivity;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.prizes.PrizeActivityA;
import com.seldadex.app.ui.quiz.score.ScoreBoardsActivity;
import com.seldadex.app.ui.quiz.start.StartQuizNewActivity;

public class LoaderActivity extends AppCompatActivity {

    TemplateView templateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loader);

        // Light status bar icons keep them readable over the navyLoad status bar colour set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.navyLoad));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.white));

        if (!isDestroyed()) {
            // Only code 1 sets DataCommuter.entryType, to 1, before it launches the prize screen.
            // Other codes leave entryType as it was.
            if (DataCommuter.activity == 1) {
                DataCommuter.entryType = 1;
                startActivity(new Intent(LoaderActivity.this, PrizeActivityA.class));
            } else if (DataCommuter.activity == 3)
                startActivity(new Intent(LoaderActivity.this, ShareActivity.class));
            else if (DataCommuter.activity == 4)
                startActivity(new Intent(LoaderActivity.this, ScoreBoardsActivity.class));
            else if (DataCommuter.activity == 5)
                startActivity(new Intent(LoaderActivity.this, StartQuizNewActivity.class));

            // Runs whether or not a screen was started, so an unmatched code closes this activity
            // with nothing in its place.
            finish();
        }
    }
}
