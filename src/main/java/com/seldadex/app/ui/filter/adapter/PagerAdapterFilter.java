/*
 * Supplies the three filter tabs, building a fresh FilterFragment per page and telling it its tab
 * through a "position" argument. The titles array fixes both the page count and the labels.
 */
package com.seldadex.app.ui.filter.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.filter.FilterFragment;

/** The ground filter's three tabs: places, looking-for type, ball type (FilterFragment "position"). */
public class PagerAdapterFilter extends FragmentStatePagerAdapter {

    /**
     * Its length is the page count, so adding a title adds a page whose index FilterFragment must
     * handle.
     */
    private final String[] titles = {"Location", "Looking For", "Ball Type"};

    public PagerAdapterFilter(FragmentManager fm, Activity activity) {
        // Only the visible page is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The index is passed as a String, so the fragment must read it with getString.
        args.putString("position", String.valueOf(position));
        FilterFragment fragment = new FilterFragment();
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
