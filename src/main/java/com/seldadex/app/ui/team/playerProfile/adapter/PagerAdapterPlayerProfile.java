/*
 * Builds five profile tabs: a matches page, then four stats pages that differ only by an int
 * argument.
 */
package com.seldadex.app.ui.team.playerProfile.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.team.playerProfile.fragment.PlayerMatchesFragment;
import com.seldadex.app.ui.team.playerProfile.fragment.PlayerStatsFragment;

/**
 * Tabs of PlayerProfileActivity: the player's matches, then batting, bowling, fielding and captain
 * statistics (PlayerStatsFragment with "position" 0 to 3).
 */
public class PagerAdapterPlayerProfile extends FragmentStatePagerAdapter {

    /**
     * The array length sets getCount, so adding a title adds a page, and getItem would give that
     * new page a PlayerStatsFragment with the next index.
     */
    private static final String[] TITLES = {"Matches", "Batting", "Bowling", "Fielding", "Captain"};

    public PagerAdapterPlayerProfile(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new PlayerMatchesFragment();
        }
        Bundle bundle = new Bundle();
        // Shifted down by one because page 0 is the matches tab: page 3, "Fielding", gets position
        // 2.
        bundle.putInt("position", position - 1);
        PlayerStatsFragment playerStatsFragment = new PlayerStatsFragment();
        playerStatsFragment.setArguments(bundle);
        return playerStatsFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
