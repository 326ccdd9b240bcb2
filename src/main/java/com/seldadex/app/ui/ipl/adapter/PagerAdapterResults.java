package com.seldadex.app.ui.ipl.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.ipl.fragment.ResultsFragment;

/**
 * The results tabs: every format, then T10, T20, ODI and TEST. The page's index goes to
 * ResultsFragment as its "position" argument, which picks the format.
 */
public class PagerAdapterResults extends FragmentStatePagerAdapter {

    private String[] titles = {"All", "T10", "T20", "ODI", "TEST"};

    public PagerAdapterResults(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("position", String.valueOf(position));
        ResultsFragment fragment = new ResultsFragment();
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
