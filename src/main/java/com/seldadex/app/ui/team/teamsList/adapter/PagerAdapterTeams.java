package com.seldadex.app.ui.team.teamsList.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.team.teamsList.TeamsFragment;

/**
 * Tabs of TeamsListActivity, one TeamsFragment each with its "position" ("0" my teams, "1"
 * opponents, "2" all teams). Mode 1 and 3 pick team A or B for a match: my teams and opponents;
 * mode 2 browses: all three.
 */
public class PagerAdapterTeams extends FragmentStatePagerAdapter {

    private static final String[] TITLES = {"My Teams", "Opponents", "All Teams"};
    private Activity activity;
    private int mode;

    public PagerAdapterTeams(FragmentManager fm, Activity activity, int mode) {
        super(fm);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("position", String.valueOf(position));
        TeamsFragment teamsFragment = new TeamsFragment();
        teamsFragment.setArguments(bundle);
        return teamsFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return mode == 2 ? 3 : 2;
    }
}
