/*
 * Shows a live cricket scorecard for the match named by the "matchId" argument, as a list of
 * innings plus a result line. A timer built in initViews ticks every 5000 ms while the fragment is
 * resumed, and each tick, like a swipe to refresh, calls getIplScoreCard. That method fetches the
 * scorecard from the web service, puts the result text in the title view and refills the shared
 * oneList in place, so the adapter that was given the same list only needs notifyDataSetChanged.
 * initViews runs in onViewCreated, before onResume starts the timer it builds.
 */
package com.seldadex.app.ui.ipl.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.seldadex.app.R;
import com.seldadex.app.model.IplScoreCard;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.ipl.adapter.IplScoreCardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IplScorecardFragment extends Fragment {

    private View view;
    private RecyclerView recyclerView;
    /**
     * Holds the innings the adapter draws; it is cleared and refilled, never reassigned after
     * initViews, because the adapter keeps this exact list.
     */
    private List<IplScoreCard.Data.Scorecard.One> oneList;
    private IplScoreCardAdapter iplScoreCardAdapter;

    /**
     * Polling timer, started in onResume and cancelled in onPause and onDestroy.
     */
    private CountDownTimer countDownTimerHint;


    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView textViewTitle;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ipl_score_card, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initViews();
    }


    private void initViews() {
        swipeRefreshLayout = view.findViewById(R.id.layout_swipe);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        textViewTitle = view.findViewById(R.id.tv_description);
        // The spinner is stopped at once because the fetch shows no progress of its own; new rows
        // appear when the response arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            getIplScoreCard();
        });
        // Runs for 1,000,000,000 ms with a tick every 5000 ms, so up to 200,000 fetches, about
        // eleven and a half days of polling; onFinish does nothing, so polling just stops after
        // that.
        countDownTimerHint = new CountDownTimer(1000000000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getActivity().runOnUiThread(() -> {
                    getIplScoreCard();
                });
            }

            @Override
            public void onFinish() {

            }
        };

        oneList = new ArrayList<>();
        iplScoreCardAdapter = new IplScoreCardAdapter(getActivity(), oneList);
        recyclerView.setAdapter(iplScoreCardAdapter);


    }


    /**
     * Each call sends a new request for the match id in the fragment arguments and updates the
     * views in the asynchronous callback; when requests overlap, the response that arrives last
     * decides what is shown.
     */
    public void getIplScoreCard() {
        ApiInterface apiInterface = ApiClient.getRetrofit("http://203.0.113.10/webservices/").create(ApiInterface.class);
        apiInterface.iplScoreCard(getArguments().getString("matchId")).enqueue(new Callback<IplScoreCard>() {
            @Override
            public void onResponse(Call<IplScoreCard> call, Response<IplScoreCard> response) {
                try {
                    Log.d("onResponse: ", new Gson().toJson(response.body()));

                    // The title is hidden when the result text is empty, so a match without a
                    // result takes no space.
                    textViewTitle.setText(response.body().getData().getResult());
                    if (textViewTitle.getText().toString().isEmpty()) {
                        textViewTitle.setVisibility(View.GONE);
                    } else {
                        textViewTitle.setVisibility(View.VISIBLE);
                    }
                    // Clearing before the loop keeps only the innings from the latest response in
                    // the list.
                    oneList.clear();


                    // Pass i copies slot i+1 (get_1 to get_8) when it is not null, so slots 1 and
                    // 2 present and 3 to 8 null give a two-item list in slot order. The inner try
                    // keeps one failing slot, such as a missing scorecard object, from stopping
                    // the rest; the failure is only logged.
                    for (int i = 0; i < 8; i++) {

                        try {
                            if (i == 0 && response.body().getData().getScorecard().get_1() != null) {
                                oneList.add(response.body().getData().getScorecard().get_1());
                                Log.d("onResponse: " + i, "" + response.body().getData().getScorecard().get_1());
                            }
                            if (i == 1 && response.body().getData().getScorecard().get_2() != null) {
                                oneList.add(response.body().getData().getScorecard().get_2());
                                Log.d("onResponse: " + i, "" + response.body().getData().getScorecard().get_2());
                            }
                            if (i == 2 && response.body().getData().getScorecard().get_3() != null) {
                                oneList.add(response.body().getData().getScorecard().get_3());
                                Log.d("onResponse: " + i, "" + response.body().getData().getScorecard().get_3());
                            }
                            if (i == 3 && response.body().getData().getScorecard().get_4() != null) {
                                oneList.add(response.body().getData().getScorecard().get_4());
                                Log.d("onResponse: " + i, "" + response.body().getData().getScorecard().get_4());
                            }
                            if (i == 4 && response.body().getData().getScorecard().get_5() != null) {
                                oneList.add(response.body().getData().getScorecard().get_5());
                            }
                            if (i == 5 && response.body().getData().getScorecard().get_6() != null) {
                                oneList.add(response.body().getData().getScorecard().get_6());
                            }
                            if (i == 6 && response.body().getData().getScorecard().get_7() != null) {
                                oneList.add(response.body().getData().getScorecard().get_7());
                            }
                            if (i == 7 && response.body().getData().getScorecard().get_8() != null) {
                                oneList.add(response.body().getData().getScorecard().get_8());
                            }

                        } catch (Exception e) {
                            Log.d("onResponse:er ", e.getMessage());
                        }
                    }
                    // If an earlier step throws, such as a null body failing before the list is
                    // cleared, the outer catch drops it silently and the rows from the last good
                    // response stay.
                    iplScoreCardAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<IplScoreCard> call, Throwable t) {
                // A failed request is only logged; the current scorecard stays on screen and the
                // next tick tries again.
                Log.d("onFailure: ", t.getMessage());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the fragment is not in the foreground.
        countDownTimerHint.cancel();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starting again gives the timer its full duration each time the fragment returns.
        countDownTimerHint.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimerHint.cancel();
    }
}
