/*
 * Supplies four tournament detail pages, one new fragment for each request, titled from TITLES.
 */
package com.seldadex.app.ui.tournament.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.tournament.fragment.TournamentAboutFragment;
import com.seldadex.app.ui.tournament.fragment.TournamentFixtureFragment;
import com.seldadex.app.ui.tournament.fragment.TournamentPointsFragment;
import com.seldadex.app.ui.tournament.fragment.TournamentTeamsFragment;

/**
 * Tabs of TournamentDetailsActivity. Every page reads TournamentsAdapter.tournamentDetails.
 */
public class PagerAdapterTournamentsDetails extends FragmentStatePagerAdapter {

    /**
     * Order matters: getItem maps positions 0 to 2 by number and sends the rest to
     * TournamentPointsFragment, so titles and pages must be reordered together.
     */
    private static final String[] TITLES = {"About", "Teams", "Fixture", "Points Table"};

    public PagerAdapterTournamentsDetails(FragmentManager fm, Activity activity) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new TournamentAboutFragment();
        } else if (position == 1) {
            return new TournamentTeamsFragment();
        } else if (position == 2) {
            return new TournamentFixtureFragment();
        }
        // Reached for position 3, "Points Table".
        return new TournamentPointsFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        // Four titles give four pages.
        return TITLES.length;
    }
}
