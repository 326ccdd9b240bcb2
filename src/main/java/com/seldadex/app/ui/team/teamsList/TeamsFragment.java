/*
 * Shows one tab's list of teams, loaded page by page from the backend, with pull-to-refresh,
 * loading of more pages while scrolling and a search box that restarts from page 1 with the typed
 * filter. onViewCreated sets up the loader dialog, views and listeners in that order and then asks
 * for page 1. Every request goes through getTeams, which tags it with an increasing id so that
 * only the newest reply or failure touches the list and views. The "position" argument selects
 * both the adapter mode and the request type. teamsList is changed in place because the adapter
 * holds the same list.
 */
package com.seldadex.app.ui.team.teamsList;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Teams;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.team.createTeam.CreateTeamActivity;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamsFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view passed to onViewCreated; initViews finds its children through it.
     */
    private View view;

    private List<Teams.Msg> teamsList;
    private TeamsAdapter teamsAdapter;
    private SharedPrefesHelper sharedPrefesHelper;
    private RecyclerView recyclerView;
    private FrameLayout frameLayoutProgress;
    private Dialog dialogLoader;
    /**
     * Set at the start of getTeams and cleared only by the callback of the newest request.
     * Scrolling and swipe do not start a request while it is set, but search, the refresh label
     * and onResume do not check it.
     */
    private boolean isApiCallOngoing = false;
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private TextView tvRefresh;
    private SearchView searchView;
    //0 my Team
    //1 opponentTeams

    private String filter = "";

    /**
     * Static, so it is shared by every instance; when true, each onResume reloads page 1, and
     * nothing here sets it back to false.
     */
    public static boolean isFromAddTeam = false;
    /**
     * Next page that scrolling asks for. A non-empty page-1 reply resets it to 1 and then adds
     * one, giving 2; each non-empty later page adds one more. An empty later page leaves it
     * unchanged, so scrolling near the end asks for that page again.
     */
    private int pageNumber = 1;
    /**
     * Id of the most recent request; responses to older requests are ignored.
     */
    private int latestRequestId = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teams, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initLoader();
        initViews();
        initOnClickListeners();
        // First load always starts from page 1.
        getTeams(1);
    }

    private void initViews() {
        teamsList = new ArrayList<>();
        tvRefresh = view.findViewById(R.id.tv_refresh);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.layout_swipe);
        frameLayoutProgress = view.findViewById(R.id.fl_progress);
        searchView = view.findViewById(R.id.search_bar);
        sharedPrefesHelper = new SharedPrefesHelper(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Position "0" gives adapter mode 0 and any other position gives 1. getArguments() must be
        // non-null and hold "position", otherwise this throws.
        teamsAdapter = new TeamsAdapter(getActivity(), teamsList, !getArguments().getString("position").equalsIgnoreCase("0") ? 1 : 0);
        recyclerView.setAdapter(teamsAdapter);
    }

    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once because getTeams shows its own progress views; a
            // swipe made while a request runs does nothing.
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing) {
                getTeams(1);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page only while scrolling down and the last visible item is
                // within the final four. With 20 items, count - 5 is 15, so positions 16 to 19
                // trigger a request.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    if (dy > 0) {
                        int position = linearLayoutManager.findLastVisibleItemPosition();
                        if (position != -1) {
                            if (position > recyclerView.getAdapter().getItemCount() - 5) {
                                if (!isApiCallOngoing) {
                                    getTeams(pageNumber);
                                }
                            }
                        }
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
                filter = s;
                // Each keystroke sends a page-1 request even if one is running; the request id
                // makes only the reply to the last keystroke count.
                getTeams(1);
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_refresh) {
            // The label's text selects the action: once onResponse has set "Add New Team ", a tap
            // opens the create-team screen; otherwise it reloads page 1.
            if (tvRefresh.getText().toString().contains("Add New Team ")) {
                startActivity(new Intent(getActivity(), CreateTeamActivity.class));
            } else {
                getTeams(1);
            }
        }
    }

    private void getTeams(int page) {
        // Captured by both callbacks. A later getTeams call raises latestRequestId, so an older
        // callback returns early and leaves the list, the views and isApiCallOngoing alone.
        final int requestId = ++latestRequestId;
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);
        // tv_no_data belongs to the host activity's layout, not to this fragment's view.
        getActivity().findViewById(R.id.tv_no_data).setVisibility(View.GONE);
        // The full progress bar appears only while the list is empty; with items already shown,
        // the overlay frame is used instead.
        if (teamsList.size() == 0)
            progressBar.setVisibility(View.VISIBLE);
        else
            frameLayoutProgress.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        // Position "0" maps to "my", "1" to "opponent", and any other value to "all". The body
        // also carries fb_id, page and filter.
        if (getArguments().getString("position").equalsIgnoreCase("0")) {
            jsonObject.addProperty("type", "my");
        } else if (getArguments().getString("position").equalsIgnoreCase("1")) {
            jsonObject.addProperty("type", "opponent");
        } else {
            jsonObject.addProperty("type", "all");
        }
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("filter", filter);

        ApiInterface apiInterface = ApiClient.getRetrofit("https://backend.example/aps/").create(ApiInterface.class);
        Call<Teams> call = apiInterface.getTeams("application/json; charset=utf-8", jsonObject);
        // enqueue sends the request in the background, and Retrofit on Android delivers the
        // callback on the main thread, so the views can be touched there.
        call.enqueue(new Callback<Teams>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<Teams> call, @NonNull Response<Teams> response) {
                try {
                    if (requestId != latestRequestId) {
                        return;
                    }
                    // The callback may arrive after the screen is gone; if the fragment is
                    // detached, getActivity() is null and the outer catch swallows the
                    // resulting exception.
                    if (getActivity().isDestroyed()) {
                        return;
                    }
                    Log.d("onResponse: ", new Gson().toJson(response.body()));
                    if (getActivity().getSupportFragmentManager().isDestroyed()) {
                        return;
                    }

                    // Cleared only after the reply is known to be the newest and the activity is
                    // alive, which lets scrolling and swipe start requests again.
                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);
                    try {
                        // Only HTTP 200 changes the list. A null body throws inside this inner
                        // try, and the catch lets the label handling below still run.
                        if (response.code() == 200) {
                            if (response.body().getMsg().size() != 0) {
                                // Page 1 replaces the list and scrolls to the top; later pages
                                // append and announce only the new range. With 20 items and 10 new
                                // ones, this notifies an insert at 20 with a count of 10.
                                if (page == 1) {
                                    pageNumber = 1;
                                    teamsList.clear();
                                    teamsList.addAll(response.body().getMsg());
                                    teamsAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    int oldSize = teamsList.size();
                                    teamsList.addAll(response.body().getMsg());
                                    teamsAdapter.notifyItemRangeInserted(oldSize, teamsList.size() - oldSize);
                                }
                                pageNumber = pageNumber + 1;
                            } else {
                                // An empty page 1, such as a search with no matches, clears the
                                // list; an empty later page changes nothing.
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

                    if (getArguments().getString("position").equalsIgnoreCase("0")) {
                        // The body code is compared as a string, so "Add New Team " appears only
                        // on a successful empty response for the "0" tab; a null body shows
                        // "Refresh ".
                        if (teamsList.size() == 0 && response.body() != null && response.body().getCode().equalsIgnoreCase("200")) {
                            tvRefresh.setText("Add New Team ");
                            getActivity().findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
                        } else
                            tvRefresh.setText("Refresh ");
                    }


                    // An empty list shows the label; otherwise both the label and the activity's
                    // no-data view are hidden.
                    if (teamsList.size() == 0)
                        tvRefresh.setVisibility(View.VISIBLE);
                    else {
                        tvRefresh.setVisibility(View.GONE);
                        getActivity().findViewById(R.id.tv_no_data).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // the fragment may already be detached; ignore the response
                }

            }

            @Override
            public void onFailure(@NonNull Call<Teams> call, @NonNull Throwable t) {
                try {
                    // Same stale-reply check as onResponse. Here getActivity() is also checked for
                    // null, so a detached fragment returns quietly instead of throwing.
                    if (requestId != latestRequestId) {
                        return;
                    }
                    if (getActivity() != null) {
                        if (getActivity().isDestroyed()) {
                            return;
                        }
                    } else {
                        return;
                    }
                    if (getActivity().getSupportFragmentManager().isDestroyed()) {
                        return;
                    }

                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);

                    // With items already shown, a failed next-page load only hides the progress
                    // views; scrolling can then ask for the same pageNumber again.
                    if (teamsList.size() == 0) {
                        tvRefresh.setText("Refresh ");
                        tvRefresh.setVisibility(View.VISIBLE);
                    } else {
                        tvRefresh.setVisibility(View.GONE);
                        getActivity().findViewById(R.id.tv_no_data).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void initLoader() {
        // Builds a transparent, untitled dialog that the user cannot cancel. requestWindowFeature
        // has to run before setContentView, as Android requires.
        dialogLoader = new Dialog(getActivity());
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each return to this screen while the static flag is set.
        if (isFromAddTeam) {
            getTeams(1);
        }
        // Redraws the current rows; any exception, such as one thrown before initViews has run, is
        // swallowed.
        try {
            teamsAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

}
