package com.seldadex.app.ui.quiz.score.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.quiz.model.LiveScore;
import com.seldadex.app.ui.quiz.score.fragment.WinnersFragment;

/**
 * The three winners (ranks 1 to 3) of the daily or weekly ranking, one page each. The pages read
 * the rankings from the static fields.
 */
public class WinnersPagerAdapter extends FragmentStatePagerAdapter {

    public static LiveScore liveScoresDaily;
    public static LiveScore liveScoresWeekly;

    public WinnersPagerAdapter(FragmentManager fm, LiveScore daily, LiveScore weekly, int type) {
        super(fm);
        liveScoresDaily = daily;
        liveScoresWeekly = weekly;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("position", String.valueOf(position));
        WinnersFragment winnersFragment = new WinnersFragment();
        winnersFragment.setArguments(bundle);
        return winnersFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
