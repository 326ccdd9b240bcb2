/*
 * Shows the current user's posts as a paged list fetched from a remote endpoint. getMyPosts posts
 * the stored fb id, listType "my" and a page number; its callback replaces the list for page 1 or
 * appends for later pages, then advances pageNumber. Scroll-triggered and swipe-triggered loads
 * are skipped while isApiCallOngoing is set, but the refresh button and onResume call without that
 * check. tvRefresh acts as a retry button while it reads "Refresh" and as a create-post button
 * once it shows the empty message. onResume reloads page 1 when CreatePostActivity's static
 * isUpdateMyPosts flag is set.
 */
package com.seldadex.app.ui.posts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ads.NativeAdHelper;
import com.seldadex.app.model.Posts;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.posts.adapter.PostsAdapter;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPostsActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout layoutAdd;
    private FrameLayout frameLayoutProgress;
    private TextView tvRefresh;
    private RecyclerView recyclerView;
    private ImageView imageViewBack;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;

    private LinearLayoutManager linearLayoutManager;
    private PostsAdapter groundAdapter;
    private List<Posts.Msg> postsList;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Static, so it outlives this activity; it is set to epoch seconds on each successful
     * non-empty page-1 load and reset to 0 in initViews.
     */
    public static long clickTime;

    private boolean isApiCallOngoing = false;
    /**
     * Next page to request; after a page-1 success it is reset to 1 and then incremented, so the
     * next scroll asks for page 2.
     */
    private int pageNumber = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posts);
        initViews();
        initOnClickListeners();
        getMyPosts(pageNumber);
        NativeAdHelper.initNativeAd(this);
    }

    private void initViews() {
        clickTime = 0;
        swipeRefreshLayout = findViewById(R.id.srl);
        progressBar = findViewById(R.id.progress_bar);
        tvRefresh = findViewById(R.id.tv_refresh);
        frameLayoutProgress = findViewById(R.id.fl_progress);
        recyclerView = findViewById(R.id.recycler_view);
        imageViewBack = findViewById(R.id.iv_back);
        layoutAdd = findViewById(R.id.layout_add);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        postsList = new ArrayList<>();
        sharedPrefesHelper = new SharedPrefesHelper(this);
        groundAdapter = new PostsAdapter(this, postsList);
        recyclerView.setAdapter(groundAdapter);
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(200);
    }

    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        layoutAdd.setOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count; with 30 items, a last visible position of 21 passes
                // 21 > 20 and requests the next page.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    if (dy > 0) {
                        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                        if (lastVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition > (recyclerView.getAdapter().getItemCount() - 10)) {// load the next page 10 items before the end is reached
                            if (!isApiCallOngoing)
                                getMyPosts(pageNumber);
                        }
                    }
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is dismissed at once because getMyPosts shows its own progress
            // views; a pull during a pending load does nothing.
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing)
                getMyPosts(1);
        });

    }



    private void getMyPosts(int pageNo) {
        isApiCallOngoing = true;
        // Resetting the text to "Refresh" makes a tap on tvRefresh retry the same page, unless an
        // empty first page later replaces the text.
        tvRefresh.setText("Refresh");
        tvRefresh.setVisibility(View.GONE);
        // An empty list gets the full progress bar; a list with items keeps its rows visible under
        // the overlay frame.
        if (postsList.size() == 0)
            progressBar.setVisibility(View.VISIBLE);
        else
            frameLayoutProgress.setVisibility(View.VISIBLE);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("listType", "my");
        jsonObject.addProperty("page", pageNo);

        ApiClient.getRetrofit("https://api.example/api/aps/").create(ApiInterface.class)
                .getGroundPosts("application/json; charset=utf-8", jsonObject).enqueue(new Callback<Posts>() {
            @Override
            public void onResponse(Call<Posts> call, Response<Posts> response) {
                try {
                    // Views are touched only while the activity is alive; if it was destroyed, the
                    // response is dropped and the busy flag stays set.
                    if (!isDestroyed()) {
                        isApiCallOngoing = false;
                        progressBar.setVisibility(View.GONE);
                        frameLayoutProgress.setVisibility(View.GONE);
                        try {
                            if (response.code() == 200) {
                                if (response.body().getMsg().size() != 0) {
                                    // A first page replaces everything and scrolls to the top, so
                                    // a refresh never mixes old and new rows.
                                    if (pageNo == 1) {
                                        pageNumber = 1;
                                        clickTime = (System.currentTimeMillis() / 1000);
                                        postsList.clear();
                                        postsList.addAll(response.body().getMsg());
                                        groundAdapter.notifyDataSetChanged();
                                        recyclerView.scrollToPosition(0);
                                    } else {
                                        // Only the new rows are announced; for example 20 existing
                                        // items plus 20 received gives notifyItemRangeInserted(20,
                                        // 20).
                                        int start = postsList.size();
                                        postsList.addAll(response.body().getMsg());
                                        groundAdapter.notifyItemRangeInserted(start, postsList.size() - start);
                                    }
                                    pageNumber++;
                                } else {
                                    // An empty message list with body code "200" on page 1 clears
                                    // the list and shows the create-post message; on later pages
                                    // nothing changes and pageNumber stays put, so the next scroll
                                    // asks for the same page again.
                                    if (response.body().getCode().equalsIgnoreCase("200")) {
                                        if (pageNo == 1) {
                                            pageNumber = 1;
                                            postsList.clear();
                                            groundAdapter.notifyDataSetChanged();
                                        }
                                        if (pageNo == 1 && postsList.size() == 0) {
                                            tvRefresh.setText("No post created yet,\n Create a new post!");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Whenever the list ends up empty, tvRefresh is shown, either as retry or
                        // as the create-post prompt depending on its text.
                        if (postsList.size() == 0)
                            tvRefresh.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Posts> call, Throwable t) {
                // On failure the text stays "Refresh", so a tap retries the page that failed.
                if (!isDestroyed()) {
                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);

                    if (postsList.size() == 0)
                        tvRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The whole list is redrawn after the change; once the last post is removed, the create-post
     * prompt appears.
     */
    public void updateList(int action, int position) {
        //action 0 removes the post, any other action sets its status to 0
        if (action == 0) {
            postsList.remove(position);
        } else {
            postsList.get(position).setStatus(0);
        }
        groundAdapter.notifyDataSetChanged();
        if (postsList.size() == 0) {
            tvRefresh.setVisibility(View.VISIBLE);
            tvRefresh.setText("No post created yet,\n Create a new post!");
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.layout_add) {
            startActivity(new Intent(this, CreatePostActivity.class));
        } else if (id == R.id.tv_refresh) {
            // The label decides the action: "Refresh" reloads the current page, and any other
            // label opens post creation.
            if (tvRefresh.getText().toString().equalsIgnoreCase("refresh")) {
                getMyPosts(pageNumber);
            } else {
                startActivity(new Intent(this, CreatePostActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after it is checked, so each update from CreatePostActivity
        // triggers one reload.
        if (CreatePostActivity.isUpdateMyPosts) {
            getMyPosts(1);
        }
        CreatePostActivity.isUpdateMyPosts = false;
    }
}
