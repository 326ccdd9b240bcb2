/*
 * Supplies the two pages of a contest, each a new fragment with a fixed tab title.
 */
package com.seldadex.app.ui.quiz.start.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.quiz.start.fragment.AmountsFragment;
import com.seldadex.app.ui.quiz.start.fragment.LeadersFragment;

/**
 * A contest's two pages: the prize breakup and the leaderboard.
 */
public class AmountPagerAdapter extends FragmentStatePagerAdapter {

    public AmountPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 0 gives AmountsFragment; every other position, which with a count of 2
        // means 1, gives LeadersFragment.
        return position == 0 ? new AmountsFragment() : new LeadersFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same split as getItem.
        return position == 0 ? "Prize Breakup" : "Leaderboard";
    }

    @Override
    public int getCount() {
        return 2;
    }
}
