/*
 * Supplies one document-list page per file category, building a new DocsFragment for each
 * position. The category string is passed as both the tab title and the fragment's "DocType"
 * argument.
 */
package io.github.fensalio.Ninja.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.github.fensalio.Ninja.Fragment.DocsFragment;

public class PagerAdapterDocs extends FragmentStatePagerAdapter {
    /**
     * The order here sets the tab order, and the array length sets the page count, so positions
     * run from 0 to 6.
     */
    private String[] categoriesData = {"All", "DOC", "PDF", "TXT", "XLS", "PPT", "EPUB"};

    public PagerAdapterDocs(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Each call builds a new fragment; the fragment reads its category from the bundle, for
        // example position 2 yields "PDF".
        Bundle args = new Bundle();
        args.putString("DocType", categoriesData[position]);
        DocsFragment fragment = new DocsFragment();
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
