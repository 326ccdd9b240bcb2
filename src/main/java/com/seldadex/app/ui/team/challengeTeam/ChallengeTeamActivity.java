/*
 * Shows a paged, searchable list of teams fetched from a remote endpoint, narrowed by saved
 * locations and a typed search string. searchTeams builds the JSON request from the saved places,
 * the filter text and a page number. Its callback either replaces the list (page 1) or appends to
 * it, then advances pageNumber. The swipe gesture, the refresh text, the search box and a return
 * from the filter screen restart at page 1, while scrolling near the end requests the next page. A
 * request counter lets only the newest response touch the list, and isApiCallOngoing keeps the
 * scroll and swipe triggers from stacking requests. Tapping the location bar opens FilterActivity,
 * first loading the shared FilterFragment.locations list through getLocations when it is empty.
 */
package com.seldadex.app.ui.team.challengeTeam;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ads.NativeAdHelper;
import com.seldadex.app.model.ChallengeTeams;
import com.seldadex.app.model.DataList;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.team.challengeTeam.filter.FilterActivity;
import com.seldadex.app.ui.team.challengeTeam.filter.FilterFragment;
import com.seldadex.app.utils.SharedPrefesHelper;
import com.seldadex.app.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeTeamActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Backing list for the adapter, which holds this same object, so it is changed in place and
     * followed by notify calls rather than replaced.
     */
    private List<ChallengeTeams.Msg> teamsList;
    private ChallengeTeamAdapter teamsAdapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private TextView textViewLocation, tvRefresh;
    private ProgressBar progressBar;
    private ImageView imageViewBack, ivClose, ivSearch;
    private RelativeLayout layoutLocation, layoutSearch;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout frameLayoutProgress;
    /**
     * Set true at the start of every searchTeams call and cleared only by the callback of the
     * newest request, because stale callbacks return before reaching it.
     */
    private boolean isApiCallOngoing = false;
    /** Number of the most recent searchTeams request; older responses are ignored. */
    private int latestRequest = 0;
    private Dialog dialogLoader;
    private LinearLayout layoutTop;

    /**
     * Next page for scrolling to request. A non-empty page-1 response resets it to 1 and then
     * increments it, so after the first load it is 2.
     */
    private int pageNumber = 1;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Checked and cleared in onResume; a true value makes the list reload from page 1 with the
     * current saved places.
     */
    public static boolean isFromFilter = false;
    /**
     * Search text sent as the "filter" property. It starts empty and is replaced on every query
     * change.
     */
    private String filter = "";
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_team);
        // The loader must exist before getLocations can show it. initViews must run before the
        // listeners and the first search, which use the views and sharedPrefesHelper.
        initLoader();
        initViews();
        initOnClickListeners();
        // The first load uses pageNumber, still 1 here.
        searchTeams(pageNumber);
        NativeAdHelper.initNativeAd(ChallengeTeamActivity.this);
    }

    private void initViews() {

        teamsList = new ArrayList<>();
        tvRefresh = (TextView) findViewById(R.id.tv_refresh);
        textViewLocation = (TextView) findViewById(R.id.tv_location);
        imageViewBack = (ImageView) findViewById(R.id.iv_back);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        layoutLocation = (RelativeLayout) findViewById(R.id.layout_location);
        layoutSearch = (RelativeLayout) findViewById(R.id.layout_search);
        layoutTop = (LinearLayout) findViewById(R.id.layout_top);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_swipe);
        frameLayoutProgress = (FrameLayout) findViewById(R.id.fl_progress);
        searchView = findViewById(R.id.search_bar);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list instance that searchTeams clears and fills.
        teamsAdapter = new ChallengeTeamAdapter(this,teamsList);
        recyclerView.setAdapter(teamsAdapter);

        // searchTeams reads the saved filter places through this helper, so it must be set before
        // the first search.
        sharedPrefesHelper = new SharedPrefesHelper(this);
    }

    private void initOnClickListeners() {

        tvRefresh.setOnClickListener(this);
        layoutLocation.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(() -> {

            // The built-in spinner is stopped at once; progress is shown by progressBar or
            // frameLayoutProgress inside searchTeams instead.
            swipeRefreshLayout.setRefreshing(false);

            if(!isApiCallOngoing) {
                searchTeams(1);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ignores an empty list and any scroll that is not downward (dy <= 0), so
                // scrolling up never requests a page.
                if(recyclerView.getAdapter().getItemCount() == 0 || dy <= 0)
                    return;

                int positionLast = linearLayoutManager.findLastVisibleItemPosition();

                // Load the next page when the last few items come into view
                if(positionLast != -1) {
                    // Fires when one of the last four rows is visible. With 20 rows, count-5 is
                    // 15, so positions 16 to 19 trigger it.
                    if (positionLast > recyclerView.getAdapter().getItemCount()-5) {

                        if (!isApiCallOngoing) {
                            // pageNumber already points past the last loaded page, because each
                            // non-empty response increments it.
                            searchTeams(pageNumber);
                        }
                    }
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView's default behaviour;
                // searching already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change, including clearing the box, restarts at page 1. This call
                // does not check isApiCallOngoing; the request counter drops replies to the
                // earlier keystrokes.
                filter = newText;
                searchTeams(1);
                return false;
            }
        });

        imageViewBack.setOnClickListener(view -> finish());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Swaps the title bar for the search bar and opens the keyboard on the focused
                // SearchView.
                layoutTop.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.VISIBLE);
                searchView.requestFocus();
                Utilities.openKeyboard(this);
                break;
            case R.id.iv_close:
                layoutTop.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                // Clearing the query fires onQueryTextChange with an empty string, which reloads
                // page 1 without a search filter.
                searchView.setQuery("",false);
                searchView.clearFocus();
                break;
            case R.id.tv_refresh:
                searchTeams(1);
                break;
            case R.id.layout_location:
                // Locations are fetched once and kept in the static FilterFragment.locations list,
                // so later taps open the filter screen directly.
                if(FilterFragment.locations.size() == 0)
                    getLocations();
                else
                    startActivity(new Intent(this, FilterActivity.class));
                break;
        }
    }

    private void searchTeams(int pageNum) {

        // Each call takes a new number. If typing sends requests 3 and then 4, a late reply to
        // request 3 fails the latestRequest check and is dropped.
        final int requestNum = ++latestRequest;
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);

        // Uses the full progress bar when nothing is listed yet, otherwise the overlay frame, so
        // existing rows stay visible while loading.
        if(teamsList.size() == 0)
            progressBar.setVisibility(View.VISIBLE);
        else
            frameLayoutProgress.setVisibility(View.VISIBLE);

        // The saved places become the "location" JSON array; an empty array goes with the "All
        // locations" label.
        JsonArray jsonArrayLocation = new JsonArray();
        for(String str : sharedPrefesHelper.getTeamFilterPlaces()) {
            jsonArrayLocation.add(str);
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page",pageNum);
        jsonObject.addProperty("fb_id",new SharedPrefesHelper(this).getFbId());
        jsonObject.add("location", jsonArrayLocation);
        jsonObject.addProperty("filter", filter);

        // Builds the label from the place count. Zero places gives "All locations", one gives that
        // place, and more gives the first place plus a count; for ["A","B","C"] the label is "A +2
        // more".
        if(sharedPrefesHelper.getTeamFilterPlaces().size() == 0) {
            textViewLocation.setText(Html.fromHtml("<u>All locations</u>"));
        }
        else if(sharedPrefesHelper.getTeamFilterPlaces().size() == 1) {

            textViewLocation.setText(Html.fromHtml("<u>" + sharedPrefesHelper.getTeamFilterPlaces().get(0) + "</u>"));
        }
        else {

            textViewLocation.setText(Html.fromHtml("<u>" + sharedPrefesHelper.getTeamFilterPlaces().get(0) + "</u> +" + (sharedPrefesHelper.getTeamFilterPlaces().size()-1) + " more"));
        }

        try {
            // toString drops the underline from Html.fromHtml. A fixed colour and an underline are
            // then applied over the whole text, so "+2 more" is underlined as well.
            SpannableString spanString = new SpannableString(textViewLocation.getText().toString());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF26C6DA"));
            spanString.setSpan(foregroundColorSpan, 0, textViewLocation.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            UnderlineSpan underlineSpan = new UnderlineSpan();
            spanString.setSpan(underlineSpan, 0, textViewLocation.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textViewLocation.setText(spanString);
        }
        catch (Exception e) {}

        // Enqueued asynchronously; Retrofit on Android delivers these callbacks on the main
        // thread, so they may update views directly.
        Call<ChallengeTeams> call = ApiClient.getRetrofit("https://api.wicketbook.example/aps/").create(ApiInterface.class)
                .challengeTeams("application/json; charset=utf-8",jsonObject);

        call.enqueue(new Callback<ChallengeTeams>() {
            @Override
            public void onResponse(Call<ChallengeTeams> call, Response<ChallengeTeams> response) {

                // A newer searchTeams call has started since this one, so this reply must not
                // overwrite its results or clear its in-flight flag.
                if (requestNum != latestRequest)
                    return;

                try {
                    Log.d("onResponse: ", new Gson().toJson(response.body()));

                    // The flag and both progress indicators are cleared before the body is
                    // inspected, so they reset even if parsing below throws.
                    isApiCallOngoing = false;
                    progressBar.setVisibility(View.GONE);
                    frameLayoutProgress.setVisibility(View.GONE);

                    try {

                        if (response.code() == 200) {

                            // An empty page 1 clears the list. An empty later page leaves the list
                            // as it is and does not advance pageNumber.
                            if (response.body().getMsg().size() != 0) {

                                // A page-1 reply replaces the whole list and scrolls back to the
                                // top, because a new filter or refresh gives a different result
                                // set.
                                if (pageNum == 1) {
                                    pageNumber = 1;

                                    teamsList.clear();
                                    teamsList.addAll(response.body().getMsg());
                                    teamsAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                }
                                else {
                                    // Only the new rows are announced. With 20 rows and 10 new
                                    // ones, positions 20 to 29 are inserted.
                                    int positionStart = teamsList.size();
                                    teamsList.addAll(response.body().getMsg());
                                    teamsAdapter.notifyItemRangeInserted(positionStart, teamsList.size() - positionStart);
                                }

                                pageNumber++;
                            }
                            else {
                                if(pageNum == 1) {
                                    pageNumber = 1;

                                    teamsList.clear();
                                    teamsAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The refresh prompt appears whenever the list ends empty, including after a
                    // non-200 code or a parsing exception.
                    if(teamsList.size() == 0)
                        tvRefresh.setVisibility(View.VISIBLE);
                    else
                        tvRefresh.setVisibility(View.GONE);
                }
                catch (Exception e) {}
            }

            @Override
            public void onFailure(Call<ChallengeTeams> call, Throwable t) {
                // Stale failures are ignored as in onResume; otherwise the same cleanup runs and
                // the list is kept as it is.
                if (requestNum != latestRequest)
                    return;

                isApiCallOngoing = false;
                progressBar.setVisibility(View.GONE);
                frameLayoutProgress.setVisibility(View.GONE);

                if(teamsList.size() == 0)
                    tvRefresh.setVisibility(View.VISIBLE);
                else
                    tvRefresh.setVisibility(View.GONE);
            }
        });
    }

    public void getLocations() {

        // Shows a modal, non-cancelable loader while locations load, so the location bar cannot be
        // tapped again meanwhile.
        dialogLoader.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", new SharedPrefesHelper(ChallengeTeamActivity.this).getFbId());
        jsonObject.addProperty("code",sharedPrefesHelper.getCountryCode());

        Call<DataList> call = ApiClient.getRetrofit("https://api.clipstream.example/media/aps/").create(ApiInterface.class)
                .getLocations("application/json; charset=utf-8", jsonObject);

        call.enqueue(new Callback<DataList>() {
            @Override
            public void onResponse(Call<DataList> call, Response<DataList> response) {

                try {
                    // The activity may be destroyed while the request is pending, so no dialog or
                    // navigation is attempted then.
                    if (isDestroyed())
                        return;

                    dialogLoader.dismiss();

                    // Success needs both HTTP 200 and a body code of "200"; a null body throws
                    // into the empty catch, which also skips the dialog dismiss if it was reached
                    // first.
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {

                        // Appends to the shared static list that later taps check, then opens the
                        // filter screen.
                        FilterFragment.locations.addAll(response.body().getMsg());
                        startActivity(new Intent(ChallengeTeamActivity.this, FilterActivity.class));
                    } else {
                        // On a failed fetch, locations kept from an earlier load still let the
                        // filter screen open.
                        if (FilterFragment.locations.size() != 0) {
                            startActivity(new Intent(ChallengeTeamActivity.this, FilterActivity.class));
                        } else {
                            showToast("Something went wrong! Try again");
                        }
                    }
                }
                catch (Exception e) {}
            }

            @Override
            public void onFailure(Call<DataList> call, Throwable t) {

                if (isDestroyed())
                    return;

                dialogLoader.dismiss();

                if (FilterFragment.locations.size() != 0) {

                    startActivity(new Intent(ChallengeTeamActivity.this, FilterActivity.class));
                } else {

                    showToast("Something went wrong! Try again");
                }
            }
        });
    }

    private void initLoader() {

        // Builds the transparent, untitled, non-cancelable loader used by getLocations.
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate. The flag is cleared in every case, so each
        // return from the filter reloads only once.
        if(isFromFilter)
            searchTeams(1);

        isFromFilter = false;
    }
}
