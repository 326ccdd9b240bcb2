/*
 * Supplies three team detail pages, a new fragment for each request, with titles from TITLES.
 */
package com.seldadex.app.ui.team.teamDetails.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.team.teamDetails.fragment.MatchsFragment;
import com.seldadex.app.ui.team.teamDetails.fragment.MembersFragment;
import com.seldadex.app.ui.team.teamDetails.fragment.TeamStatsFragment;

/**
 * Tabs of DetailsActivity: the members, the team's matches and its statistics. All three read the
 * team from TeamsAdapter.selectedTeam and TeamsAdapter.teamProfile.
 */
public class PagerAdapterDetails extends FragmentStatePagerAdapter {

    /**
     * Its length is the page count; getItem maps 0 and 1 explicitly and sends every other index to
     * TeamStatsFragment.
     */
    private static final String[] TITLES = {"Members", "Matches", "Stats"};

    public PagerAdapterDetails(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new MembersFragment();
        } else if (position == 1) {
            return new MatchsFragment();
        }
        // Reached for position 2, the last of the three pages.
        return new TeamStatsFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes TITLES directly; the pager only asks for positions below getCount, so this stays
        // in range.
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
