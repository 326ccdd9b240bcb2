/*
 * Hosts the filter pages in tabs and owns the working copy of the filter. Places, balls and filter
 * type are loaded from SharedPrefesHelper into public static fields when the screen opens, so code
 * outside this activity can change them in place. Apply writes them back, with the lists
 * serialized to JSON by Gson, and Reset stores empty values. Both set
 * CreatePostActivity.isUpdateAllPosts before closing, while Back closes without saving.
 */
package com.seldadex.app.ui.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.seldadex.app.R;
import com.seldadex.app.ads.BannerAdHelper;
import com.seldadex.app.ui.filter.adapter.PagerAdapterFilter;
import com.seldadex.app.ui.posts.CreatePostActivity;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.List;

public class FilterActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView imageViewBack;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView textViewReset, textViewApply;
    private SharedPrefesHelper sharedPrefesHelper;
    private PagerAdapterFilter pagerAdapterFilter;
    public static List<String> placesList;//List containing location list
    public static List<String> ballLists;
    public static String filterType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        initViews();
        initOnClickListeners();
        BannerAdHelper.initBannerAd(FilterActivity.this);
    }

    private void initOnClickListeners() {
        imageViewBack.setOnClickListener(this);
        textViewReset.setOnClickListener(this);
        textViewApply.setOnClickListener(this);
    }

    private void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        imageViewBack = findViewById(R.id.iv_back);
        textViewReset = findViewById(R.id.tv_reset);
        textViewApply = findViewById(R.id.tv_apply);

        pagerAdapterFilter = new PagerAdapterFilter(getSupportFragmentManager(), FilterActivity.this);
        viewPager.setAdapter(pagerAdapterFilter);
        tabLayout.setupWithViewPager(viewPager);

        sharedPrefesHelper = new SharedPrefesHelper(FilterActivity.this);

        // Loaded each time the activity is created, which overwrites any unsaved changes an
        // earlier Back left in the statics.
        placesList = sharedPrefesHelper.getGroundFilterPlaces();

        ballLists = sharedPrefesHelper.getGroundFilterBalls();

        filterType = sharedPrefesHelper.getGroundFilterType();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_reset:
                // The stored empty values are an empty JSON array for each list and an empty
                // string for the type; reading them back keeps the statics in line with what was
                // stored.
                sharedPrefesHelper.setGroundFilterPlaces("[]");
                sharedPrefesHelper.setGroundFilterType("");
                sharedPrefesHelper.setGroundFilterBalls("[]");

                placesList = sharedPrefesHelper.getGroundFilterPlaces();
                ballLists = sharedPrefesHelper.getGroundFilterBalls();
                filterType = sharedPrefesHelper.getGroundFilterType();

                CreatePostActivity.isUpdateAllPosts = true;
                finish();
                break;

            case R.id.tv_apply:
                // String.valueOf turns a null type into the text null rather than throwing.
                sharedPrefesHelper.setGroundFilterType(String.valueOf(filterType));
                // Gson writes a null list as the text null and an empty one as [].
                sharedPrefesHelper.setGroundFilterPlaces(new Gson().toJson(placesList));
                sharedPrefesHelper.setGroundFilterBalls(new Gson().toJson(ballLists));
                CreatePostActivity.isUpdateAllPosts = true;
                finish();
                break;
        }
    }
}
