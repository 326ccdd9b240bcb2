/*
 * Supplies a single filter page titled "Location".
 */
package com.seldadex.app.ui.team.challengeTeam.filter.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.team.challengeTeam.filter.FilterFragment;

/**
 * The one page of the challenge-team filter: its places (FilterActivity hides the tabs).
 */
public class PagerAdapterFilter extends FragmentStatePagerAdapter {

    public PagerAdapterFilter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new FilterFragment for any position; each one copies FilterFragment.locations when its
        // view is built.
        return new FilterFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Location";
    }

    @Override
    public int getCount() {
        // One page means the only position passed to getItem and getPageTitle is 0.
        return 1;
    }
}
