/*
 * Loads the matches of the player whose id is in PlayerProfileActivity.playersId, page by page
 * from a remote endpoint, and shows them in a RecyclerView. matchList is shared with the adapter,
 * so every change to it is followed by an adapter notify call. Loading starts in onViewCreated and
 * is triggered again by scrolling near the end, swiping to refresh, tapping the refresh text, or
 * changing the search text. Each request carries the page number and the current filter.
 * latestRequestId makes sure only the newest request's callback updates the list, pageNumber and
 * the loading indicators.
 */
package com.seldadex.app.ui.team.playerProfile.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Matches;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.team.playerProfile.PlayerProfileActivity;
import com.seldadex.app.ui.team.playerProfile.adapter.PlayerMatchesAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerMatchesFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view handed to onViewCreated; initViews looks up all child views through it.
     */
    private View view;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout frameLayoutProgress;
    private LinearLayoutManager linearLayoutManager;

    private TextView tvRefresh;
    private Dialog dialogLoader;
    private PlayerMatchesAdapter matchesAdapter;

    /**
     * True from the start of a request until its own callback runs. Scroll and swipe loads are
     * skipped while it is set, but search and the refresh text start a request regardless.
     */
    private boolean isApiCallOngoing = false;
    /**
     * Incremented by every getMatches call. A callback whose captured id no longer equals this
     * value belongs to a superseded request and returns at once.
     */
    private int latestRequestId = 0;

    private List<Matches.Msg> matchList;


    /**
     * Next page to request on scroll. A non-empty first page resets it to 1 and then adds one,
     * giving 2. Each further non-empty page adds one more.
     */
    private int pageNumber = 1;

    private SearchView searchView;
    /**
     * Current search text, sent as "filter" with every request. A change resets loading to page 1.
     */
    private String filter = "";

    public PlayerMatchesFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_details, container, false);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // initViews must run before the listeners are set up and before the first load, because
        // both use the views and matchList it creates.
        initLoader();
        initViews();
        initOnClickListeners();
        getMatches(pageNumber);
    }

    private void initViews() {
        matchList = new ArrayList<>();
        tvRefresh = view.findViewById(R.id.tv_refresh);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.layout_swipe);
        frameLayoutProgress = view.findViewById(R.id.fl_progress);
        searchView = view.findViewById(R.id.search_bar);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        matchesAdapter = new PlayerMatchesAdapter(getActivity(), matchList);
        recyclerView.setAdapter(matchesAdapter);

    }

    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);
        // The spinner is hidden straight away; the progress bar and overlay set in getMatches show
        // the loading instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing)
                getMatches(1);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll over a non-empty list can trigger the next page.
                if ((recyclerView.getAdapter().getItemCount() != 0) && (dy > 0)) {
                    int lastVisibleItemPosition;
                    lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Loads when one of the last five rows is visible. For example, with 20 rows
                    // the check is lastVisible > 15, so row 16 triggers it.
                    if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition > recyclerView.getAdapter().getItemCount() - 5) {
                        if (!isApiCallOngoing)
                            getMatches(pageNumber);
                    }
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke starts a new page-1 request. Older in-flight responses are then
                // dropped through latestRequestId.
                filter = s;
                getMatches(1);
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                getMatches(1);
                break;
        }
    }

    /**
     * Sends one request for the given page with the current filter. Page 1 replaces the list; any
     * other page appends to it.
     */
    private void getMatches(int page) {
        final int requestId = ++latestRequestId;
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);
        // An empty list shows the centred progress bar; otherwise the overlay is shown on top of
        // the existing rows.
        if (matchList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            frameLayoutProgress.setVisibility(View.VISIBLE);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", PlayerProfileActivity.playersId);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("filter", filter);
        ApiInterface apiInterface = ApiClient.getRetrofit("https://api.example/aps/").create(ApiInterface.class);
        Call<Matches> call = apiInterface.getPlayerMatches("application/json; charset=utf-8", jsonObject);
        call.enqueue(new Callback<Matches>() {
            @Override
            public void onResponse(Call<Matches> call, Response<Matches> response) {
                if (requestId != latestRequestId) return;
                try {
                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);
                    try {
                        if (response.code() == 200) {
                            // A non-200 HTTP code leaves the list and pageNumber unchanged.
                            if (response.body().getMsg().size() != 0) {
                                if (page == 1) {
                                    pageNumber = 1;
                                    matchList.clear();
                                    matchList.addAll(response.body().getMsg());
                                    matchesAdapter.notifyDataSetChanged();
                                    // Jumps back to the top because page 1 has just replaced the
                                    // previous contents, for example after a new filter.
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    int start = matchList.size();
                                    matchList.addAll(response.body().getMsg());
                                    // Inserted-range notify for appended pages. For example, with
                                    // 20 rows plus 10 new ones, it notifies start 20 and count 10.
                                    matchesAdapter.notifyItemRangeInserted(start, matchList.size() - start);
                                }

                                pageNumber = pageNumber + 1;
                            } else {
                                // An empty page 1 clears the list. An empty later page changes
                                // nothing, so pageNumber is not advanced and the next scroll asks
                                // for the same page again.
                                if (page == 1) {
                                    pageNumber = 1;
                                    matchList.clear();
                                    matchesAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // "No Data Found" appears only when the list is empty and the body reports
                    // code "200". Any other empty outcome shows the plain "Refresh" text.
                    if (matchList.size() == 0 && response.body() != null && "200".equalsIgnoreCase(response.body().getCode())) {
                        tvRefresh.setText("No Data Found! Refresh ");
                    } else {
                        tvRefresh.setText("Refresh ");
                    }
                    if (matchList.size() == 0) {
                        tvRefresh.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Matches> call, Throwable t) {
                // Stale failures are ignored like stale responses. A failure with rows already
                // shown keeps them and hides only the loaders.
                if (requestId != latestRequestId) return;
                isApiCallOngoing = false;
                progressBar.setVisibility(View.GONE);
                frameLayoutProgress.setVisibility(View.GONE);
                if (matchList.size() == 0) {
                    tvRefresh.setText("Refresh ");
                    tvRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initLoader() {
        dialogLoader = new Dialog(getActivity());
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }


    public void showToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }
}
