/*
 * Supplies two status pages, IMAGES and VIDEOS, each a new WhatsAppStatusFragment that receives
 * its category under the "FileType" argument.
 */
package io.github.fensalio.Ninja.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.github.fensalio.Ninja.Fragment.WhatsAppStatusFragment;

public class PagerAdapterWhatsAppStatus extends FragmentStatePagerAdapter {
    /**
     * Two entries, so positions 0 and 1 are the only valid pages.
     */
    private String[] categoriesData = {"IMAGES", "VIDEOS"};

    public PagerAdapterWhatsAppStatus(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Bundle args = new Bundle();
        // The bundle key is the string the fragment reads to choose what to list, and the same
        // string serves as the tab title.
        args.putString("FileType", categoriesData[position]);
        WhatsAppStatusFragment fragment = new WhatsAppStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return categoriesData[position];
    }

    @Override
    public int getCount() {
        return categoriesData.length;
    }

}
