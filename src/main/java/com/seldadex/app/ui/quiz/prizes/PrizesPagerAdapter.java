/*
 * Gives a pager one PrizeFragment per drawable in IMAGES. Each fragment gets its drawable id in
 * the argument "image", which PrizeFragment reads with getInt.
 */
package com.seldadex.app.ui.quiz.prizes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldadex.app.R;

/**
 * The rules and the prize table, one image page each.
 */
public class PrizesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The order of this array sets the page order, and its length sets the page count.
     */
    private static final int[] IMAGES = {R.drawable.quiz_rules, R.drawable.quiz_prizes};

    public PrizesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("image", IMAGES[position]);
        PrizeFragment prizeFragment = new PrizeFragment();
        prizeFragment.setArguments(bundle);
        return prizeFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are fixed by position, not taken from IMAGES, so a third image would still be
        // titled "Prizes".
        return position == 0 ? "Rules" : "Prizes";
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }
}
