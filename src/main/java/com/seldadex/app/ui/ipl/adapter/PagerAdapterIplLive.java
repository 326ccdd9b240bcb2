package com.seldadex.app.ui.ipl.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.ipl.fragment.IplInfoFragment;
import com.seldadex.app.ui.ipl.fragment.IplLiveFragment;
import com.seldadex.app.ui.ipl.fragment.IplScorecardFragment;

/**
 * A match's tabs: live, scorecard and info, each given the match as "matchId". The live tab shows a
 * finished match's result too, so every caller ("from" 1 live list, 2 results, 3 series) gets the
 * same three tabs.
 */
public class PagerAdapterIplLive extends FragmentStatePagerAdapter {

    private String[] titles = {"Live", "Scorecard", "Info"};
    private String matchId;

    public PagerAdapterIplLive(FragmentManager fm, String matchId, String from) {
        super(fm);
        this.matchId = matchId;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("matchId", matchId);
        Fragment fragment = position == 0 ? new IplLiveFragment() : position == 1 ? new IplScorecardFragment() : new IplInfoFragment();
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
