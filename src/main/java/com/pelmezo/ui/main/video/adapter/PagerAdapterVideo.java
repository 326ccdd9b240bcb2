/*
 * Turns the category list into one pager page per category, each a RecyclerFragmentVideo given the
 * category id and an item id. The list is held by reference, so getCount and the titles follow
 * whatever the list holds when the pager asks.
 */
package com.pelmezo.ui.main.video.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmezo.model.CategoryData;
import com.pelmezo.ui.main.video.fragment.RecyclerFragmentVideo;
import com.pelmezo.utils.SharedPrefsHelper;

import java.util.List;

public class PagerAdapterVideo extends FragmentStatePagerAdapter
{
    private Context context;
    private List<CategoryData> categoriesData;
    private String itemId;

    public PagerAdapterVideo(FragmentManager fm , List<CategoryData> categoryDataList , String itemId , Context context)
    {
        super(fm);
        this.categoriesData = categoryDataList;
        this.context = context;
        this.itemId = itemId;
    }

    @Override
    public Fragment getItem(int position)
    {
        Bundle bundle = new Bundle();
        // getId() must not be null, since toString is called on it.
        bundle.putString("categoryId" , categoriesData.get(position).getId().toString());
        // Only the first page gets the deep-link item id, and only while the stored deep-link flag
        // is set; every other page gets "", so it never opens an item on its own.
        if(position == 0 && new SharedPrefsHelper(context).isDeepLinkActive())
        {
            bundle.putString("item_id" , itemId);
        }
        else
        {
            bundle.putString("item_id" , "");
        }
        RecyclerFragmentVideo recyclerFragmentVideos = new RecyclerFragmentVideo();
        recyclerFragmentVideos.setArguments(bundle);
        return recyclerFragmentVideos;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return categoriesData.get(position).getTitle();
    }

    @Override
    public int getCount()
    {
        return categoriesData.size();
    }
}
