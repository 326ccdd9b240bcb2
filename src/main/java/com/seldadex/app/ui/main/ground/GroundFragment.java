/*
 * Shows a paged feed of posts in a RecyclerView, loaded from a remote service with the ball, place
 * and type filters saved in SharedPrefesHelper. onViewCreated binds the views, wires the listeners
 * and loads page 1. Loads also start from scrolling near the end, pull-to-refresh, the refresh
 * label and refreshData, and all of them go through getPosts. The scroll listener, pull-to-refresh
 * and refreshData do nothing while isApiCallOngoing shows a request in flight. pageNumber holds
 * the next page to ask for and goes back to 1 whenever page 1 comes back.
 */
package com.seldadex.app.ui.main.ground;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Posts;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.ground.adapter.GroundAdapter;
import com.seldadex.app.ui.posts.CreatePostActivity;
import com.seldadex.app.ui.posts.MyPostsActivity;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroundFragment extends Fragment implements View.OnClickListener {

    private View view;
    private ImageView imageViewLooking;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set when a request starts and cleared in the callback, but only if the host activity is
     * still alive, so overlapping loads are not started.
     */
    private boolean isApiCallOngoing = false;
    private ProgressBar progressBar;
    private TextView tvRefresh;
    private RelativeLayout layoutLocation;
    private TextView textViewLocation;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private FrameLayout frameLayoutProgress;
    private List<Posts.Msg> postsList;
    private SharedPrefesHelper sharedPrefesHelper;
    private GroundAdapter groundAdapter;
    /**
     * Next page to request. It goes up by one after each non-empty response and is reset to 1 when
     * page 1 returns.
     */
    private int pageNumber = 1;
    /**
     * Seconds since the epoch when page 1 last loaded with posts. It is zeroed each time the views
     * are initialised.
     */
    public static long clickTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ground, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initViews();
        initOnClickListeners();
        // initViews must run first, because getPosts uses postsList, the helper and the views it
        // sets up.
        getPosts(1);
    }

    private void initViews() {
        clickTime = 0;
        imageViewLooking = view.findViewById(R.id.iv_looking);
        swipeRefreshLayout = view.findViewById(R.id.srl);
        progressBar = view.findViewById(R.id.progress_bar);
        tvRefresh = view.findViewById(R.id.tv_refresh);
        layoutLocation = view.findViewById(R.id.layout_location);
        textViewLocation = view.findViewById(R.id.tv_location);
        frameLayoutProgress = view.findViewById(R.id.fl_progress);
        recyclerView = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        postsList = new ArrayList<>();
        sharedPrefesHelper = new SharedPrefesHelper(getActivity());
        groundAdapter = new GroundAdapter(getActivity(), postsList);
        recyclerView.setAdapter(groundAdapter);
        // With no item animator, range inserts and full reloads show no animation; the cache keeps
        // up to 200 off-screen item views bound.
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(200);
    }

    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);
        imageViewLooking.setOnClickListener(this);
        textViewLocation.setOnClickListener(this);
        layoutLocation.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only reacts to downward scrolling (dy > 0) on a non-empty list.
                if ((recyclerView.getAdapter().getItemCount() != 0) && (dy > 0)) {
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Prefetches before the bottom is reached: with 30 items the threshold is 20,
                    // so the next page is requested once position 21 is visible. A value of -1
                    // means no item is laid out yet.
                    if ((lastVisibleItem != -1)
                            && (lastVisibleItem > (recyclerView.getAdapter().getItemCount() - 10))
                            && (!isApiCallOngoing)) {
                        getPosts(pageNumber);
                    }
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once, and getPosts shows the fragment's own progress
            // views instead.
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing)getPosts(1);
        });
    }

    private void getPosts(int page) {
        isApiCallOngoing = true;
        tvRefresh.setText("Refresh");
        tvRefresh.setVisibility(View.GONE);
        // The first load shows the central progress bar; later loads show the overlay frame, so
        // the existing list stays visible.
        if (postsList.size() == 0)progressBar.setVisibility(View.VISIBLE);
        else frameLayoutProgress.setVisibility(View.VISIBLE);
        JsonObject jsonObjectFilter = new JsonObject();
        JsonArray jsonArrayBalls = new JsonArray();
        JsonArray jsonArrayLocation = new JsonArray();
        // The request body has the shape {fb_id, listType:"all", page, filter:{type, balltype[],
        // location[]}}, built from the saved preferences.
        for (String ball : sharedPrefesHelper.getGroundFilterBalls()) {
            jsonArrayBalls.add(ball);
        }
        for (String places : sharedPrefesHelper.getGroundFilterPlaces()) {
            jsonArrayLocation.add(places);
        }
        jsonObjectFilter.addProperty("type", sharedPrefesHelper.getGroundFilterType());
        jsonObjectFilter.add("balltype", jsonArrayBalls);
        jsonObjectFilter.add("location", jsonArrayLocation);
        JsonObject postObj = new JsonObject();
        postObj.addProperty("fb_id", sharedPrefesHelper.getFbId());
        postObj.addProperty("listType", "all");
        postObj.addProperty("page", page);
        postObj.add("filter", jsonObjectFilter);
        // Location label: no places gives "All locations", one place shows it, and more show the
        // first plus a count, so three places read "X +2 more".
        if (sharedPrefesHelper.getGroundFilterPlaces().size() == 0)textViewLocation.setText(Html.fromHtml("<u>All locations</u>"));
        else if (sharedPrefesHelper.getGroundFilterPlaces().size() == 1)textViewLocation.setText(Html.fromHtml("<u>" + sharedPrefesHelper.getGroundFilterPlaces().get(0) + "</u>"));
        else textViewLocation.setText(Html.fromHtml("<u>" + sharedPrefesHelper.getGroundFilterPlaces().get(0) + "</u> +" +
                        (sharedPrefesHelper.getGroundFilterPlaces().size() - 1) + " more"));
        try {
            // Recolours and underlines the whole plain text, replacing the HTML underline that
            // covered only the first place; if this throws, the HTML-styled text stays.
            SpannableString styledString = new SpannableString(textViewLocation.getText().toString());
            styledString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF26C6DA")), 0, textViewLocation.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledString.setSpan(new UnderlineSpan(), 0, textViewLocation.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewLocation.setText(styledString);
        } catch (Exception ignored) {

        }
        // A Retrofit client and service are built for every call.
        ApiClient.getRetrofit("https://api.example/feed/aps/")
                .create(ApiInterface.class)
                .getGroundPosts("application/json; charset=utf-8", postObj)
                .enqueue(new Callback<Posts>() {
                    @Override
                    public void onResponse(Call<Posts> call, Response<Posts> response) {
                        try {
                            // Returns before touching views or the flag once the activity or its
                            // fragment manager is destroyed.
                            if (getActivity().isDestroyed()) return;
                            if (getActivity().getSupportFragmentManager().isDestroyed()) return;
                            isApiCallOngoing = false;
                            progressBar.setVisibility(View.GONE);
                            frameLayoutProgress.setVisibility(View.GONE);
                            try {
                                // Only a 200 response changes the list; any other code just hides
                                // the progress views and leaves postsList and pageNumber as they
                                // were.
                                if (response.code() == 200) {
                                    if (response.body().getMsg().size() != 0) {
                                        // Page 1 replaces the list and scrolls to the top. Other
                                        // pages append: 20 existing items plus 10 new gives
                                        // notifyItemRangeInserted(20, 10).
                                        if (page == 1) {
                                            pageNumber = 1;
                                            clickTime = (System.currentTimeMillis() / 1000);
                                            postsList.clear();
                                            postsList.addAll(response.body().getMsg());
                                            groundAdapter.notifyDataSetChanged();
                                            recyclerView.scrollToPosition(0);
                                        } else {
                                            int oldSize = postsList.size();
                                            postsList.addAll(response.body().getMsg());
                                            groundAdapter.notifyItemRangeInserted(oldSize, postsList.size() - oldSize);
                                        }
                                        // Moves on after any non-empty page, so the next scroll
                                        // trigger asks for the following page.
                                        pageNumber += 1;
                                    } else if (page == 1) {
                                        pageNumber = 1;
                                        tvRefresh.setText("No post found! Refresh");
                                        postsList.clear();
                                        groundAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The refresh label comes back only if the list is still empty after
                            // the response.
                            if (postsList.size() == 0) tvRefresh.setVisibility(View.VISIBLE);
                        } catch (Exception ignored) {

                        }

                    }

                    @Override
                    public void onFailure(Call<Posts> call, Throwable t) {
                        if (getActivity() == null || getActivity().isDestroyed()) return;
                        if (getActivity().getSupportFragmentManager().isDestroyed())return;
                        // A failure keeps both the list and pageNumber, so a retry asks for the
                        // same page again.
                        isApiCallOngoing = false;
                        progressBar.setVisibility(View.GONE);
                        frameLayoutProgress.setVisibility(View.GONE);
                        if (postsList.size() == 0) tvRefresh.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                // The label is visible only while the list is empty. Items are added only when
                // pageNumber also advances, and every clear resets it to 1, so here it requests
                // page 1.
                getPosts(pageNumber);
                break;
            case R.id.iv_looking:
                // An fb_id of "0" sends the user to the auth screen; any other value opens their
                // own posts.
                if (sharedPrefesHelper.getFbId().equalsIgnoreCase("0"))
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                else startActivity(new Intent(getActivity(), MyPostsActivity.class));
                break;
            case R.id.tv_location:
            case R.id.layout_location:
                ((MainActivity) getActivity()).getLocations();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 once when CreatePostActivity's static flag is set, then clears the flag
        // even if the reload was skipped because a request was running.
        if (CreatePostActivity.isUpdateAllPosts) refreshData();
        CreatePostActivity.isUpdateAllPosts = false;
    }

    public void refreshData() {
        // Public entry point for reloading from page 1. It does nothing while a request is in
        // flight.
        if (!isApiCallOngoing)getPosts(1);
    }
}
