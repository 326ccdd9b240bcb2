/*
 * Shows the quiz score board: a tab pager of player lists, a header with the user's own name,
 * picture, coins and rank, and a top-two winners strip with its own pager. onCreate builds the
 * views and wires the tabs; tab 0 shows daily figures and any other tab shows weekly ones. Ranking
 * data arrives through the public setToppersDataDaily and setToppersDataWeekly, which cache the
 * LiveScore they receive so a later tab switch can redraw the header from it. The static
 * DataCommuter.ScoreType picks live values (1) or the previous day's and week's values (any other
 * value) for both the status caption and the coin count.
 */
package com.seldadex.app.ui.quiz.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ads.InterstitialAdHelper;
import com.seldadex.app.ui.quiz.LoaderActivity;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.model.LiveScore;
import com.seldadex.app.ui.quiz.prizes.PrizeActivityB;
import com.seldadex.app.ui.quiz.score.adapter.PlayersPagerAdapter;
import com.seldadex.app.ui.quiz.score.adapter.WinnersPagerAdapter;
import com.seldadex.app.utils.CircleTransform;

import java.util.List;

public class ScoreBoardsActivity extends AppCompatActivity {

    private TabLayout tabLayoutQuiz;
    private ViewPager viewPagerQuiz;

    private ViewPager viewPagerWinner;
    private CardView cardViewPlayers;
    /**
     * Last daily data passed to setToppersDataDaily; it is null until the first call, which is why
     * selecting page 0 checks it before redrawing.
     */
    private LiveScore liveScoreDaily;
    /**
     * Last weekly data; it is also handed to the winners adapter built for the daily board, so
     * that adapter receives null when weekly data has not arrived yet.
     */
    private LiveScore liveScoreWeekly;

    // The first weekly load only stores the data; the header keeps showing the daily toppers.
    private boolean isFirstTime2 = true;
    /**
     * Index of the most recently selected player tab, written in onPageSelected; being static it
     * is shared by every instance and outlives this activity, and it stays at its default 0 until
     * a page is selected.
     */
    public static int posit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board_quiz);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.navy));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.white));

        tabLayoutQuiz = findViewById(R.id.tab_layout_quiz);
        viewPagerQuiz = findViewById(R.id.vp_quiz_players);

        // setupWithViewPager creates one tab per page of this adapter, taking the tab labels from
        // the adapter's page titles.
        viewPagerQuiz.setAdapter(new PlayersPagerAdapter(getSupportFragmentManager()));
        tabLayoutQuiz.setupWithViewPager(viewPagerQuiz);

        // This is the winners pager whose adapter both setToppers methods replace whenever their
        // list has entries.
        viewPagerWinner = findViewById(R.id.vp_players);
        cardViewPlayers = findViewById(R.id.cv_players);

        // An interstitial ad is asked to show each time the board is created, before any ranking
        // data is drawn.
        InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper();
        interstitialAdHelper.showInterstitialAd(this);

        // ScoreType 1 gives the live caption; any other value, including 0, gives the previous
        // day's caption, and the same test picks the coin source further down.
        if (DataCommuter.ScoreType == 1) {
            ((TextView) findViewById(R.id.tv_status)).setText("Live Ranking");
        } else {
            ((TextView) findViewById(R.id.tv_status)).setText("Yesterday's Ranking");
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> {

            finish();
        });

        findViewById(R.id.layout_prizes).setOnClickListener(v -> {

            startActivity(new Intent(ScoreBoardsActivity.this, PrizeActivityB.class));
        });

        findViewById(R.id.layout_get_coins).setOnClickListener(v -> {

            // The shared static DataCommuter.activity is set to 3 before the start, so it already
            // holds that value when the next screen opens.
            DataCommuter.activity = 3;
            startActivity(new Intent(ScoreBoardsActivity.this, LoaderActivity.class));
        });


        ((TextView) findViewById(R.id.tv_my_name)).setText(new QuizPrefs(ScoreBoardsActivity.this).getUserName());
        // A new QuizPrefs is made for each read; an empty stored image leads to loading the fixed
        // string "url" instead of a picture, with ic_user as the placeholder, and the winner slots
        // below follow the same pattern.
        if (!new QuizPrefs(ScoreBoardsActivity.this).getImage().isEmpty()) {
            Glide.with(ScoreBoardsActivity.this)
                    .load(new QuizPrefs(ScoreBoardsActivity.this).getImage())
                    .transform(new CircleTransform(ScoreBoardsActivity.this))
                    .placeholder(getDrawable(R.drawable.ic_user))
                    .into(((ImageView) findViewById(R.id.iv_my_image)));
        } else {

            Glide.with(ScoreBoardsActivity.this)
                    .load("url")
                    .transform(new CircleTransform(ScoreBoardsActivity.this))
                    .placeholder(getDrawable(R.drawable.ic_user))
                    .into(((ImageView) findViewById(R.id.iv_my_image)));

        }

        // The header first shows daily (or last-day) coins because the pager opens on tab 0;
        // onPageSelected switches to weekly figures when another tab is chosen.
        if (DataCommuter.ScoreType == 1) {
            ((TextView) findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(ScoreBoardsActivity.this).getDailyScore());
        } else {
            ((TextView) findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(ScoreBoardsActivity.this).getLastDayScore());
        }

        viewPagerQuiz.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The static posit is updated before any redrawing, so it holds the new tab even
                // if a redraw below throws.
                posit =position ;
                // Page 0 is the daily board; every other position is treated as weekly, so any
                // further tab would also show weekly figures.
                if (position == 0) {

                    // In the non-live mode the caption is rewritten on every switch because the
                    // weekly branch replaces it with "Last Week Ranking"; in live mode it stays
                    // "Live Ranking" on both tabs.
                    if (DataCommuter.ScoreType == 1) {
                        ((TextView) findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(ScoreBoardsActivity.this).getDailyScore());
                    } else {
                        ((TextView) findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(ScoreBoardsActivity.this).getLastDayScore());
                        ((TextView) findViewById(R.id.tv_status)).setText("Yesterday's Ranking");

                    }
                    // Daily data may not have arrived yet, and setToppersDataDaily would
                    // dereference null on getRank() without this check.
                    if (liveScoreDaily != null) {
                        setToppersDataDaily(liveScoreDaily);
                    }
                } else {
                    if (DataCommuter.ScoreType == 1) {
                        ((TextView) findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(ScoreBoardsActivity.this).getWeeklyScore());
                    } else {
                        ((TextView) findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(ScoreBoardsActivity.this).getLastWeekScore());
                        ((TextView) findViewById(R.id.tv_status)).setText("Last Week Ranking");
                    }
                    // Called even while weekly data is still null: setToppersDataWeekly draws
                    // nothing for null, but if it has not run before, this call is the one that
                    // clears its first-call flag.
                    setToppersDataWeekly(liveScoreWeekly);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Fills the header for the daily board: rank, winners pager, player count and the first two
     * entries of the daily list. The parameter shadows the field and is stored first so page
     * switches can replay it. Example: a list with one entry shows that player as winner 1 and
     * "2nd Winner" with "0" coins as winner 2; an empty list shows both placeholder texts.
     */
    public void setToppersDataDaily(LiveScore liveScoreDaily) {

        this.liveScoreDaily = liveScoreDaily;

        // A null rank leaves the previous rank text on screen, which may still be the weekly rank
        // after a tab switch.
        if (liveScoreDaily.getRank() != null) {
            ((TextView) findViewById(R.id.tv_my_rank)).setText(liveScoreDaily.getRank().toString());
        }

        if (liveScoreDaily.getDailyUsersData().size() > 0) {

            // A new adapter is built on every call, with both cached scores and 0 to select the
            // daily set; an empty list keeps whatever adapter was set before.
            viewPagerWinner.setAdapter(new WinnersPagerAdapter(getSupportFragmentManager(), this.liveScoreDaily, liveScoreWeekly, 0));

        }

        // Any exception below, such as a null total, is swallowed and leaves the views not yet
        // updated showing their earlier values.
        try {

            List<LiveScore.UsersDatum> listTopperDaily = liveScoreDaily.getDailyUsersData();

            ((TextView) findViewById(R.id.tv_players)).setText(liveScoreDaily.getTotalDailyUsers().toString());

            if (listTopperDaily.size() > 0) {

                ((TextView) findViewById(R.id.tv_winner_1)).setText(listTopperDaily.get(0).getName());
                ((TextView) findViewById(R.id.tv_winner_1_coins)).setText(listTopperDaily.get(0).getDailyScore());
                // Winner 1's picture load has its own try so a failure there still lets winner 2
                // be filled; winner 2's picture has no such guard, and a failure there ends the
                // whole update.
                try {
                    if (!listTopperDaily.get(0).getImage().isEmpty()) {
                        Glide.with(ScoreBoardsActivity.this)
                                .load(listTopperDaily.get(0).getImage())
                                .transform(new CircleTransform(ScoreBoardsActivity.this))
                                .placeholder(getDrawable(R.drawable.ic_user))
                                .into(((ImageView) findViewById(R.id.iv_winner_1)));
                    } else {

                        Glide.with(ScoreBoardsActivity.this)
                                .load("url")
                                .transform(new CircleTransform(ScoreBoardsActivity.this))
                                .placeholder(getDrawable(R.drawable.ic_user))
                                .into(((ImageView) findViewById(R.id.iv_winner_1)));

                    }
                }catch (Exception e){

                }
                // Only a second entry fills winner 2; with exactly one entry the slot gets the
                // placeholder texts.
                if (listTopperDaily.size() > 1) {
                    ((TextView) findViewById(R.id.tv_winner_2)).setText(listTopperDaily.get(1).getName());
                    ((TextView) findViewById(R.id.tv_winner_2_coins)).setText(listTopperDaily.get(1).getDailyScore());
                    if (!listTopperDaily.get(1).getImage().isEmpty()) {
                        Glide.with(ScoreBoardsActivity.this)
                                .load(listTopperDaily.get(1).getImage())
                                .transform(new CircleTransform(ScoreBoardsActivity.this))
                                .placeholder(getDrawable(R.drawable.ic_user))
                                .into(((ImageView) findViewById(R.id.iv_winner_2)));
                    } else {

                        Glide.with(ScoreBoardsActivity.this)
                                .load("url")
                                .transform(new CircleTransform(ScoreBoardsActivity.this))
                                .placeholder(getDrawable(R.drawable.ic_user))
                                .into(((ImageView) findViewById(R.id.iv_winner_2)));

                    }
                } else {

                    ((TextView) findViewById(R.id.tv_winner_2)).setText("2nd Winner");
                    ((TextView) findViewById(R.id.tv_winner_2_coins)).setText("0");
                    Glide.with(ScoreBoardsActivity.this)
                            .load("url")
                            .transform(new CircleTransform(ScoreBoardsActivity.this))
                            .placeholder(getDrawable(R.drawable.ic_user))
                            .into(((ImageView) findViewById(R.id.iv_winner_2)));

                }
            }
            else {

                ((TextView) findViewById(R.id.tv_winner_1)).setText("1st Winner");
                ((TextView) findViewById(R.id.tv_winner_1_coins)).setText("0");

                ((TextView) findViewById(R.id.tv_winner_2)).setText("2nd Winner");
                ((TextView) findViewById(R.id.tv_winner_2_coins)).setText("0");

                // Both slots get the "url" load so the pictures of winners from an earlier draw
                // are replaced by the ic_user placeholder request.
                Glide.with(ScoreBoardsActivity.this)
                        .load("url")
                        .transform(new CircleTransform(ScoreBoardsActivity.this))
                        .placeholder(getDrawable(R.drawable.ic_user))
                        .into(((ImageView) findViewById(R.id.iv_winner_1)));

                Glide.with(ScoreBoardsActivity.this)
                        .load("url")
                        .transform(new CircleTransform(ScoreBoardsActivity.this))
                        .placeholder(getDrawable(R.drawable.ic_user))
                        .into(((ImageView) findViewById(R.id.iv_winner_2)));

            }
        }
        catch (Exception e){

        }
    }

    /**
     * Weekly counterpart of setToppersDataDaily: the same header fields from the weekly list,
     * weekly scores and weekly total, with 1 passed to the winners adapter. It stores its argument
     * even when it draws nothing, so the next selection of a weekly tab uses the newest data.
     */
    public void setToppersDataWeekly(LiveScore liveScoreWeekly) {

        this.liveScoreWeekly = liveScoreWeekly;

        // The first weekly load (the page kept off screen) stops here, so the daily tab keeps its
        // rank and winners; every later call, such as selecting the second tab, redraws them.
        if (isFirstTime2) {

            isFirstTime2 = false;

        } else if (liveScoreWeekly != null) {

            // As on the daily side, a null rank leaves the earlier rank text in place.
            if (liveScoreWeekly.getRank() != null) {
                ((TextView) findViewById(R.id.tv_my_rank)).setText(liveScoreWeekly.getRank().toString());
            }

            if (liveScoreWeekly.getWeeklyUsersData().size() > 0) {

                // The cached daily data goes in alongside the weekly data and 1 selects the weekly
                // set; the pager is replaced only when the weekly list has entries.
                viewPagerWinner.setAdapter(new WinnersPagerAdapter(getSupportFragmentManager(), liveScoreDaily, this.liveScoreWeekly, 1));

            }

            // Exceptions here are swallowed as in the daily method, stopping the remaining updates
            // and leaving those views as they were.
            try {

                List<LiveScore.UsersDatum> listTopperWeekly = liveScoreWeekly.getWeeklyUsersData();

                ((TextView) findViewById(R.id.tv_players)).setText(liveScoreWeekly.getTotalWeeklyUsers().toString());

                if (listTopperWeekly.size() > 0) {

                    ((TextView) findViewById(R.id.tv_winner_1)).setText(listTopperWeekly.get(0).getName());

                    ((TextView) findViewById(R.id.tv_winner_1_coins)).setText(listTopperWeekly.get(0).getWeeklyScore());
                    // Isolates winner 1's picture load so a failure there does not stop the winner
                    // 2 slot from being filled.
                    try {
                        if (!listTopperWeekly.get(0).getImage().isEmpty()) {
                            Glide.with(ScoreBoardsActivity.this)
                                    .load(listTopperWeekly.get(0).getImage())
                                    .transform(new CircleTransform(ScoreBoardsActivity.this))
                                    .placeholder(getDrawable(R.drawable.ic_user))
                                    .into(((ImageView) findViewById(R.id.iv_winner_1)));
                        } else {

                            Glide.with(ScoreBoardsActivity.this)
                                    .load("url")
                                    .transform(new CircleTransform(ScoreBoardsActivity.this))
                                    .placeholder(getDrawable(R.drawable.ic_user))
                                    .into(((ImageView) findViewById(R.id.iv_winner_1)));

                        }
                    }catch (Exception e){

                    }
                    // With a single weekly entry, winner 2 falls back to "2nd Winner" and "0"
                    // coins.
                    if (listTopperWeekly.size() > 1) {

                        ((TextView) findViewById(R.id.tv_winner_2)).setText(listTopperWeekly.get(1).getName());

                        ((TextView) findViewById(R.id.tv_winner_2_coins)).setText(listTopperWeekly.get(1).getWeeklyScore());
                        if (!listTopperWeekly.get(1).getImage().isEmpty()) {
                            Glide.with(ScoreBoardsActivity.this)
                                    .load(listTopperWeekly.get(1).getImage())
                                    .transform(new CircleTransform(ScoreBoardsActivity.this))
                                    .placeholder(getDrawable(R.drawable.ic_user))
                                    .into(((ImageView) findViewById(R.id.iv_winner_2)));
                        } else {

                            Glide.with(ScoreBoardsActivity.this)
                                    .load("url")
                                    .transform(new CircleTransform(ScoreBoardsActivity.this))
                                    .placeholder(getDrawable(R.drawable.ic_user))
                                    .into(((ImageView) findViewById(R.id.iv_winner_2)));

                        }

                    } else {

                        ((TextView) findViewById(R.id.tv_winner_2)).setText("2nd Winner");
                        ((TextView) findViewById(R.id.tv_winner_2_coins)).setText("0");
                        Glide.with(ScoreBoardsActivity.this)
                                .load("url")
                                .transform(new CircleTransform(ScoreBoardsActivity.this))
                                .placeholder(getDrawable(R.drawable.ic_user))
                                .into(((ImageView) findViewById(R.id.iv_winner_2)));

                    }

                } else {

                    ((TextView) findViewById(R.id.tv_winner_1)).setText("1st Winner");
                    ((TextView) findViewById(R.id.tv_winner_1_coins)).setText("0");

                    ((TextView) findViewById(R.id.tv_winner_2)).setText("2nd Winner");
                    ((TextView) findViewById(R.id.tv_winner_2_coins)).setText("0");

                    // An empty weekly list resets both slots to the placeholder texts and the
                    // placeholder picture load, clearing the daily winners shown before.
                    Glide.with(ScoreBoardsActivity.this)
                            .load("url")
                            .transform(new CircleTransform(ScoreBoardsActivity.this))
                            .placeholder(getDrawable(R.drawable.ic_user))
                            .into(((ImageView) findViewById(R.id.iv_winner_1)));

                    Glide.with(ScoreBoardsActivity.this)
                            .load("url")
                            .transform(new CircleTransform(ScoreBoardsActivity.this))
                            .placeholder(getDrawable(R.drawable.ic_user))
                            .into(((ImageView) findViewById(R.id.iv_winner_2)));
                }

            } catch (Exception e) {

            }
        }
    }
}
