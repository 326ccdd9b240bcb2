package com.seldadex.app.ui.quiz.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.ui.quiz.home.fragment.TabFragment;

/**
 * The legacy quiz home's one page: the list of live quizzes. A new adapter reloads it.
 */
public class TabAdapter extends FragmentStatePagerAdapter {

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new TabFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
