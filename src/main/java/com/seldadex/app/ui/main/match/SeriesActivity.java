/*
 * Shows the matches of one series, whose id comes from the starting intent's "seriesId" extra, in
 * a paged list and lets the user open a match for scoring. getSeriesMatches posts fb_id, page and
 * seriesId to the series-matches endpoint, and its callback either replaces the list for page 1 or
 * appends later pages, advancing pageNumber after each non-empty page. Scrolling near the end, a
 * swipe, the refresh label and onResume all lead to getSeriesMatches, sharing isApiCallOngoing as
 * a busy flag. matchAction takes a match id and status, fetches the score pad and picks the next
 * screen from its match type and toss state.
 */
package com.seldadex.app.ui.main.match;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ads.NativeAdHelper;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.Matches;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.main.match.adapter.SeriesMatchesAdapter;
import com.seldadex.app.ui.match.AddMatchActivity;
import com.seldadex.app.ui.match.ScoreBoardActivity;
import com.seldadex.app.ui.team.start.NewMatchActivity;
import com.seldadex.app.ui.team.start.ScoreBoardTeamActivity;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesActivity extends AppCompatActivity implements View.OnClickListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvRefresh;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private SeriesMatchesAdapter matchesAdapter;
    private List<Matches.Msg> matchList;
    private ProgressBar progressBar;
    private SharedPrefesHelper sharedPrefesHelper;
    private FrameLayout frameLayoutProgress;
    /**
     * True from the moment a request is queued until its callback runs; the scroll and swipe
     * handlers skip new requests while it is set.
     */
    private boolean isApiCallOngoing = false;
    /**
     * Next page to request: starts at 1, is reset to 1 whenever page 1 returns, and goes up by one
     * after each non-empty page, so after the first page of results it is 2.
     */
    private int pageNumber = 1;
    /**
     * Static, so it can be raised without an instance; onResume reloads page 1 when it is true and
     * then clears it.
     */
    public static boolean isToRefresh = false;
    /**
     * Modal loader built in initLoader; matchAction shows it for status 1 and dismisses it in both
     * of its callbacks.
     */
    private Dialog dialogLoader;
    private ImageView imageViewBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        // initViews must run first because getSeriesMatches reads matchList, tvRefresh and the
        // progress views it assigns; the loader dialog is built after the first request is queued,
        // which works because only matchAction uses it.
        initViews();
        initOnClickListeners();
        getSeriesMatches(pageNumber);
        initLoader();
        NativeAdHelper.initNativeAd(this);
    }

    private void initViews() {
        swipeRefreshLayout = findViewById(R.id.srl);
        progressBar = findViewById(R.id.progress_bar);
        tvRefresh = findViewById(R.id.tv_refresh);
        frameLayoutProgress = findViewById(R.id.fl_progress);
        recyclerView = findViewById(R.id.recycler_view);
        imageViewBack = findViewById(R.id.iv_back);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        matchList = new ArrayList<>();
        sharedPrefesHelper = new SharedPrefesHelper(this);
        matchesAdapter = new SeriesMatchesAdapter(this, matchList);
        recyclerView.setAdapter(matchesAdapter);
        recyclerView.setItemAnimator(null);
        // Keeps up to 200 off-screen rows cached, so scrolling back over them does not rebind
        // them.
        recyclerView.setItemViewCacheSize(200);

    }

    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page when scrolling down close to the end of the list
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    if (dy > 0) {
                        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                        // Triggers when the last visible row is within the final ten rows: with 30
                        // items, any last visible position above 20 requests pageNumber.
                        if (lastVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition > recyclerView.getAdapter().getItemCount() - 10) {
                            if (!isApiCallOngoing) {
                                getSeriesMatches(pageNumber);
                            }
                        }
                    }

                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because loading is shown by progressBar or
            // frameLayoutProgress instead; a pull always asks for page 1, which replaces the list
            // when it returns.
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing) {
                getSeriesMatches(1);
            }
        });
    }

    private void getSeriesMatches(final int page) {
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
        // The extras are read on every call, so the activity needs a "seriesId" extra in its
        // starting intent.
        jsonObject.addProperty("seriesId", getIntent().getExtras().getString("seriesId"));
        ApiClient.getRetrofit("https://cricket-api.example/aps/").create(ApiInterface.class).seriesMatches("application/json; charset=utf-8", jsonObject).enqueue(new Callback<Matches>() {
            @Override
            public void onResponse(Call<Matches> call, Response<Matches> response) {
                try {
                    // The busy flag and spinners are cleared before the body is parsed, so a
                    // malformed body that throws below still lets the next scroll or swipe request
                    // again.
                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);
                    try {
                        if (response.code() == 200) {
                            if (response.body().getMsg().size() != 0) {
                                // Page 1 replaces everything and scrolls to the top, while later
                                // pages append and report only the inserted range: with 20 rows
                                // and 10 new ones, start is 20 and the count is 10.
                                if (page == 1) {
                                    pageNumber = 1;
                                    matchList.clear();
                                    matchList.addAll(response.body().getMsg());
                                    matchesAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    int start = matchList.size();
                                    matchList.addAll(response.body().getMsg());
                                    matchesAdapter.notifyItemRangeInserted(start, matchList.size() - start);
                                }
                                // Advanced only for a non-empty page; an empty later page leaves
                                // pageNumber as it is, so the next scroll asks for the same page
                                // again.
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
                    if (response.body() != null && response.body().getCode().equalsIgnoreCase("200") && matchList.size() == 0) {
                        tvRefresh.setVisibility(View.VISIBLE);
                    } else {
                        tvRefresh.setVisibility(View.GONE);
                    }
                    // Whatever the body code, the refresh label ends up shown exactly when the
                    // list is empty.
                    if (matchList.size() == 0) {
                        tvRefresh.setVisibility(View.VISIBLE);
                    } else {
                        tvRefresh.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Matches> call, Throwable t) {
                // On a network failure the rows already shown are kept, and the refresh label is
                // offered only when nothing is shown.
                isApiCallOngoing = false;
                progressBar.setVisibility(View.GONE);
                frameLayoutProgress.setVisibility(View.GONE);
                if (matchList.size() == 0) {
                    tvRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends fb_id, the match id and the status to the score-board endpoint; status 1 shows the
     * loader while waiting, any other status instead raises SeriesFragment.isFromAddMatch so that
     * fragment reloads its list on its next onResume.
     */
    public void matchAction(String matchId, Integer action) {
        if (action == 1) {
            dialogLoader.show();
        } else {
            SeriesFragment.isFromAddMatch = true;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("matchId", matchId);
        jsonObject.addProperty("status", action);
        ApiClient.getRetrofit("https://cricket-api.example/aps/").create(ApiInterface.class).scoreBoard("application/json; charset=utf-8", jsonObject).enqueue(new Callback<Match>() {
            @Override
            public void onResponse(Call<Match> call, Response<Match> response) {
                dialogLoader.dismiss();
                if (response.code() == 200) {
                    try {
                        // Code "202" only logs the current list; code "200" carries a score pad
                        // that decides which screen opens next.
                        if (response.body().getCode().equalsIgnoreCase("202")) {
                            Log.d("onResponse: ", new Gson().toJson(matchList));
                        } else if (response.body().getCode().equalsIgnoreCase("200")) {
                            // A match type containing "Q" opens screens from the ui.match package,
                            // any other type the team screens; within each, an empty tossWon opens
                            // the toss step with its isToss flag set, otherwise the score board
                            // opens, and the score pad travels as JSON in the "scorePad" extra.
                            if (response.body().getScorePad().getMatchInfo().getMatchType().contains("Q")) {
                                if (response.body().getScorePad().getMatchInfo().getTossWon().isEmpty()) {
                                    AddMatchActivity.isToss = true;
                                    startActivity(new Intent(SeriesActivity.this, AddMatchActivity.class).putExtra("scorePad", new Gson().toJson(response.body().getScorePad())));
                                } else {
                                    startActivity(new Intent(SeriesActivity.this, ScoreBoardActivity.class).putExtra("scorePad", new Gson().toJson(response.body().getScorePad())));
                                }
                            } else {
                                if (response.body().getScorePad().getMatchInfo().getTossWon().isEmpty()) {
                                    NewMatchActivity.isToss = true;
                                    startActivity(new Intent(SeriesActivity.this, NewMatchActivity.class).putExtra("scorePad", new Gson().toJson(response.body().getScorePad())));
                                } else {
                                    startActivity(new Intent(SeriesActivity.this, ScoreBoardTeamActivity.class).putExtra("scorePad", new Gson().toJson(response.body().getScorePad())));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (matchList.size() == 0) {
                    tvRefresh.setText("No Data found! ");
                    tvRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Match> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Action failed! Please try again");
                if (matchList.size() == 0) {
                    tvRefresh.setText("No Data found! ");
                    tvRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Transparent, untitled, non-cancelable dialog with the loader layout; requestWindowFeature
     * comes before setContentView because window features must be requested before content is
     * added.
     */
    private void initLoader() {
        dialogLoader = new Dialog(SeriesActivity.this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View view) {
        // The refresh label retries with the current pageNumber, which is still 1 when the first
        // load has failed.
        switch (view.getId()) {
            case R.id.tv_refresh:
                getSeriesMatches(pageNumber);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 only when the static flag was raised, then clears it so later resumes do
        // not reload again.
        if (isToRefresh) {
            getSeriesMatches(1);
        }
        isToRefresh = false;
    }
}
