/*
 * Shows a scrollable, searchable list of players fetched page by page from a remote endpoint, and
 * lets the user share an invite link for the selected team. onViewCreated builds the views and
 * requests page 1. Scrolling near the end, swipe-refresh, the refresh text and searchPlayer all go
 * through getTeams, which posts the stored id, page and filter and merges each reply into
 * playersList. State shared across calls (pageNumber, isApiCallOngoing, searchGeneration,
 * isFirstTime) decides which page comes next and which replies are applied. The share button
 * builds a long dynamic link, shortens it through Firebase, and opens the system share sheet.
 */
package com.seldadex.app.ui.team.addPlayers.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Players;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.team.addPlayers.PlayersActivity;
import com.seldadex.app.ui.team.addPlayers.adapter.PlayersAdapter;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayersFragment extends Fragment implements View.OnClickListener {

    private TextView tvRefresh;
    private LinearLayout tvInvite;
    private LinearLayout layoutAdd;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout frameLayoutProgress;
    private SearchView searchView;

    private PlayersAdapter playersAdapter;
    private List<Players.Msg> playersList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set when a request starts and cleared when an accepted reply or failure arrives; scroll and
     * swipe-refresh skip new requests while it is set.
     */
    private boolean isApiCallOngoing = false;
    /**
     * Sent as the "filter" property of every request; an empty string is the value before any
     * search.
     */
    private String filter = "";
    /**
     * Incremented on each search. Responses to requests sent before the latest search are dropped.
     */
    private int searchGeneration = 0;
    /**
     * Page to request on the next scroll load; it is reset to 1 by a page-1 reply and advanced
     * after each non-empty reply.
     */
    private int pageNumber = 1;
    private Dialog dialogLoader;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Cleared after the first reply that is applied, so the empty-list switch to the other
     * fragment happens at most once.
     */
    private boolean isFirstTime = true;

    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_players, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // The order matters: getTeams touches playersList, tvRefresh, the progress views and
        // sharedPrefesHelper, so initViews must run before it, and listeners need the views to
        // exist.
        initLoader();
        initViews();
        initOnClickListeners();
        getTeams(pageNumber);
    }

    private void initViews() {
        playersList = new ArrayList<>();
        tvRefresh = (TextView) view.findViewById(R.id.tv_refresh);
        tvInvite = (LinearLayout) view.findViewById(R.id.layout_share);
        layoutAdd = (LinearLayout) view.findViewById(R.id.ll_add);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_swipe);
        frameLayoutProgress = (FrameLayout) view.findViewById(R.id.fl_progress);
        searchView = (SearchView) view.findViewById(R.id.search_bar);
        sharedPrefesHelper = new SharedPrefesHelper(getActivity());

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter holds the same list instance that getTeams clears and appends to, which is
        // why only notify calls are needed after each change.
        playersAdapter = new PlayersAdapter(getActivity(), playersList);
        recyclerView.setAdapter(playersAdapter);
    }

    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);
        tvInvite.setOnClickListener(this);
        layoutAdd.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The layout's own spinner is hidden at once because getTeams shows its own progress
            // views; a refresh always reloads page 1.
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing) {
                getTeams(1);
            }

        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check triggers only on downward scrolls. For example, with 20 items the
                // threshold is 15, so the next page loads once position 16 or later is the last
                // one visible.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    if (dy > 0) { //check for scroll down
                        int firstVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        // load the next page when close to the end of the list
                        if (firstVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem > recyclerView.getAdapter().getItemCount() - 5) {
                            if (!isApiCallOngoing) {
                                getTeams(pageNumber);
                            }
                        }
                    }
                }
            }
        });
    }

    public void searchPlayer(String filter) {
        // Bumping the generation makes any reply still in flight for the old filter be ignored,
        // and the new page-1 reply replaces the whole list.
        this.filter = filter;
        searchGeneration++;
        getTeams(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                // A tap reloads only while the empty-result text is shown; the plain "Refresh "
                // text set after failures does not match this string.
                if (tvRefresh.getText().toString().contains("No Data Found! Refresh ")) {
                    getTeams(1);
                }
                break;

            case R.id.layout_share:
                getTeamLink();
                break;
            case R.id.ll_add:
                ((PlayersActivity)getActivity()).changeFragment();
                break;
        }

    }

    private void getTeams(int page) {

        // Captures the search generation at send time so the callbacks can tell whether a newer
        // search has replaced this request.
        final int generation = searchGeneration;
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);
        // The full progress bar appears only when the list is empty; otherwise the smaller overlay
        // frame is shown over the existing rows.
        if (playersList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            frameLayoutProgress.setVisibility(View.VISIBLE);
        }
        JsonObject object = new JsonObject();
        object.addProperty("fb_id", sharedPrefesHelper.getFbId());
        object.addProperty("page", page);
        object.addProperty("filter", filter);

        ApiInterface apiInterface = ApiClient.getRetrofit("https://sportsteam.example/aps/").create(ApiInterface.class);
        Call<Players> call = apiInterface.getMyConnections("application/json; charset=utf-8", object);
        call.enqueue(new Callback<Players>() {
            @Override
            public void onResponse(@NonNull Call<Players> call, @NonNull Response<Players> response) {
                try {
                    // Replies that arrive after the activity or its fragment manager is destroyed
                    // are dropped before any view is touched.
                    if (getActivity().isDestroyed() || getActivity().getSupportFragmentManager().isDestroyed()) {
                        return;
                    }
                    // A stale reply returns without clearing isApiCallOngoing; the newer request
                    // has already set it and will clear it itself.
                    if (generation != searchGeneration) {
                        return;
                    }
                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);
                    try {
                        if (response.code() == 200) {
                            if (response.body().getMsg().size() != 0) {

                                // Page 1 replaces the list and scrolls to the top. Later pages are
                                // appended with a range insert, e.g. 20 rows plus 10 new ones
                                // notifies positions 20 to 29.
                                if (page == 1) {
                                    pageNumber = 1;
                                    playersList.clear();
                                    playersList.addAll(response.body().getMsg());
                                    playersAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    int start = playersList.size();
                                    playersList.addAll(response.body().getMsg());
                                    playersAdapter.notifyItemRangeInserted(start, response.body().getMsg().size());
                                }
                                // After a page-1 reply pageNumber becomes 2. An empty later page
                                // leaves it unchanged, so the next scroll asks for the same page
                                // again.
                                pageNumber += 1;
                            } else {
                                // An empty page-1 reply, such as a search with no matches, empties
                                // the list; an empty later page keeps what is already shown.
                                if (page == 1) {
                                    pageNumber = 1;
                                    playersList.clear();
                                    playersAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The no-data wording needs an empty list and a body whose code field is
                    // "200". Otherwise the text is "Refresh ", which the tap handler ignores.
                    if (playersList.size() == 0 && response.body() != null && response.body().getCode().equalsIgnoreCase("200")) {
                        tvRefresh.setText("No Data Found! Refresh ");
                    } else {
                        tvRefresh.setText("Refresh ");
                    }
                    if (playersList.size() == 0) {
                        tvRefresh.setVisibility(View.VISIBLE);

                    } else {
                        tvRefresh.setVisibility(View.GONE);
                    }

                    // On the very first applied reply, an empty list sends the user straight to
                    // the other fragment via the host activity.
                    if (playersList.size() == 0 && isFirstTime) {
                        ((PlayersActivity)getActivity()).changeFragment();
                    }
                    isFirstTime = false;
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Players> call, Throwable t) {
                // Unlike onResponse, this path also returns when the fragment is no longer
                // attached to an activity.
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().getSupportFragmentManager().isDestroyed()) {
                    return;
                }
                if (generation != searchGeneration) {
                    return;
                }
                isApiCallOngoing = false;
                progressBar.setVisibility(View.GONE);
                frameLayoutProgress.setVisibility(View.GONE);

                // On failure the rows already loaded stay visible; the refresh text is shown only
                // when nothing is loaded.
                if (playersList.size() == 0) {
                    tvRefresh.setVisibility(View.VISIBLE);
                    tvRefresh.setText("Refresh ");
                } else {
                    tvRefresh.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Builds a long Firebase Dynamic Link, asks Firebase to shorten it, then shares the short
     * link, or the long one if shortening fails. The loader dialog blocks input until the task
     * completes.
     */
    public void getTeamLink() {
        dialogLoader.show();
        // The inner deep link, with teamId and teamName taken from TeamsAdapter.selectedTeam, is
        // encoded as a single "link" value. apn carries the app package, and st, sd and si carry
        // the title, description and image read from preferences.
        String shareLinkText = "https://teamlinks.example/" +
                "?link=" + Uri.encode(new SharedPrefesHelper(getActivity()).getDeeplinkUrl() +
                "?teamId=" + TeamsAdapter.selectedTeam.getId()+"&teamName="+TeamsAdapter.selectedTeam.getTeamName())+
                "&apn=" + getActivity().getApplicationContext().getPackageName()
                + "&st=" + Uri.encode(new SharedPrefesHelper(getActivity()).getDeeplinkTitle())
                + "&sd=" + Uri.encode(new SharedPrefesHelper(getActivity()).getDeeplinkDescription())
                + "&si=" + Uri.encode(new SharedPrefesHelper(getActivity()).getDeeplinkImage());

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(shareLinkText))
                .buildShortDynamicLink()
                .addOnCompleteListener(getActivity(), task1 -> {
                    dialogLoader.dismiss();
                    if (task1.isSuccessful()) {
                        startShare(task1.getResult().getShortLink().toString());
                    } else {
                        startShare(shareLinkText);
                    }
                });
    }

    public void startShare(String link) {
        // The team name is wrapped in asterisks, and the link goes on its own line after the
        // invite sentence.
        String shareBody = "Join the team *" + TeamsAdapter.selectedTeam.getTeamName() + "* and participate in matches\n" +
                "" + link;
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(i, "Share"));
    }

    private void initLoader() {

        dialogLoader = new Dialog(getActivity());
        // The transparent window background leaves only the layout_loader content visible.
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Being non-cancelable, the dialog stays up until getTeamLink's completion listener
        // dismisses it.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

}
