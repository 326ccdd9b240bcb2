/*
 * Shows a quiz leaderboard: the user's own name, image and score, a tabbed pager of daily and
 * weekly lists, and a panel with the top two winners plus a winners pager. Data comes in through
 * setToppersDataDaily and setToppersDataWeekly. Each one caches its LiveScore and redraws the
 * rank, the player count and the winners from it. When a tab is selected, the cached object for
 * that period is replayed. The static DataCommuter.ScoreType picks between the live scores (1) and
 * the previous period's scores and labels. The setters look up children of the stored view, so
 * they need onViewCreated to have run first.
 */
package com.seldadex.app.ui.main.winners;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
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

public class PavilionFragment extends Fragment {

    private CardView cardViewPlayers;
    private TabLayout tabLayoutQuiz;
    private ViewPager viewPagerQuiz, viewPagerWinner;
    /**
     * Static index of the last selected quiz tab (0 daily, otherwise weekly), shared by every
     * instance and written only in onPageSelected.
     */
    public static int posit;
    private View view;
    /**
     * Starts true and is cleared by the first setToppersDataWeekly call.
     */
    private boolean isFirstTime2 = true;
    /**
     * Latest daily and weekly data. Both are handed to every WinnersPagerAdapter and replayed when
     * the tab changes; each stays null until its setter runs.
     */
    private LiveScore liveScoreDaily;
    private LiveScore liveScoreWeekly;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pavilion, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = view;
        // This sets the shared score mode to 2 before any check below. With that value the status
        // reads "Yesterday's Ranking" and the coins show the last-day score.
        DataCommuter.ScoreType = 2;
        tabLayoutQuiz = view.findViewById(R.id.tab_layout_quiz);
        viewPagerQuiz = view.findViewById(R.id.vp_quiz_players);
        // The pager adapter uses this fragment's child fragment manager.
        PlayersPagerAdapter quizPagerAdapter = new PlayersPagerAdapter(getChildFragmentManager());
        viewPagerQuiz.setAdapter(quizPagerAdapter);
        // The tabs are created from the adapter's pages, so the adapter is set first.
        tabLayoutQuiz.setupWithViewPager(viewPagerQuiz);

        viewPagerWinner = view.findViewById(R.id.vp_players);
        cardViewPlayers = view.findViewById(R.id.cv_players);

        new InterstitialAdHelper();
        // Called on each view creation, so the ad helper is asked to show an interstitial every
        // time this screen is built.
        InterstitialAdHelper.showInterstitialAd(getActivity());

        if (DataCommuter.ScoreType == 1) {
            ((TextView) view.findViewById(R.id.tv_status)).setText("Live Ranking");
        } else {
            ((TextView) view.findViewById(R.id.tv_status)).setText("Yesterday's Ranking");
        }

        // Back closes the whole host activity, not just this fragment.
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> getActivity().finish());

        view.findViewById(R.id.layout_prizes).setOnClickListener(view1 -> {
            startActivity(new Intent(getActivity(), PrizeActivityB.class));
        });

        view.findViewById(R.id.layout_get_coins).setOnClickListener(view1 -> {
            // Writes the shared static activity marker before LoaderActivity starts.
            DataCommuter.activity = 3;
            startActivity(new Intent(getActivity(), LoaderActivity.class));
        });


        ((TextView) view.findViewById(R.id.tv_my_name)).setText(new QuizPrefs(getActivity()).getUserName());

        // An empty stored image still goes through Glide with a fixed string, so the view shows
        // the ic_user placeholder in a circle.
        if (!new QuizPrefs(getActivity()).getImage().isEmpty())
            Glide.with(getActivity()).load(new QuizPrefs(getActivity()).getImage())
                    .transform(new CircleTransform(getActivity()))
                    .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                    .into((ImageView) view.findViewById(R.id.iv_my_image));
        else Glide.with(getActivity()).load("url")
                .transform(new CircleTransform(getActivity()))
                .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                .into((ImageView) view.findViewById(R.id.iv_my_image));

        if (DataCommuter.ScoreType == 1)
            ((TextView) view.findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(getActivity()).getDailyScore());
        else
            ((TextView) view.findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(getActivity()).getLastDayScore());


        // Keeps the header in step with the tab. Page 0 shows daily values and any other page
        // shows weekly values; the status label changes only when ScoreType is not 1.
        viewPagerQuiz.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before any view work, so posit is updated even if the cached data is
                // still missing.
                posit = position;
                if (position == 0) {
                    if (DataCommuter.ScoreType == 1)
                        ((TextView) view.findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(getActivity()).getDailyScore());
                    else {
                        ((TextView) view.findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(getActivity()).getLastDayScore());
                        ((TextView) view.findViewById(R.id.tv_status)).setText("Yesterday's Ranking");
                    }
                    // Replays the stored daily data so the winner views and pager match the tab.
                    // The setters dereference their argument outside any try, so a field that is
                    // not yet set is skipped.
                    if (liveScoreDaily != null)
                        setToppersDataDaily(liveScoreDaily);
                } else {
                    if (DataCommuter.ScoreType == 1)
                        ((TextView) view.findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(getActivity()).getWeeklyScore());
                    else {
                        ((TextView) view.findViewById(R.id.tv_my_coins)).setText(new QuizPrefs(getActivity()).getLastWeekScore());
                        ((TextView) view.findViewById(R.id.tv_status)).setText("Last Week Ranking");
                    }
                    if (liveScoreWeekly != null)
                        setToppersDataWeekly(liveScoreWeekly);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public void setToppersDataDaily(LiveScore liveScore) {

        liveScoreDaily = liveScore;

        // A null rank leaves the previous rank text unchanged.
        if (liveScore.getRank() != null)
            ((TextView) view.findViewById(R.id.tv_my_rank)).setText(liveScore.getRank().toString());

        // The winners pager is rebuilt with mode 0 only when the daily list has entries, so an
        // empty list keeps whatever adapter was set before.
        if (liveScore.getDailyUsersData().size() > 0) {
            WinnersPagerAdapter view_pager = new WinnersPagerAdapter(getChildFragmentManager(), liveScoreDaily, liveScoreWeekly, 0);
            viewPagerWinner.setAdapter(view_pager);
        }

        // The outer catch drops the rest of the redraw on any error, for example a null total
        // count. Fields already set keep their new values.
        try {
            List<LiveScore.UsersDatum> usersData = liveScore.getDailyUsersData();
            ((TextView) view.findViewById(R.id.tv_players)).setText(liveScore.getTotalDailyUsers().toString());

            // Filling follows list length: 0 users gives placeholders for both winners; 1 user
            // gives winner 1 filled and winner 2 as "2nd Winner" with "0"; 2 or more users gives
            // the first two entries.
            if (usersData.size() > 0) {

                ((TextView) view.findViewById(R.id.tv_winner_1)).setText(usersData.get(0).getName());
                ((TextView) view.findViewById(R.id.tv_winner_1_coins)).setText(usersData.get(0).getDailyScore());
                // The inner catch keeps an image failure for winner 1 from skipping winner 2.
                // Winner 2's image has no such guard and falls to the outer catch.
                try {
                    if (!usersData.get(0).getImage().isEmpty())
                        Glide.with(getActivity()).load(usersData.get(0).getImage())
                                .transform(new CircleTransform(getActivity()))
                                .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                                .into((ImageView) view.findViewById(R.id.iv_winner_1));
                    else Glide.with(getActivity()).load("url")
                            .transform(new CircleTransform(getActivity()))
                            .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                            .into((ImageView) view.findViewById(R.id.iv_winner_1));
                } catch (Exception ignored) {
                }

                if (usersData.size() > 1) {
                    ((TextView) view.findViewById(R.id.tv_winner_2)).setText(usersData.get(1).getName());
                    ((TextView) view.findViewById(R.id.tv_winner_2_coins)).setText(usersData.get(1).getDailyScore());
                    if (!usersData.get(1).getImage().isEmpty())
                        Glide.with(getActivity()).load(usersData.get(1).getImage())
                                .transform(new CircleTransform(getActivity()))
                                .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                                .into((ImageView) view.findViewById(R.id.iv_winner_2));
                    else Glide.with(getActivity()).load("url")
                            .transform(new CircleTransform(getActivity()))
                            .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                            .into((ImageView) view.findViewById(R.id.iv_winner_2));
                } else {
                    ((TextView) view.findViewById(R.id.tv_winner_2)).setText("2nd Winner");
                    ((TextView) view.findViewById(R.id.tv_winner_2_coins)).setText("0");
                    // Clears any older second winner's picture back to the placeholder.
                    Glide.with(getActivity()).load("url")
                            .transform(new CircleTransform(getActivity()))
                            .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                            .into((ImageView) view.findViewById(R.id.iv_winner_2));
                }

            } else {
                ((TextView) view.findViewById(R.id.tv_winner_1)).setText("1st Winner");
                ((TextView) view.findViewById(R.id.tv_winner_1_coins)).setText("0");
                ((TextView) view.findViewById(R.id.tv_winner_2)).setText("2nd Winner");
                ((TextView) view.findViewById(R.id.tv_winner_2_coins)).setText("0");

                Glide.with(getActivity()).load("url")
                        .transform(new CircleTransform(getActivity()))
                        .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                        .into((ImageView) view.findViewById(R.id.iv_winner_1));
                Glide.with(getActivity()).load("url")
                        .transform(new CircleTransform(getActivity()))
                        .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                        .into((ImageView) view.findViewById(R.id.iv_winner_2));
            }
        } catch (Exception ignored) {

        }

    }


    /**
     * Mirrors the daily setter, but uses the weekly list, the weekly score, the total weekly users
     * and pager mode 1. The redraw is skipped on the first call only; the data is still cached for
     * replay.
     */
    public void setToppersDataWeekly(LiveScore liveScore) {
        liveScoreWeekly = liveScore;

        // The first weekly update (the page kept off screen) leaves the daily rank and winners; the
        // weekly ones are filled from then on
        if (isFirstTime2) {
            isFirstTime2 = false;
        } else {
            if (liveScore.getRank() != null)
                ((TextView) view.findViewById(R.id.tv_my_rank)).setText(liveScore.getRank().toString());


            // When the weekly list is empty the current winners adapter is kept, as in the daily
            // path.
            if (liveScore.getWeeklyUsersData().size() > 0) {
                WinnersPagerAdapter view_pager = new WinnersPagerAdapter(getChildFragmentManager(), liveScoreDaily, liveScoreWeekly, 1);

                viewPagerWinner.setAdapter(view_pager);
            }

            try {
                List<LiveScore.UsersDatum> usersData1 = liveScore.getWeeklyUsersData();
                ((TextView) view.findViewById(R.id.tv_players)).setText(liveScore.getTotalWeeklyUsers().toString());

                // Same 0 / 1 / 2+ filling as the daily path; for example, two weekly users show
                // names and getWeeklyScore for both slots.
                if (usersData1.size() > 0) {

                    ((TextView) view.findViewById(R.id.tv_winner_1)).setText(usersData1.get(0).getName());
                    ((TextView) view.findViewById(R.id.tv_winner_1_coins)).setText(usersData1.get(0).getWeeklyScore());
                    try {
                        if (!usersData1.get(0).getImage().isEmpty())
                            Glide.with(getActivity()).load(usersData1.get(0).getImage())
                                    .transform(new CircleTransform(getActivity()))
                                    .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                                    .into((ImageView) view.findViewById(R.id.iv_winner_1));
                        else Glide.with(getActivity()).load("url")
                                .transform(new CircleTransform(getActivity()))
                                .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                                .into((ImageView) view.findViewById(R.id.iv_winner_1));
                    } catch (Exception ignored) {
                    }

                    // The second weekly image, like the daily one, sits only under the outer
                    // catch.
                    if (usersData1.size() > 1) {
                        ((TextView) view.findViewById(R.id.tv_winner_2)).setText(usersData1.get(1).getName());
                        ((TextView) view.findViewById(R.id.tv_winner_2_coins)).setText(usersData1.get(1).getWeeklyScore());
                        if (!usersData1.get(1).getImage().isEmpty())
                            Glide.with(getActivity()).load(usersData1.get(1).getImage())
                                    .transform(new CircleTransform(getActivity()))
                                    .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                                    .into((ImageView) view.findViewById(R.id.iv_winner_2));
                        else Glide.with(getActivity()).load("url")
                                .transform(new CircleTransform(getActivity()))
                                .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                                .into((ImageView) view.findViewById(R.id.iv_winner_2));
                    } else {
                        ((TextView) view.findViewById(R.id.tv_winner_2)).setText("2nd Winner");
                        ((TextView) view.findViewById(R.id.tv_winner_2_coins)).setText("0");
                        Glide.with(getActivity()).load("url")
                                .transform(new CircleTransform(getActivity()))
                                .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                                .into((ImageView) view.findViewById(R.id.iv_winner_2));
                    }

                } else {
                    ((TextView) view.findViewById(R.id.tv_winner_1)).setText("1st Winner");
                    ((TextView) view.findViewById(R.id.tv_winner_1_coins)).setText("0");
                    ((TextView) view.findViewById(R.id.tv_winner_2)).setText("2nd Winner");
                    ((TextView) view.findViewById(R.id.tv_winner_2_coins)).setText("0");

                    Glide.with(getActivity()).load("url")
                            .transform(new CircleTransform(getActivity()))
                            .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                            .into((ImageView) view.findViewById(R.id.iv_winner_1));
                    Glide.with(getActivity()).load("url")
                            .transform(new CircleTransform(getActivity()))
                            .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                            .into((ImageView) view.findViewById(R.id.iv_winner_2));
                }

            } catch (Exception ignored) {

            }
        }
    }

    public void refreshData() {
    }
}
