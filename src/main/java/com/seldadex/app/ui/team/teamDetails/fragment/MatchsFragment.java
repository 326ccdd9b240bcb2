/*
 * Shows the selected team's matches as a paged, searchable list fetched from a remote JSON API.
 * After the views are built, getMatches posts the team id, the page number and the search filter.
 * Its callback either replaces the list (page 1) or appends to it (later pages), then advances
 * pageNumber. The text button, swipe-to-refresh, the search box and scrolling near the end all
 * call getMatches. Each request is numbered, and only the most recent one may touch the list or
 * the progress and refresh views.
 */
package com.seldadex.app.ui.team.teamDetails.fragment;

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
import com.seldadex.app.ui.team.teamDetails.adapter.TeamMatchesAdapter;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchsFragment extends Fragment implements View.OnClickListener {

    private View view;
    private ProgressBar progressBar;
    private Dialog dialogLoader;
    private LinearLayoutManager linearLayoutManager;
    private TextView tvRefresh;
    private RecyclerView recyclerView;
    private TeamMatchesAdapter matchesAdapter;
    private List<Matches.Msg> matchList;
    /**
     * Only the swipe and scroll listeners check this, so they do not start a second request while
     * one is pending. It is set before each request and cleared in both callbacks of the latest
     * request.
     */
    private boolean isApiCallOngoing = false;
    /**
     * Incremented for every request. Each callback compares the id it captured with this value and
     * returns early if they differ. For example, typing "a" and then "ab" starts requests 1 and 2,
     * and a late reply to request 1 is dropped.
     */
    private int latestRequestId = 0;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout frameLayoutProgress;
    /**
     * Page to request on the next scroll load. It is reset to 1 when page 1 comes back and
     * incremented after every non-empty page.
     */
    private int pageNumber = 1;
    /**
     * Search text sent with every request. It starts empty and is replaced on each query change.
     */
    private String filter = "";
    private SearchView searchView;

    public MatchsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_details, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = view;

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

        // Kept in a field because the scroll listener reads the last visible position from it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built over matchList itself. Callbacks therefore change matchList in
        // place and then notify the adapter, rather than handing it a new list.
        matchesAdapter = new TeamMatchesAdapter(getActivity(), matchList);
        recyclerView.setAdapter(matchesAdapter);
    }


    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once; getMatches shows its own progress views
            // instead.
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing) {
                getMatches(1);
            }
        });

        // Load the next page when the list is scrolled close to its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example of the threshold below: with 20 items, a load starts once the last
                // visible position is above 15. Only downward scrolls (dy > 0) count, and -1 means
                // no item is visible yet.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    if (dy > 0) {
                        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                        if (lastVisiblePosition != -1) {
                            if (lastVisiblePosition > recyclerView.getAdapter().getItemCount() - 5 && !isApiCallOngoing) {
                                // After each non-empty page, pageNumber already names the
                                // following page.
                                getMatches(pageNumber);
                            }
                        }
                    }
                }
            }
        });

        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; the list already
                // follows every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter = newText;
                // Each change restarts from page 1 without checking isApiCallOngoing. The new
                // request id makes any pending reply stale.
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

    private void getMatches(int page) {
        // Captured in a final local so both callbacks can compare it with latestRequestId.
        final int requestId = ++latestRequestId;
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);
        // An empty list gets the full progress bar. Otherwise the overlay frame is shown so
        // existing rows stay visible.
        if (matchList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            frameLayoutProgress.setVisibility(View.VISIBLE);
        }

        JsonObject params = new JsonObject();
        // TeamsAdapter.selectedTeam must be set before this runs, because getId() is called on it.
        params.addProperty("teamId", TeamsAdapter.selectedTeam.getId());
        params.addProperty("page", page);
        params.addProperty("filter", filter);

        ApiInterface apiInterface = ApiClient.getRetrofit("https://api.example/aps/").create(ApiInterface.class);
        Call<Matches> call = apiInterface.getTeamMatches("application/json; charset=utf-8", params);
        call.enqueue(new Callback<Matches>() {
            @Override
            public void onResponse(@NonNull Call<Matches> call, @NonNull Response<Matches> response) {
                // A stale reply returns here without clearing isApiCallOngoing, which the newer
                // request set and will clear itself.
                if (requestId != latestRequestId) return;
                try {
                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);
                    try {
                        // Any other status code leaves the list unchanged. A missing body or
                        // message list throws and is caught by the inner catch, and the label
                        // logic below still runs.
                        if (response.code() == 200) {
                            if (response.body().getMsg().size() != 0) {
                                // Page 1 replaces the list and scrolls to the top. pageNumber is
                                // set to 1 here and becomes 2 just below.
                                if (page == 1) {
                                    pageNumber = 1;
                                    matchList.clear();
                                    matchList.addAll(response.body().getMsg());
                                    matchesAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    // Example: with 20 rows and 10 new ones,
                                    // notifyItemRangeInserted(20, 10) is called.
                                    int previousSize = matchList.size();
                                    matchList.addAll(response.body().getMsg());
                                    matchesAdapter.notifyItemRangeInserted(previousSize, matchList.size() - previousSize);
                                }
                                pageNumber++;
                            } else {
                                // An empty later page changes nothing, so pageNumber stays put and
                                // the next scroll near the end asks for the same page again.
                                if (page == 1) {
                                    pageNumber = 1;
                                    matchList.clear();
                                    matchesAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The "No Data Found" wording needs an empty list and a body code of "200".
                    // Empty lists after other replies get the plain refresh label.
                    if (matchList.size() == 0 && response.body() != null && "200".equalsIgnoreCase(response.body().getCode())) {
                        tvRefresh.setText("No Data Found! Refresh ");

                    } else {
                        tvRefresh.setText("Refresh ");
                    }
                    // The refresh label only appears over an empty list; with rows on screen, it
                    // stays hidden.
                    if (matchList.size() == 0) {
                        tvRefresh.setVisibility(View.VISIBLE);
                    }

                } catch (Exception ex) {
                    // You can freely ignore
                }
            }

            @Override
            public void onFailure(@NonNull Call<Matches> call, @NonNull Throwable t) {
                if (requestId != latestRequestId) return;
                isApiCallOngoing = false;
                progressBar.setVisibility(View.GONE);
                frameLayoutProgress.setVisibility(View.GONE);
                // On failure, existing rows are kept, and the refresh label is shown only if there
                // is nothing to display.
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
        // requestWindowFeature is called before setContentView, as Android requires window
        // features to be requested before content is added.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
