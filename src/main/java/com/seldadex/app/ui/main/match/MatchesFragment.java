/*
 * Shows a paged list of matches from the server, either the user's own ("my") or everyone's
 * ("all"), chosen by the "position" argument. getMatches posts the user id, type and page number.
 * A page-1 reply replaces the shared matchList and any later page is appended, with pageNumber
 * advancing only when a non-empty page arrives. Swipe-to-refresh, scrolling near the end and
 * onResume after isFromAddMatch all call getMatches only while isApiCallOngoing is clear, and the
 * refresh text calls it directly. matchAction posts a status for one match and, on success, opens
 * a setup or scoreboard screen depending on the match type and whether the toss is recorded.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.Matches;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.main.match.adapter.MatchesAdapter;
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

public class MatchesFragment extends Fragment implements View.OnClickListener {

    private View view;
    private TextView layoutAddNewMatch, tvRefresh;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Dialog dialogLoader;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private MatchesAdapter matchesAdapter;
    /**
     * This list instance is handed to the adapter, so every change to it must be followed by an
     * adapter notify call.
     */
    private List<Matches.Msg> matchList;
    /**
     * Static so another screen can set it. onResume then reloads page 1 and clears it.
     */
    public static boolean isFromAddMatch = false;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Holds the next page to request. It becomes 2 after a non-empty page-1 load and grows by one
     * for each further non-empty page.
     */
    private int pageNumber = 1;
    /**
     * Set when a list request starts and cleared when its reply or failure is handled. Swipe,
     * scroll and resume check it to avoid overlapping loads.
     */
    private boolean isApiCallOngoing = false;
    private FrameLayout frameLayoutProgress;

    public MatchesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_matches, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;

        // getMatches uses the views, matchList and sharedPrefesHelper set up in initViews, so it
        // must come after these init calls.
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

        matchesAdapter = new MatchesAdapter(getActivity(), matchList, this);
        recyclerView.setAdapter(matchesAdapter);

        layoutAddNewMatch = view.findViewById(R.id.ll_add_new_match);
    }

    private void initOnClickListeners() {
        layoutAddNewMatch.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once, and getMatches shows its own progress views
                // instead.
                swipeRefreshLayout.setRefreshing(false);
                if (!isApiCallOngoing) {
                    getMatches(1);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The checks skip empty lists and upward scrolls (dy <= 0) so only scrolling down
                // toward the end loads more.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    if (dy > 0) {
                        int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                        if (lastVisible != -1) {
                            // Loads when the last visible row is within the final four. For
                            // example, with 20 items, position 16 triggers because 16 > 15.
                            if (lastVisible > recyclerView.getAdapter().getItemCount() - 5) {
                                if (!isApiCallOngoing) {
                                    // pageNumber was already advanced by the last successful load,
                                    // so this asks for the next unseen page.
                                    getMatches(pageNumber);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_new_match:
                startActivity(new Intent(getActivity(), NewMatchActivity.class));
                break;

            case R.id.tv_refresh:
                // Unlike swipe, scroll and resume, this tap does not check isApiCallOngoing.
                getMatches(1);
                break;
        }
    }

    private void getMatches(int page) {
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);
        // An empty list gets the full progress bar, while a filled list keeps its rows visible
        // under the smaller overlay.
        if (matchList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            frameLayoutProgress.setVisibility(View.VISIBLE);
        }

        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("fb_id", sharedPrefesHelper.getFbId());
        // The "position" argument must be present: "0" selects the user's own matches and any
        // other value selects all matches.
        if (getArguments().getString("position").equalsIgnoreCase("0")) {
            requestBody.addProperty("type", "my");
        } else {
            requestBody.addProperty("type", "all");
        }
        requestBody.addProperty("page", page);
        ApiInterface apiService = ApiClient.getRetrofit("https://api.example/aps/").create(ApiInterface.class);
        Call<Matches> call = apiService.getMatches("application/json; charset=utf-8", requestBody);
        call.enqueue(new Callback<Matches>() {

            @Override
            public void onResponse(Call<Matches> call, Response<Matches> response) {

                try {
                    // UI updates are skipped if the host activity or its fragment manager is
                    // already destroyed.
                    if (!getActivity().isDestroyed() && !getActivity().getSupportFragmentManager().isDestroyed()) {

                        isApiCallOngoing = false;
                        progressBar.setVisibility(View.GONE);
                        frameLayoutProgress.setVisibility(View.GONE);

                        try {
                            if (response.code() == 200) {
                                if (response.body().getMsg().size() != 0) {
                                    // A page-1 reply replaces the list. pageNumber is reset to 1
                                    // and then becomes 2 after the increment below.
                                    if (page == 1) {
                                        pageNumber = 1;
                                        matchList.clear();
                                        matchList.addAll(response.body().getMsg());
                                        matchesAdapter.notifyDataSetChanged();
                                        recyclerView.scrollToPosition(0);
                                    } else {
                                        // Appending notifies only the new range. For example, 10
                                        // rows added to 40 notify positions 40–49, and pageNumber
                                        // then moves to the next page.
                                        int insertStart = matchList.size();
                                        matchList.addAll(response.body().getMsg());
                                        matchesAdapter.notifyItemRangeInserted(insertStart, matchList.size() - insertStart);
                                    }
                                    pageNumber += 1;
                                } else if (page == 1) {
                                    pageNumber = 1;
                                    matchList.clear();
                                    matchesAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The empty-state message is used only when the server's own code is "200"
                        // and nothing is listed. It differs for the user's own tab ("0") and the
                        // other tab.
                        if (response.body() != null && response.body().getCode().equalsIgnoreCase("200") && matchList.size() == 0) {
                            if (getArguments().getString("position").equalsIgnoreCase("0")) {
                                tvRefresh.setText("You haven't played\nany matches yet! ");
                            } else
                                tvRefresh.setText("No data found! ");

                            tvRefresh.setVisibility(View.VISIBLE);
                        } else {
                            // The text is set to "Refresh " here without being shown. The check
                            // below makes it visible only when the list is empty, for example
                            // after a non-200 reply.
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
            public void onFailure(Call<Matches> call, Throwable t) {

                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().getSupportFragmentManager().isDestroyed()) {

                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);

                    // A failed request keeps whatever rows are already listed, and the refresh
                    // prompt appears only if there are none.
                    tvRefresh.setText("Refresh ");

                    if (matchList.size() == 0) {
                        tvRefresh.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * action is sent as the match "status". The loader dialog is shown only when action is 1.
     */
    public void matchAction(String matchId, Integer position, final Integer action) {

        if (action == 1) {
            dialogLoader.show();
        }

        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("fb_id", sharedPrefesHelper.getFbId());
        requestBody.addProperty("matchId", matchId);
        requestBody.addProperty("status", action);
        ApiInterface apiService = ApiClient.getRetrofit("https://api.example/aps/").create(ApiInterface.class);
        Call<Match> call = apiService.scoreBoard("application/json; charset=utf-8", requestBody);
        call.enqueue(new Callback<Match>() {

            @Override
            public void onResponse(Call<Match> call, Response<Match> response) {

                // dismiss runs on every reply, including when action was not 1 and the loader was
                // never shown.
                dialogLoader.dismiss();
                if (response.code() == 200) {
                    try {
                        // A "202" code only logs the current list as JSON. Nothing is opened for
                        // it.
                        if (response.body().getCode().equalsIgnoreCase("202")) {
                            Gson gson = new Gson();
                            String json = gson.toJson(matchList);
                            Log.d("onResponse: ", json);
                        } else if (response.body().getCode().equalsIgnoreCase("200")) {// success case
                            // Match types containing "Q" go to AddMatchActivity or
                            // ScoreBoardActivity, and all others go to NewMatchActivity or
                            // ScoreBoardTeamActivity. Each receives the score pad as JSON under
                            // "scorePad".
                            if (response.body().getScorePad().getMatchInfo().getMatchType().contains("Q")) {
                                // An empty tossWon means the toss is not recorded yet. The
                                // target's static isToss flag is set before the setup screen is
                                // started.
                                if (response.body().getScorePad().getMatchInfo().getTossWon().isEmpty()) {
                                    AddMatchActivity.isToss = true;
                                    startActivity(new Intent(getActivity(), AddMatchActivity.class).putExtra("scorePad", new Gson().toJson(response.body().getScorePad())));

                                } else {
                                    startActivity(new Intent(getActivity(), ScoreBoardActivity.class).putExtra("scorePad", new Gson().toJson(response.body().getScorePad())));

                                }


                            } else {
                                if (response.body().getScorePad().getMatchInfo().getTossWon().isEmpty()) {
                                    NewMatchActivity.isToss = true;
                                    startActivity(new Intent(getActivity(), NewMatchActivity.class).putExtra("scorePad", new Gson().toJson(response.body().getScorePad())));

                                } else {
                                    startActivity(new Intent(getActivity(), ScoreBoardTeamActivity.class).putExtra("scorePad", new Gson().toJson(response.body().getScorePad())));

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // After any reply, an empty list shows a no-data message.
                if (matchList.size() == 0) {
                    tvRefresh.setText("No Data found! ");
                    tvRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Match> call, Throwable t) {
                dialogLoader.dismiss();
                // The toast goes through showToast, which does nothing if the fragment is
                // detached.
                showToast("Action failed! Please try again");

                if (matchList.size() == 0) {
                    tvRefresh.setText("No Data found! ");
                    tvRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initLoader() {
        dialogLoader = new Dialog(getActivity());
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature has to be called before setContentView, or Android rejects it.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable so the user cannot dismiss the loader while a match action is pending.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String message) {
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a load is already running, the flag stays set and the reload is tried again on the
        // next resume.
        if (isFromAddMatch) {
            if (!isApiCallOngoing) {
                getMatches(1);
                isFromAddMatch = false;
            }
        }
    }
}
