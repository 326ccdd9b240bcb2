/*
 * Lists finished match results, optionally narrowed to one format by the "position" argument, with
 * a refresh control and two loading indicators. getMatches is called when the view is created, on
 * a swipe and on a tap of the refresh text; it fetches all results and filters them with getData
 * into the shared matchList that the adapter draws. The isApiCallOngoing flag is set when a
 * request starts and cleared in either callback, which lets a swipe be ignored while a request is
 * in flight. After each reply the refresh text either says nothing matched or offers a retry.
 */
package com.seldadex.app.ui.ipl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

public class ResultsFragment extends Fragment implements View.OnClickListener {

    private View view;
    private ResultsAdapter matchesAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private List<ResultData.Datum> matchList;
    private TextView tvRefresh;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private FrameLayout frameLayoutProgress;
    /**
     * True from the start of getMatches until a callback runs on a live activity; read only by the
     * swipe handler.
     */
    private boolean isApiCallOngoing = false;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        matchesAdapter = new ResultsAdapter(getActivity(), matchList, 2);
        recyclerView.setAdapter(matchesAdapter);
    }

    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);
        // The swipe spinner is stopped at once because getMatches shows its own progress views; a
        // swipe during a request does nothing.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing)
                getMatches();
        });
    }

    @Override
    public void onClick(View v) {
        // No flag check is needed here: getMatches hides this view at its start, and only the
        // callbacks can show it again.
        if (v.getId() == R.id.tv_refresh) {
            getMatches();
        }
    }

    private void getMatches() {
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);
        // With no rows yet the plain progress bar is shown; once rows exist the overlay frame is
        // used, so old results stay visible while loading.
        if (matchList.size() == 0)
            progressBar.setVisibility(View.VISIBLE);
        else
            frameLayoutProgress.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getRetrofit("http://203.0.113.10/webservices/").create(ApiInterface.class);
        apiInterface.resultData().enqueue(new Callback<ResultData>() {
            @Override
            public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                try {
                    // Drops the reply if the screen is gone, before any view below is touched.
                    if (getActivity().isDestroyed() || getActivity().getSupportFragmentManager().isDestroyed()) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                isApiCallOngoing = false;
                progressBar.setVisibility(View.GONE);
                frameLayoutProgress.setVisibility(View.GONE);

                try {
                    if (response.code() == 200) {

                        matchList.clear();
                        // Position picks the filter: "0" keeps all results, "1" to "4" keep T10,
                        // T20, ODI or TEST matches, and any other value leaves the list empty. For
                        // example, position "2" with results typed T20, ODI, T20 keeps the two T20
                        // entries in their order.
                        if (getArguments().getString("position").equalsIgnoreCase("0")) {
                            matchList.addAll(response.body().getData());
                        }
                        if (getArguments().getString("position").equalsIgnoreCase("1")) {
                            matchList.addAll(getData(response.body().getData(), "T10"));
                        }
                        if (getArguments().getString("position").equalsIgnoreCase("2")) {
                            matchList.addAll(getData(response.body().getData(), "T20"));
                        }
                        if (getArguments().getString("position").equalsIgnoreCase("3")) {
                            matchList.addAll(getData(response.body().getData(), "ODI"));
                        }
                        if (getArguments().getString("position").equalsIgnoreCase("4")) {
                            matchList.addAll(getData(response.body().getData(), "TEST"));
                        }
                        matchesAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With HTTP 200 and nothing kept the text says there is no data; otherwise it
                // reads Refresh. It is shown only when the list is empty, so a non-200 reply with
                // no rows offers a retry while a filled list keeps it hidden.
                if (response.code() == 200 && matchList.size() == 0) {
                    tvRefresh.setText("No Data found! ");
                    tvRefresh.setVisibility(View.VISIBLE);
                } else
                    tvRefresh.setText("Refresh ");
                if (matchList.size() == 0)
                    tvRefresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ResultData> call, Throwable t) {
                // The fragment may already be detached when the call fails
                try {
                    if (getActivity().isDestroyed() || getActivity().getSupportFragmentManager().isDestroyed()) {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                // A failure keeps any rows already shown and offers Refresh only when there are
                // none.
                isApiCallOngoing = false;
                progressBar.setVisibility(View.GONE);
                frameLayoutProgress.setVisibility(View.GONE);
                tvRefresh.setText("Refresh ");
                if (matchList.size() == 0)
                    tvRefresh.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Returns a new list of the entries whose match type equals matchType ignoring case, in input
     * order. Any exception inside the scan, such as a null match type, ends it and returns the
     * entries collected up to that point.
     */
    public List<ResultData.Datum> getData(List<ResultData.Datum> matches, String matchType) {
        List<ResultData.Datum> matchesList = new ArrayList<>();
        try {

            for (int i = 0; i <= matches.size(); i++) {
                ResultData.Datum resultData = matches.get(i);
                if (resultData.getMatchType().equalsIgnoreCase(matchType)) {
                    matchesList.add(resultData);
                }
            }
        } catch (Exception e) {

        }
        return matchesList;
    }


    /**
     * Shows a short toast with the host activity as context.
     */
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

}
