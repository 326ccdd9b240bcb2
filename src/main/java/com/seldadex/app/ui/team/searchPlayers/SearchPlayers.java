/*
 * Lets the user search players by text, showing paged results from a remote API in a RecyclerView
 * and loading more pages as the list scrolls. The fields teamsList, filter, pageNumber and
 * isApiCallOngoing are shared by the listeners and the Retrofit callbacks, and the callbacks use
 * them to decide whether to replace, append or discard a response. onCreate must run initViews
 * before initOnClickListeners and the first searchPlayer, because those read the views and the
 * list. Tapping the add row stores the typed text in the static name, sets isToAdd to true and
 * finishes.
 */
package com.seldadex.app.ui.team.searchPlayers;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ads.NativeAdHelper;
import com.seldadex.app.model.Players;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPlayers extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView tvRefresh;
    /**
     * Backing list handed to SearchAdapter by reference; it is changed in place, so each change is
     * followed by a notify call.
     */
    private List<Players.Msg> teamsList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set when a request starts and cleared in both callbacks; it stops scroll and swipe loads
     * from stacking, but query changes and the refresh tap ignore it.
     */
    private boolean isApiCallOngoing = false;
    private SearchAdapter teamsAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout frameLayoutProgress;
    private SearchView searchView;
    private ImageView imageViewBack;
    /**
     * Current query text, sent with every request and compared with each request's snapshot to
     * drop responses for an older query.
     */
    private String filter = "";
    /**
     * Static, so the value is still readable after this activity has finished.
     */
    public static String name;
    public static boolean isToAdd;
    /**
     * Next page to request: a non-empty page 1 resets it to 1 and then increments it, so the next
     * scroll load asks for page 2.
     */
    private int pageNumber = 1;
    private Dialog dialogLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initLoader();
        initViews();
        initOnClickListeners();
        searchPlayer(pageNumber);
        NativeAdHelper.initNativeAd(this);
    }

    private void initViews() {
        teamsList = new ArrayList<>();
        tvRefresh = findViewById(R.id.tv_refresh);
        imageViewBack = findViewById(R.id.iv_back);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout = findViewById(R.id.layout_swipe);
        frameLayoutProgress = findViewById(R.id.fl_progress);
        searchView=findViewById(R.id.search_bar);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        teamsAdapter = new SearchAdapter(this, teamsList);
        recyclerView.setAdapter(teamsAdapter);
        // Reset on every creation so an add from an earlier visit does not carry over.
        isToAdd=false;
    }

    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; searchPlayer shows its own progress views
            // instead.
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing) {
                searchPlayer(1);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page when scrolling down near the end of the list
                if (recyclerView.getAdapter().getItemCount() != 0 && dy > 0) {
                    int visibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Loads when the last visible position is among the last four: with 20 items,
                    // 20 - 5 = 15, so positions 16 to 19 trigger it.
                    if (visibleItemPosition != RecyclerView.NO_POSITION &&
                            visibleItemPosition > recyclerView.getAdapter().getItemCount() - 5) {
                        if (!isApiCallOngoing)
                            searchPlayer(pageNumber);
                    }
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke starts a fresh page-1 search; responses for earlier text are
                // discarded in onResponse by the filter comparison.
                filter=newText;
                if(!newText.isEmpty()){
                    findViewById(R.id.layout_add).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_add)).setText("  ADD \""+newText+"\"");
                }else{
                    findViewById(R.id.layout_add).setVisibility(View.GONE);
                }
                if (!filter.isEmpty()) {
                    searchPlayer(1);
                } else {
                    // An empty query clears the results locally without a request.
                    teamsList.clear();
                    teamsAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        findViewById(R.id.layout_add).setOnClickListener(v -> {
            // The add row is visible only for non-empty text, so name receives the typed query.
            name=filter;
            isToAdd=true;
            finish();
        });

        imageViewBack.setOnClickListener(v->finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                searchPlayer(1);
                break;
        }
    }



    /**
     * Requests one page for the current filter and, on a 200 response for a query that still
     * matches, replaces the list (page 1) or appends to it (later pages).
     */
    private void searchPlayer(final int page) {
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);
        // The full progress bar is shown only for an empty list; otherwise the overlay frame keeps
        // the existing rows visible.
        if (teamsList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            frameLayoutProgress.setVisibility(View.VISIBLE);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("filter", filter);
        // Snapshot of the query this request was sent with, checked against filter when the
        // response arrives.
        final String requestFilter = filter;

        Call<Players> call = ApiClient.getRetrofit("https://api.example/aps/").create(ApiInterface.class).
                searchPlayer("application/json; charset=utf-8", jsonObject);
        call.enqueue(new Callback<Players>() {
            @Override
            public void onResponse(Call<Players> call, Response<Players> response) {
                try {
                    // Logs the parsed body as JSON.
                    Log.d("onResponse: ", new Gson().toJson(response.body()));
                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);
                    try {
                        // Responses other than 200, or for a query that has since changed, leave
                        // the list untouched.
                        if (response.code() == 200 && requestFilter.equals(filter)) {
                            if (response.body().getMsg().size() != 0) {
                                if (page == 1) {
                                    pageNumber = 1;
                                    teamsList.clear();
                                    teamsList.addAll(response.body().getMsg());
                                    teamsAdapter.notifyDataSetChanged();
                                    // A new page 1 replaces all rows, so the view jumps back to
                                    // the top.
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    int start = teamsList.size();
                                    teamsList.addAll(response.body().getMsg());
                                    // Only the appended range is announced: with 20 rows and 10
                                    // new ones, positions 20 to 29 are inserted.
                                    teamsAdapter.notifyItemRangeInserted(start, response.body().getMsg().size());
                                }
                                pageNumber = pageNumber + 1;
                            } else {
                                // An empty later page leaves the list and pageNumber unchanged, so
                                // the next scroll asks for the same page again.
                                if (page == 1) {
                                    pageNumber = 1;
                                    teamsList.clear();
                                    teamsAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The refresh prompt appears only when nothing is listed.
                    if (teamsList.size() == 0) {
                        tvRefresh.setVisibility(View.VISIBLE);
                    } else {
                        tvRefresh.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Players> call, Throwable t) {
                // Clearing the flag lets later scroll or swipe loads start after a failed request.
                isApiCallOngoing = false;
                progressBar.setVisibility(View.GONE);
                frameLayoutProgress.setVisibility(View.GONE);
                if (teamsList.size() == 0) {
                    tvRefresh.setVisibility(View.VISIBLE);
                } else {
                    tvRefresh.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initLoader() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature has to be called before setContentView, so this order is required.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String message) {
        // Shows the message briefly in this activity's context.
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
