/*
 * Shows a points table for the series named by the "series_id" argument and keeps it current. The
 * table is fetched once when the view is created and then on every tick of a five-second timer
 * that runs between onResume and onPause. Each HTTP 200 response replaces the contents of
 * matchList, the list the adapter was built with, so notifyDataSetChanged is enough to redraw it.
 */
package com.seldadex.app.ui.ipl.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.model.PointsTable;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.ipl.adapter.PointsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsFragment extends Fragment {

    private View view;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private PointsAdapter pointsAdapter;
    /**
     * Shared with pointsAdapter; only its contents change.
     */
    private List<PointsTable.Datum> matchList;
    private CountDownTimer countDownTimerHint;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_points, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initViews();
        getMatches();
    }

    private void initViews() {
        matchList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.rv_batsman_a);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        pointsAdapter = new PointsAdapter(getActivity(), matchList);
        recyclerView.setAdapter(pointsAdapter);
        // Ticks every 5000 ms over 1,000,000,000 ms, so at most 200,000 refreshes per run;
        // onFinish does nothing.
        countDownTimerHint = new CountDownTimer(1000000000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getActivity().runOnUiThread(() -> {
                    getMatches();
                });
            }

            @Override
            public void onFinish() {

            }
        };
    }

    private void getMatches() {
        ApiInterface apiInterface = ApiClient.getRetrofit("http://203.0.113.10/webservices/").create(ApiInterface.class);
        apiInterface.pointsTable(getArguments().getString("series_id")).enqueue(new Callback<PointsTable>() {
            @Override
            public void onResponse(Call<PointsTable> call, Response<PointsTable> response) {
                try {
                    // Responses can arrive after the screen is gone; if the activity or its
                    // fragment manager is destroyed, or checking them throws, the response is
                    // dropped before any view is touched.
                    if (getActivity().isDestroyed() || getActivity().getSupportFragmentManager().isDestroyed()) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }


                try {
                    // Only HTTP 200 replaces the table; any other status leaves the previous rows
                    // on screen.
                    if (response.code() == 200) {

                        matchList.clear();
                        matchList.addAll(response.body().getData());
                        pointsAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored; the table keeps its rows and the next tick retries.
            @Override
            public void onFailure(Call<PointsTable> call, Throwable t) {

            }
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops polling while paused; onResume starts a fresh run.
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
