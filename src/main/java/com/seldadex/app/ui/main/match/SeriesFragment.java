/*
 * Lists the user's series in a paged list, with an entry that starts a new match and a call that
 * deletes a series. getMatches posts fb_id and page to the series-list endpoint, and its callback
 * replaces the list for page 1 or appends later pages, advancing pageNumber after each non-empty
 * page. Scrolling near the end, a swipe, the refresh label and onResume after isFromAddMatch is
 * raised all lead to getMatches, sharing isApiCallOngoing as a busy flag. The adapter is given
 * this fragment, and matchAction posts a series id to the delete endpoint.
 */
package com.seldadex.app.ui.main.match;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.SeriesList;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.main.match.adapter.SeriesListAdapter;
import com.seldadex.app.ui.team.start.NewMatchActivity;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesFragment extends Fragment implements View.OnClickListener {
    private View view;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvRefresh;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private SeriesListAdapter matchesAdapter;
    private List<SeriesList.Msg> matchList;
    private ProgressBar progressBar;
    /**
     * Public static flag; SeriesActivity.matchAction raises it for statuses other than 1, and
     * onResume here reloads page 1 and clears it.
     */
    public static boolean isFromAddMatch = false;
    private SharedPrefesHelper sharedPrefesHelper;
    private FrameLayout frameLayoutProgress;
    private boolean isApiCallOngoing = false;
    /**
     * Next page to fetch; starts at 1, returns to 1 whenever page 1 arrives, and goes up by one
     * after each non-empty page.
     */
    private int pageNumber = 1;
    private TextView layoutAddNewMatch;
    private Dialog dialogLoader;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matches, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root is stored because initViews looks up every child through this field; initLoader
        // runs first so dialogLoader exists before any callback dismisses it.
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
        sharedPrefesHelper = new SharedPrefesHelper(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the same matchList instance that getMatches fills, plus this
        // fragment.
        matchesAdapter = new SeriesListAdapter(getActivity(), matchList, this);
        recyclerView.setAdapter(matchesAdapter);
        layoutAddNewMatch = view.findViewById(R.id.ll_add_new_match);
    }

    private void initOnClickListeners() {
        layoutAddNewMatch.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Stops the swipe spinner immediately because loading is shown by the fragment's own
            // progress views; a pull always requests page 1.
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing) {
                getMatches(1);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page when scrolling down close to the end of the list
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    if (dy > 0) {
                        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                        // The threshold is five rows from the end: with 20 items, a last visible
                        // position above 15 requests pageNumber.
                        if (lastVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition > recyclerView.getAdapter().getItemCount() - 5) {
                            if (!isApiCallOngoing) {
                                getMatches(pageNumber);
                            }
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                // Unlike scrolling, the refresh label always restarts from page 1.
                getMatches(1);
                break;
            case R.id.ll_add_new_match:
                startActivity(new Intent(getActivity(), NewMatchActivity.class));
                break;
        }
    }

    private void getMatches(final int page) {
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);
        // The full-size progressBar is used for an empty list, the overlay frame when rows are
        // already shown.
        if (matchList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            frameLayoutProgress.setVisibility(View.VISIBLE);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("page", page);
        ApiClient.getRetrofit("https://cricket-api.example/aps/").create(ApiInterface.class).seriesList("application/json; charset=utf-8", jsonObject).enqueue(new Callback<SeriesList>() {
            @Override
            public void onResponse(Call<SeriesList> call, Response<SeriesList> response) {
                try {
                    // Skips every view update if the host activity or its fragment manager was
                    // destroyed while the request was in flight; in that case isApiCallOngoing
                    // stays true.
                    if (getActivity().isDestroyed() || getActivity().getSupportFragmentManager().isDestroyed()) {
                        return;
                    }
                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);
                    try {
                        if (response.code() == 200) {
                            if (response.body().getMsg().size() != 0) {
                                if (page == 1) {
                                    pageNumber = 1;
                                    matchList.clear();
                                    matchList.addAll(response.body().getMsg());
                                    matchesAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    matchList.addAll(response.body().getMsg());
                                    // The start index is derived after appending: with 20 rows and
                                    // 10 new ones the size becomes 30, so rows 20 to 29 are
                                    // reported as inserted.
                                    matchesAdapter.notifyItemRangeInserted(matchList.size() - response.body().getMsg().size(), response.body().getMsg().size());
                                }
                                // Advanced only for a non-empty page, so an empty later page makes
                                // the next scroll ask for the same page again.
                                ++pageNumber;
                            } else if (page == 1) {
                                pageNumber = 1;
                                matchList.clear();
                                matchesAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A "200" body with an empty list switches the label to the no-data text;
                    // otherwise it reads as a refresh prompt, and it is made visible whenever the
                    // list is empty.
                    if (response.body() != null && response.body().getCode().equalsIgnoreCase("200") && matchList.size() == 0) {
                        tvRefresh.setText("No Data found! ");
                        tvRefresh.setVisibility(View.VISIBLE);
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
            public void onFailure(Call<SeriesList> call, Throwable t) {
                // Also returns when the fragment is no longer attached, since getActivity() is
                // null then.
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().getSupportFragmentManager().isDestroyed()) {
                    return;
                }
                isApiCallOngoing = false;
                progressBar.setVisibility(View.GONE);
                frameLayoutProgress.setVisibility(View.GONE);
                tvRefresh.setText("Refresh ");
                if (matchList.size() == 0) {
                    tvRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Posts fb_id and seriesId to the delete-series endpoint; the response body is only read into
     * a log line, and matchList is not changed here.
     */
    public void matchAction(String seriesId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("seriesId", seriesId);
        ApiClient.getRetrofit("https://cricket-api.example/aps/").create(ApiInterface.class).deleteSeries("application/json; charset=utf-8", jsonObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialogLoader.dismiss();
                if (response.code() == 200) {
                    try {
                        if (response.code() == 200) {
                            Log.d("onResponse: ", new Gson().toJson(response.body().string()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When no rows are present after the call, the label shows the no-data text.
                if (matchList.size() == 0) {
                    tvRefresh.setText("No Data found! ");
                    tvRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Action failed! Please try again");
                if (matchList.size() == 0) {
                    tvRefresh.setText("No Data found! ");
                    tvRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initLoader() {
        // Built from getActivity(), so the fragment must be attached, which holds when
        // onViewCreated calls this.
        dialogLoader = new Dialog(getActivity());
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String msg) {
        // Returns without a toast when detached, since there is no context to show it in.
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only when the reload actually starts, so while a request is still
        // running it stays set for a later resume.
        if (isFromAddMatch && !isApiCallOngoing) {
            getMatches(1);
            isFromAddMatch = false;
        }
    }
}
