/*
 * Gives a series two tabs, matches and points table, building a fresh fragment per page. Both
 * fragments get the same series id in a "series_id" argument.
 */
package com.seldadex.app.ui.ipl.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.ipl.fragment.IplFragment;
import com.seldadex.app.ui.ipl.fragment.PointsFragment;

/**
 * A series' tabs: its matches and its points table, each given the series as "series_id".
 */
public class PagerAdapterIpl extends FragmentStatePagerAdapter {

    private String[] titles = {"Matches", "Points Table"};
    private String seriesId;

    public PagerAdapterIpl(FragmentManager fm, String seriesId) {
        super(fm);
        this.seriesId = seriesId;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("series_id", seriesId);
        // Any position other than 0 yields the points table, so a third title would show a second
        // PointsFragment.
        Fragment fragment = position == 0 ? new IplFragment() : new PointsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
