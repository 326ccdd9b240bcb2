/*
 * Builds the scorecard, info and summary pages and records each created fragment so host calls can
 * reach it. The host sets size to 2 or 3, and getItemPosition drops the summary page when size
 * falls below 3. shareSummary, shareMatch and setData do nothing until their page exists.
 */
package com.seldadex.app.ui.info.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.info.MatchInfoFragment;
import com.seldadex.app.ui.info.MatchSummaryFragment;
import com.seldadex.app.ui.info.ScorecardFragment;

/**
 * The match detail tabs: scorecard, info and, once the match is finished, the summary (page 2,
 * which the share button and the size count on). Keeps the pages it built so the host can reach
 * them.
 */
public class PagerAdapterMatchInfo extends FragmentStatePagerAdapter {

    private static final String[] TITLES = {"Scorecard", "Info", "Summary"};

    /**
     * Public so the host can change it; it must stay between 0 and 3 because TITLES has three
     * entries.
     */
    public int size;
    private ScorecardFragment scorecardFragment;
    private MatchInfoFragment matchInfoFragment;
    private MatchSummaryFragment matchSummaryFragment;

    public PagerAdapterMatchInfo(FragmentManager fm, int size) {
        super(fm);
        this.size = size;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return new ScorecardFragment();
        if (position == 1) return new MatchInfoFragment();
        return new MatchSummaryFragment();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may return a fragment restored by the FragmentManager without calling getItem, so
        // the references are captured here rather than in getItem.
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof ScorecardFragment) scorecardFragment = (ScorecardFragment) fragment;
        if (fragment instanceof MatchInfoFragment) matchInfoFragment = (MatchInfoFragment) fragment;
        if (fragment instanceof MatchSummaryFragment) matchSummaryFragment = (MatchSummaryFragment) fragment;
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // For example, size going from 3 to 2 marks the summary POSITION_NONE on the next data-set
        // change, removing it; other pages keep their place.
        return object instanceof MatchSummaryFragment && size < 3 ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    public void shareSummary() {
        if (matchSummaryFragment != null) matchSummaryFragment.shareMatch();
    }

    public void shareMatch() {
        if (scorecardFragment != null) scorecardFragment.shareMatch();
    }

    public void setData() {
        // Requires a created view as well, since setData fills the fragment's views.
        if (matchInfoFragment != null && matchInfoFragment.getView() != null) matchInfoFragment.setData();
    }
}
