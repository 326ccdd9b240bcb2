/*
 * Shows the match list for the series whose id comes in the "series_id" argument, fetched over
 * Retrofit and drawn in a RecyclerView. onViewCreated binds the views, wires the tap and swipe
 * triggers and starts the first fetch. A CountDownTimer started in onResume and cancelled in
 * onPause repeats the fetch on each tick. getMatches shows a progress view and enqueues the
 * request; its callback replaces the list contents, hides the progress views and decides whether
 * the refresh label shows "No Data found! " or "Refresh ". matchList, isApiCallOngoing and the
 * progress views are shared between the triggers and the callback.
 */
package com.seldadex.app.ui.ipl.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldadex.app.R;
import com.seldadex.app.model.ResultData;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.ipl.adapter.ResultsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IplFragment extends Fragment implements View.OnClickListener {

    private View view;
    private TextView tvRefresh;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Holds the rows on screen. The same object is passed to the adapter in initViews, and it is
     * later cleared and refilled in place, never reassigned.
     */
    private List<ResultData.Datum> matchList;
    private LinearLayoutManager linearLayoutManager;
    private ResultsAdapter matchesAdapter;
    /**
     * Set true when a request is enqueued and set false only when its callback runs on a live
     * activity; only the swipe handler checks it before fetching.
     */
    private boolean isApiCallOngoing = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout frameLayoutProgress;
    /**
     * Created in initViews, so it exists only after onViewCreated; started in onResume and
     * cancelled in onPause and onDestroy.
     */
    private CountDownTimer countDownTimerHint;


    public IplFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_results, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initViews();
        initOnClickListeners();
        getMatches();
    }

    private void initViews() {
        matchList = new ArrayList<>();
        tvRefresh = view.findViewById(R.id.tv_refresh);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.layout_swipe);
        frameLayoutProgress = view.findViewById(R.id.fl_progress);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        matchesAdapter = new ResultsAdapter(getActivity(), matchList, 3);
        recyclerView.setAdapter(matchesAdapter);

        // Reloads the matches every 5 seconds while the fragment is resumed
        countDownTimerHint = new CountDownTimer(1000000000, 5000) {
            public void onTick(long millisUntilFinished) {
                // A total of 1,000,000,000 ms (about 11.6 days) keeps the timer ticking every
                // 5,000 ms until it is cancelled; each tick posts getMatches to the UI thread.
                getActivity().runOnUiThread(() -> getMatches());
            }

            public void onFinish() {
            }
        };
    }


    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The fragment's own progress views show the loading, so the swipe spinner is hidden
            // at once; a swipe while a request is pending does nothing more.
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing) {
                getMatches();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_refresh:
                getMatches();
                break;
            default:
                break;
        }
    }


    private void getMatches() {
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);
        // With no rows yet the full progress bar shows; with rows already listed the overlay frame
        // shows instead, so the old list stays visible during the reload.
        if (matchList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            frameLayoutProgress.setVisibility(View.VISIBLE);
        }
        Log.d("getMatches: ", getArguments().getString("series_id"));
        // Requires arguments holding "series_id". The call is enqueued, so the callbacks below run
        // later and may find the fragment detached.
        ApiClient.getRetrofit("http://203.0.113.10/webservices/").create(ApiInterface.class).iplSeriesMatches(getArguments().getString("series_id"))
                .enqueue(new Callback<ResultData>() {
                    @Override
                    public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                        try {
                            // Skips all UI work once the activity or its fragment manager is
                            // destroyed; the outer catch discards any exception thrown here, such
                            // as when getActivity() returns null.
                            if (!getActivity().isDestroyed() && !getActivity().getSupportFragmentManager().isDestroyed()) {
                                isApiCallOngoing = false;
                                progressBar.setVisibility(View.GONE);
                                frameLayoutProgress.setVisibility(View.GONE);
                                try {
                                    if (response.code() == 200) {
                                        // A 200 whose body or data list is null throws inside this
                                        // try and leaves the previous rows untouched.
                                        matchList.clear();
                                        matchList.addAll(response.body().getData());
                                        matchesAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Example: a 200 with zero items shows "No Data found! ". A 500 on
                                // first load leaves the list empty, so the text becomes "Refresh "
                                // and the check below shows it. When rows are already present the
                                // label stays hidden.
                                if (response.code() == 200 && matchList.size() == 0) {
                                    tvRefresh.setText("No Data found! ");
                                    tvRefresh.setVisibility(View.VISIBLE);
                                } else {
                                    tvRefresh.setText("Refresh ");
                                }
                                if (matchList.size() == 0) {
                                    tvRefresh.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultData> call, Throwable t) {
                        // On failure the rows already shown are kept, and the label comes back
                        // only when there are none.
                        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().getSupportFragmentManager().isDestroyed()) {
                            isApiCallOngoing = false;
                            progressBar.setVisibility(View.GONE);
                            frameLayoutProgress.setVisibility(View.GONE);
                            tvRefresh.setText("Refresh ");
                            if (matchList.size() == 0) {
                                tvRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the fragment is not in the foreground; onResume restarts the same
        // timer from its full duration.
        countDownTimerHint.cancel();
    }


    @Override
    public void onResume() {
        super.onResume();
        countDownTimerHint.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimerHint.cancel();
    }
}
