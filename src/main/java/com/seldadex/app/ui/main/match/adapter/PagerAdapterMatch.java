/*
 * Supplies three match tabs to a view pager, and each page is a new fragment built on request with
 * its index in the "position" argument.
 */
package com.seldadex.app.ui.main.match.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.main.match.MatchesFragment;
import com.seldadex.app.ui.main.match.SeriesFragment;

/**
 * The match tabs: my matches ("position" "0"), all matches ("1") and the series list.
 */
public class PagerAdapterMatch extends FragmentStatePagerAdapter {

    private static final String[] TITLES = {"My Matches", "All Matches", "Series"};

    public PagerAdapterMatch(FragmentManager fm, Activity activity) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Pages 0 and 1 both use MatchesFragment and differ only in the "position" string; page 2
        // is SeriesFragment.
        Fragment fragment = position == 2 ? new SeriesFragment() : new MatchesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", String.valueOf(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from TITLES by index, and getCount uses the same array, so every page has a
        // title.
        return TITLES[position];
    }
}
