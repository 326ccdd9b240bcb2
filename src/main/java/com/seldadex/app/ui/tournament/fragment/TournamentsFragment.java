/*
 * Lists the user's tournaments, loaded one page at a time. When the view is created, the loader
 * dialog, views and listeners are set up and page 1 is requested. getTeams posts fb_id and page to
 * the server. A reply for page 1 replaces the list; any later page is appended, and pageNumber
 * advances after each non-empty reply. The flag isApiCallOngoing stops swipe-refresh and
 * scroll-triggered loads from overlapping a request still in flight. tournamentAction sends a
 * delete request and updates only the dialog, a toast and the empty-state label.
 */
package com.seldadex.app.ui.tournament.fragment;

import android.app.Dialog;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.TournamentList;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.tournament.adapter.TournamentsAdapter;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TournamentsFragment extends Fragment implements View.OnClickListener {

    private TextView tvRefresh;
    private ProgressBar progressBar;
    private FrameLayout frameLayoutProgress;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private SharedPrefesHelper sharedPrefesHelper;
    private TournamentsAdapter tournamentsAdapter;
    private List<TournamentList.Msg> tournamentsList;
    private View view;
    private Dialog dialogLoader;
    /**
     * Set true at the start of every request. It is reset only inside a callback that gets past
     * its activity checks.
     */
    private boolean isApiCallOngoing = false;
    /**
     * The next page to request. It stays 1 until a non-empty reply arrives.
     */
    private int pageNumber = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tournaments, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initLoader();
        initViews();
        initOnClickListeners();
        // pageNumber is still 1 at this point, so the first load fetches page 1.
        getTeams(pageNumber);
    }

    private void initViews() {
        tournamentsList = new ArrayList<>();
        tvRefresh = (TextView) view.findViewById(R.id.tv_refresh);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_swipe);
        frameLayoutProgress = (FrameLayout) view.findViewById(R.id.fl_progress);

        sharedPrefesHelper = new SharedPrefesHelper(getActivity());

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        tournamentsAdapter = new TournamentsAdapter(getActivity(), this, tournamentsList);
        recyclerView.setAdapter(tournamentsAdapter);
    }

    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once; getTeams shows its own progress views instead.
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing)
                getTeams(1);

        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no rows there is nothing to measure, so no load is triggered on an empty
                // list.
                if (recyclerView.getAdapter().getItemCount() == 0) return;
                if (dy > 0) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Loads when scrolling down near the end. Example: with 20 rows the threshold
                    // is 15, so once row 16 becomes the last visible row, pageNumber is requested,
                    // provided no request is in flight.
                    if (lastVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition > recyclerView.getAdapter().getItemCount() - 5 && !isApiCallOngoing) {
                        getTeams(pageNumber);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int color = view.getId();
        switch (color) {
            case R.id.tv_refresh:
                // Unlike swipe-refresh, this does not check isApiCallOngoing, so it can start a
                // page-1 request while another is still pending.
                getTeams(1);
                break;
        }
    }

    private void getTeams(int pageNo) {
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);
        // An empty list shows the full progress bar; otherwise the frameLayoutProgress overlay
        // appears above the rows already shown.
        if (tournamentsList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            frameLayoutProgress.setVisibility(View.VISIBLE);
        }

        JsonObject map = new JsonObject();
        map.addProperty("fb_id", sharedPrefesHelper.getFbId());
        map.addProperty("page", pageNo);
        ApiInterface api = ApiClient.getRetrofit("https://api.example/reels/aps/").create(ApiInterface.class);
        retrofit2.Call<TournamentList> tournamentsCall = api.getTournaments("application/json; charset=utf-8", map);
        tournamentsCall.enqueue(new Callback<TournamentList>() {
            @Override
            public void onResponse(Call<TournamentList> call, Response<TournamentList> response) {
                try {
                    // If the fragment has been detached, getActivity() returns null and the
                    // exception is caught by the outer catch, which ends the callback without
                    // touching the UI.
                    if (getActivity().isDestroyed()) {
                        return;
                    }
                    Log.d("onResponse: ", new Gson().toJson(response.body()));
                    if (getActivity().getSupportFragmentManager().isDestroyed()) {
                        return;
                    } else {
                        // Reset before the body is parsed, so a parse failure below still allows
                        // later loads.
                        isApiCallOngoing = false;
                        progressBar.setVisibility(View.GONE);
                        frameLayoutProgress.setVisibility(View.GONE);

                        try {
                            // Any other HTTP status leaves the list and pageNumber unchanged.
                            if (response.code() == 200) {
                                if (response.body().getMsg().size() != 0) {
                                    // Example: a page-1 reply sets pageNumber to 1, replaces the
                                    // rows, and the increment below makes the next scroll request
                                    // page 2.
                                    if (pageNo == 1) {
                                        pageNumber = 1;
                                        tournamentsList.clear();
                                        tournamentsList.addAll(response.body().getMsg());
                                        tournamentsAdapter.notifyDataSetChanged();
                                        recyclerView.scrollToPosition(0);
                                    } else {
                                        // Example: 10 rows and 10 new items give
                                        // notifyItemRangeInserted(10, 10), so only the new rows
                                        // are bound.
                                        int start = tournamentsList.size();
                                        tournamentsList.addAll(response.body().getMsg());
                                        tournamentsAdapter.notifyItemRangeInserted(start, tournamentsList.size() - start);
                                    }
                                    // Advances only after a non-empty page. An empty later page
                                    // leaves pageNumber unchanged, so scrolling near the end
                                    // requests the same page again.
                                    ++pageNumber;
                                } else {
                                    // An empty page 1 clears the stale rows; an empty later page
                                    // changes nothing.
                                    if (pageNo == 1) {
                                        pageNumber = 1;
                                        tournamentsList.clear();
                                        tournamentsAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Errors such as a null body are logged here, and the label and
                            // visibility updates below still run.
                            e.printStackTrace();
                        }

                        // "No Data found!" appears only when the list is empty and the body's own
                        // code is "200". A null body is treated as a code other than "200".
                        if (tournamentsList.size() == 0 && response.body() != null && response.body().getCode().equalsIgnoreCase("200")) {
                            tvRefresh.setText("No Data found! Refresh ");
                        } else {
                            tvRefresh.setText("Refresh ");
                        }

                        // The refresh label is shown only while there are no rows to display.
                        if (tournamentsList.size() == 0) {
                            tvRefresh.setVisibility(View.VISIBLE);
                        } else {
                            tvRefresh.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<TournamentList> call, Throwable t) {
                // Unlike onResponse, this checks getActivity() for null before using it.
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().getSupportFragmentManager().isDestroyed()) {
                    return;
                } else {
                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);
                    // A failed load keeps the rows already shown; the refresh label appears only
                    // if none exist.
                    if (tournamentsList.size() == 0) {
                        tvRefresh.setVisibility(View.VISIBLE);
                    } else {
                        tvRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Sends a delete request for the given tournament id. The position argument is not used in
     * this method, and tournamentsList is not changed here.
     */
    public void tournamentAction(String id, Integer position) {
        JsonObject map = new JsonObject();
        map.addProperty("fb_id", sharedPrefesHelper.getFbId());
        map.addProperty("tournamentId", id);
        ApiInterface api = ApiClient.getRetrofit("https://api.example/reels/aps/").create(ApiInterface.class);
        retrofit2.Call<ResponseBody> deleteCall = api.deleteTournament("application/json; charset=utf-8", map);

        deleteCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The loader dialog is dismissed on any reply. Only HTTP 200 shows the success
                // toast; any other status shows no message.
                dialogLoader.dismiss();
                if (response.code() == 200) {
                    showToast("Tournament removed successfully!");
                }
                // The empty-state label is based on the current tournamentsList, which this
                // request does not modify.
                if (tournamentsList.size() == 0) {
                    tvRefresh.setText("No Data found! Refresh ");
                    tvRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure always shows the retry toast, along with the same empty-state
                // check as a reply.
                dialogLoader.dismiss();
                showToast("Action failed! Please try again");
                if (tournamentsList.size() == 0) {
                    tvRefresh.setText("No Data found! Refresh ");
                    tvRefresh.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Built once, before any request, so both delete callbacks have a dialog to dismiss. Setting
     * it non-cancelable means the user cannot close it by pressing back or tapping outside it.
     */
    private void initLoader() {
        dialogLoader = new Dialog(getActivity());
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature has to come before setContentView; Android rejects it once content
        // has been set.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);

    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Rebinds every row whenever the fragment resumes; any exception thrown while doing so
            // is ignored.
            tournamentsAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }


}
