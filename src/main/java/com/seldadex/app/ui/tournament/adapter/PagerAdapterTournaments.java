/*
 * Supplies one tournament list page titled "Tournaments".
 */
package com.seldadex.app.ui.tournament.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.tournament.fragment.TournamentsFragment;

/**
 * The one tab of TournamentsActivity: the tournament list.
 */
public class PagerAdapterTournaments extends FragmentStatePagerAdapter {

    public PagerAdapterTournaments(FragmentManager fm, Activity activity) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position returns a new TournamentsFragment; with a count of 1 only position 0 is
        // asked for.
        return new TournamentsFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A fixed title, matching the single page.
        return "Tournaments";
    }

    @Override
    public int getCount() {
        return 1;
    }
}
