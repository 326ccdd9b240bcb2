/*
 * Shows video categories as swipeable tabs, with every page built from the local category table.
 * Each path to the screen ends in loadCachedData, which reads that table. An offline start reads
 * it directly. A network fetch may first replace the table and then reads it, whether the request
 * succeeds or fails. isApiCallOngoing ties pull-to-refresh to getVideoCategories so that only one
 * request runs at a time. The deep-link item id read from the arguments goes to the pager, so its
 * first page can open that item.
 */
package com.pelmezo.ui.main.video;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelmezo.R;
import com.pelmezo.model.Category;
import com.pelmezo.model.CategoryData;
import com.seldadex.app.network.ApiClient;
import com.pelmezo.network.ApiInterface;
import com.pelmezo.sqlite.VideosCategoryDBHelper;
import com.pelmezo.ui.main.video.adapter.PagerAdapterVideo;
import com.pelmezo.utils.SharedPrefsHelper;
import com.pelmezo.utils.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoTabFragment extends Fragment
{
    private TextView textViewSwipeToRefresh;
    /**
     * True from the moment a request is set up until its callback runs; while it is set,
     * pull-to-refresh only stops the spinner.
     */
    private boolean isApiCallOngoing = false;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ShimmerFrameLayout shimmerFrameLayout;
    private VideosCategoryDBHelper videosCategoryDBHelper;
    private SharedPrefsHelper sharedPrefsHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Both stay "" when the arguments are missing, and itemId is kept only for activity id "1".
     */
    private String activityId = "", itemId = "";
    /**
     * Static, so it outlives this fragment; initViews replaces it with a new list on each view
     * creation, and loadCachedData refills it in place.
     */
    public static List<CategoryData> cachedCategoryList;

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_tab_video , container , false);
    }

    @Override
    public void onViewCreated(View view , Bundle savedInstanceState)
    {
        super.onViewCreated(view , savedInstanceState);
        // Runs before any view setup, so the hls_cache directory is removed each time the view is
        // created.
        clearVideoCache();
        initViews(view);
        Utilities.logScreen(getActivity() , "Video Tab" , "VideoTabFragment");
    }

    private void initViews(View view)
    {
        cachedCategoryList = new ArrayList<>();
        sharedPrefsHelper = new SharedPrefsHelper(getActivity());
        videosCategoryDBHelper = new VideosCategoryDBHelper(getActivity());
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        shimmerFrameLayout = view.findViewById(R.id.layout_loader);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        textViewSwipeToRefresh = view.findViewById(R.id.tv_swipe_to_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A second pull while a request is pending would start a duplicate call, so it is
                // ignored.
                if(!isApiCallOngoing)
                {
                    if(Utilities.isNetworkAvailable(getActivity()))
                    {
                        getVideoCategories();
                    }
                    else
                    {
                        Toast.makeText(
                                getActivity() ,
                                "No internet connection!" ,
                                Toast.LENGTH_SHORT).show();
                        // Without this the spinner would keep turning, since no request will stop
                        // it.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                else
                {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Must run before any loading, because both loadCachedData and the pager read itemId.
        initDeepLinkData();
        // An offline start shows the swipe hint and falls back to the stored categories; an online
        // start fetches first and loads the table afterwards.
        if(!Utilities.isNetworkAvailable(getActivity()))
        {
            textViewSwipeToRefresh.setVisibility(View.VISIBLE);
            loadCachedData();
        }
        else
        {
            getVideoCategories();
        }
    }

    private void initDeepLinkData()
    {
        try
        {
            // getArguments() may be null or lack these keys; any exception leaves the "" defaults
            // in place.
            activityId = getArguments().getString("activity_id");
            itemId = getArguments().getString("item_id");
        }
        catch(Exception ignored)
        {
        }
        // "1".equals also copes with a null activityId; any other value drops the item id, so no
        // item is opened.
        if(!"1".equals(activityId))
        {
            itemId = "";
        }
    }

    private void loadCachedData()
    {
        // An answer that arrives after the fragment was left has no views or resources to fill.
        if(!isAdded())
        {
            return;
        }
        // The list is cleared and refilled in place, so the static reference stays the same
        // object.
        cachedCategoryList.clear();
        cachedCategoryList.addAll(videosCategoryDBHelper.getCategories());
        try
        {
            // A new adapter is built on every load, replacing the pages from an earlier load; any
            // exception while building it is swallowed.
            PagerAdapterVideo pagerAdapter = new PagerAdapterVideo(
                    getChildFragmentManager() ,
                    cachedCategoryList , itemId ,
                    getActivity());
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        catch(Exception ignored)
        {
        }
        // The TabLayout's first child holds one view per tab, so its child i is tab i.
        for(int i = 0; i < tabLayout.getTabCount(); i++)
        {
            View tab = ((ViewGroup)tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)tab.getLayoutParams();
            // Margins are given in dp and converted to pixels: 4dp left and right, 8dp top and
            // bottom; at a density of 2.0 that is 8px and 16px.
            p.setMargins(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4 ,
                            getResources().getDisplayMetrics()) ,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 8 ,
                    getResources().getDisplayMetrics()) ,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4 ,
                    getResources().getDisplayMetrics()) ,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 8 ,
                    getResources().getDisplayMetrics()));
            tab.requestLayout();
        }
        // With an empty table the loader stays visible together with the swipe hint.
        if(cachedCategoryList.size() != 0)
        {
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }

    private void getVideoCategories()
    {
        // Set before the request is built, so a pull during setup is already ignored.
        isApiCallOngoing = true;
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The swipe spinner is hidden because the shimmer loader now shows progress, and
                // the hint stays hidden until the call ends.
                swipeRefreshLayout.setRefreshing(false);
                shimmerFrameLayout.startShimmerAnimation();
                textViewSwipeToRefresh.setVisibility(View.GONE);
            }
        });

        Map<String , String> queryMap = new HashMap<> ();
        // Only the first page of categories is requested.
        queryMap.put("page" , "1");

        ApiInterface.VideoApis apiInterface = ApiClient.getRetrofit("https://video.example/api/").create(ApiInterface.VideoApis.class);
        Call<Category> categoryCall = apiInterface.getVideoCategories(
                sharedPrefsHelper.getUserToken() ,
                "application/x-www-form-urlencoded" ,
                "application/json" ,
                sharedPrefsHelper.getAccessToken() ,
                sharedPrefsHelper.getUserID() ,
                queryMap);

        // Call API
        categoryCall.enqueue(new Callback<Category> ()
        {
            @Override
            public void onResponse(Call<Category> call , Response<Category> response)
            {
                // On Android, Retrofit delivers these callbacks on the main thread, so the views
                // can be touched here directly.
                isApiCallOngoing = false;
                shimmerFrameLayout.stopShimmerAnimation();
                textViewSwipeToRefresh.setVisibility(View.VISIBLE);
                try
                {
                    if(response.code() == 200)
                    {
                        // The table is replaced only when nothing was stored yet or the server's
                        // lastUpdate is newer; for example, a stored "100" and a received 120
                        // replace it, while a received 100 keeps the rows.
                        if(videosCategoryDBHelper.getDBLastUpdated().isEmpty()
                                || Long.valueOf(videosCategoryDBHelper.getDBLastUpdated()) < response.body().getLastUpdate())
                        {
                            // The old rows are deleted first, so categories the server dropped do
                            // not remain next to the new ones.
                            videosCategoryDBHelper.deleteTable();
                            videosCategoryDBHelper.setDBLastUpdated(response.body().getLastUpdate());
                            videosCategoryDBHelper.updateTable(response.body().getResponse());
                        }
                    }
                }
                catch(Exception ignored)
                {
                }
                // Runs whatever the status code and even after an exception above, so the tabs
                // always reflect the table, new or old.
                loadCachedData();
            }

            @Override
            public void onFailure(Call<Category> call , Throwable t)
            {
                isApiCallOngoing = false;
                shimmerFrameLayout.stopShimmerAnimation();
                textViewSwipeToRefresh.setVisibility(View.VISIBLE);
                // On a network failure the stored categories are still shown.
                loadCachedData();
            }
        });
    }

    @Override
    public void onDestroy()
    {
        // Runs before super.onDestroy while the fragment is still attached, so getActivity()
        // returns the host.
        clearGlideCache();
        super.onDestroy();
    }

    public void clearGlideCache()
    {
        // Deletes the image disk cache directory under the app cache dir by running rm -r in a
        // separate process; the process is started but not waited for, and a failure to start it
        // is ignored.
        File dir = new File(getActivity().getCacheDir() , "image_manager_disk_cache");
        if(dir.exists())
        {
            String deleteCmd = "rm -r " + dir;
            Runtime runtime = Runtime.getRuntime();
            try
            {
                runtime.exec(deleteCmd);
            }
            catch(Exception ignored)
            {
            }
        }
    }

    public void clearVideoCache()
    {
        // Uses the same approach as clearGlideCache, applied to the hls_cache directory.
        File dir = new File(getActivity().getCacheDir() , "hls_cache");
        if(dir.exists())
        {
            String deleteCmd = "rm -r " + dir;
            Runtime runtime = Runtime.getRuntime();
            try
            {
                runtime.exec(deleteCmd);
            }
            catch(Exception ignored)
            {
            }
        }
    }
}
