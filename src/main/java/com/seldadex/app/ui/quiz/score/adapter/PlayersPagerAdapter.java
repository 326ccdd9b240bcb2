/*
 * Gives a pager two ScoreBoardFragment pages and tells each its position through the argument
 * "position".
 */
package com.seldadex.app.ui.quiz.score.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.quiz.score.fragment.ScoreBoardFragment;

/**
 * The ranking's two pages: daily (position "0") and weekly ("1").
 */
public class PlayersPagerAdapter extends FragmentStatePagerAdapter {

    public PlayersPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The position is stored as a String, so the fragment must read it with getString. getInt
        // would find no int there and return 0.
        bundle.putString("position", String.valueOf(position));
        ScoreBoardFragment scoreBoardFragment = new ScoreBoardFragment();
        scoreBoardFragment.setArguments(bundle);
        return scoreBoardFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 is titled "Weekly", which matches getCount's two pages.
        return position == 0 ? "Daily" : "Weekly";
    }

    @Override
    public int getCount() {
        return 2;
    }
}
