/*
 * Shows an interstitial ad and styles the status and navigation bars. It then presents the prize
 * pages in a ViewPager whose tabs come from a linked TabLayout. The back icon only finishes the
 * activity.
 */
package com.seldadex.app.ui.quiz.prizes;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ads.InterstitialAdHelper;

public class PrizeActivityB extends AppCompatActivity {

    private ViewPager viewPagerQuiz;
    private TabLayout tabLayoutQuiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prizes_b);


        //show interstitial ad
        new InterstitialAdHelper();
        // The ad is requested through the static helper with this activity as its host, before the
        // window is styled.
        InterstitialAdHelper.showInterstitialAd(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.gnt_white));

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        tabLayoutQuiz = findViewById(R.id.tab_layout_quiz);
        viewPagerQuiz = findViewById(R.id.vp_quiz_players);
        viewPagerQuiz.setAdapter(new PrizesPagerAdapter(getSupportFragmentManager()));
        // The adapter is set first because setupWithViewPager builds the tabs from the pager's
        // adapter.
        tabLayoutQuiz.setupWithViewPager(viewPagerQuiz);
    }
}
