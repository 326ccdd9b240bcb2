/*
 * Shows a paged home feed in a RecyclerView, loading pages through Retrofit into the shared
 * feedsList that HomeAdapter renders, either replacing it or appending to it. On each scroll the
 * fragment estimates how much of the first and last visible rows is on screen. From that it picks
 * one video row for the adapter to auto-play, or pauses playback, and it requests the next page
 * when the user nears the end. The static teamID and isFirstTime fields let the first view
 * creation open a team's details, and a team id saved in preferences brings up a join dialog. It
 * also owns a location dialog with server-supplied suggestions and a modal loader shown around
 * team and location requests.
 */
package com.seldadex.app.ui.main.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.DataList;
import com.seldadex.app.model.Feeds;
import com.seldadex.app.model.SignUp;
import com.seldadex.app.model.TeamProfile;
import com.seldadex.app.model.Teams;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.home.adapter.HomeAdapter;
import com.seldadex.app.ui.team.teamDetails.DetailsActivity;
import com.seldadex.app.ui.team.teamsList.adapter.TeamsAdapter;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Read only on the first onViewCreated while isFirstTime is true, then cleared to "" so later
     * view creations do not reopen the team.
     */
    public static String teamID = "";
    /**
     * Static, so it outlives this fragment instance; onViewCreated sets it to false after the
     * first run.
     */
    public static boolean isFirstTime = true;

    //view
    private View view;

    private ProgressBar progressBar;
    private TextView tvRefresh;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private FrameLayout frameLayoutProgress;
    private SwipeRefreshLayout swipeRefreshLayout;

    private SharedPrefesHelper sharedPrefesHelper;

    /**
     * The same list instance is handed to HomeAdapter, so changes here, together with the notify
     * calls, are what the adapter shows. The scroll logic indexes it by adapter position.
     */
    private List<Feeds.Msg> feedsList;
    private HomeAdapter homeAdapter;
    /**
     * Reset to 0 in initViews and set to the current time in whole seconds whenever page 1 loads.
     */
    public static long clickTime;
    /**
     * Blocks scroll pagination, swipe refresh and refreshData from starting a second feed request.
     * getFeeds sets it, and the callbacks clear it only while the activity is alive.
     */
    private boolean isApiCallOngoing = false;
    /**
     * Next page to request when scrolling. A page-1 load resets it to 1 and every non-empty page
     * increments it, so it is 2 after the first load.
     */
    int pageNumber = 1;
    /**
     * The play position last acted on; each new pick is compared with it so the adapter is told
     * only when the choice changes.
     */
    int lastPosition = 0;
    /**
     * Filled from the display width and height in initViews and used only by
     * getVisibleVideoSurfaceHeight.
     */
    int videoSurfaceDefaultHeight = 0;
    int screenDefaultHeight = 0;
    private Dialog dialogLocation;
    /**
     * Shared by both dialogs. initDialogJoinTeam assigns it and initLocationDialog then overwrites
     * it, so after onViewCreated it points at the location dialog's field, which getLocations and
     * updateLocation use.
     */
    private AutoCompleteTextView editTextLocation;
    private Dialog dialogLoader;
    private Dialog dialogJoinTeam;
    TextView textViewTitle;
    TextView textViewSubmit;
    TextView textViewLater;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = view;

        // Order matters. initViews must run before getFeeds and getLocations, which use its views,
        // helper and list. initDialogJoinTeam must precede initLocationDialog so editTextLocation
        // ends on the location dialog. initLoader must run before getTeams, which shows
        // dialogLoader.
        initViews();
        initOnClickListeners();
        getFeeds(1);
        initDialogJoinTeam();
        initLocationDialog();
        getLocations();
        initLoader();
        // Only on the first view creation in the process does a pending team id open that team's
        // profile; teamID is cleared either way.
        if (isFirstTime) {
            isFirstTime = false;
            if (!teamID.isEmpty()) {
                getTeams(teamID);
            }
            teamID = "";
        }
        // A saved team id offers the join dialog. Its cancel button clears the id, and getTeams
        // clears it after any response.
        if (!sharedPrefesHelper.getTeamId().isEmpty()) {
            dialogJoinTeam.show();
        }


    }

    private void initViews() {
        // Cleared for each new view; a page-1 load stamps it again.
        clickTime = 0;
        swipeRefreshLayout = view.findViewById(R.id.srl);
        progressBar = view.findViewById(R.id.progress_bar);
        tvRefresh = view.findViewById(R.id.tv_refresh);
        frameLayoutProgress = view.findViewById(R.id.fl_progress);

        recyclerView = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        sharedPrefesHelper = new SharedPrefesHelper(getActivity());

        feedsList = new ArrayList<>();
        homeAdapter = new HomeAdapter(getActivity(), feedsList, this);
        recyclerView.setAdapter(homeAdapter);
        // With no item animator, notifyDataSetChanged and range inserts apply without change
        // animations.
        recyclerView.setItemAnimator(null);
        // RecyclerView keeps up to 200 off-screen item views before moving them to the shared
        // recycled pool.
        recyclerView.setItemViewCacheSize(200);

        // Width and height are in pixels; the width becomes videoSurfaceDefaultHeight and the
        // height screenDefaultHeight for the visibility estimate.
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        videoSurfaceDefaultHeight = size.x;
        screenDefaultHeight = size.y;
    }

    private void initOnClickListeners() {
        tvRefresh.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                View firstView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                View lastView = linearLayoutManager.findViewByPosition(lastVisibleItemPosition);

                // Visible pixel heights as estimated by getVisibleVideoSurfaceHeight, which can
                // exceed a row's own height for rows wholly on screen.
                int firstVideoPlayerVisibleHeight = getVisibleVideoSurfaceHeight(firstVisibleItemPosition);
                int lastVideoPlayerVisibleHeight = getVisibleVideoSurfaceHeight(lastVisibleItemPosition);

                // Pick the video item that should auto-play, or -1 when none is visible enough
                int playPosition = -1;
                // Integer percentage of the row height, e.g. 300 visible pixels of a 600-pixel row
                // gives 50; it can pass 100 when the estimate exceeds the row height.
                int firstVideoPlayerVisiblePercentage = firstVideoPlayerVisibleHeight * 100 / firstView.getHeight();
                int lastVideoPlayerVisiblePercentage = lastVideoPlayerVisibleHeight * 100 / lastView.getHeight();

                String firstPlayerFlag = feedsList.get(firstVisibleItemPosition).getFlag();
                String lastPlayerFlag = feedsList.get(lastVisibleItemPosition).getFlag();

                // With three or more rows visible and a non-video middle row, the last row wins if
                // it is a video at least half visible and its percentage is not below the first's.
                // Otherwise the first row wins only if it is a video at least half visible with
                // the larger or equal percentage.
                if (lastVisibleItemPosition - firstVisibleItemPosition > 1 && !feedsList.get(firstVisibleItemPosition + 1).getFlag().equalsIgnoreCase("video")) {

                    if (lastVideoPlayerVisiblePercentage < firstVideoPlayerVisiblePercentage || !lastPlayerFlag.equalsIgnoreCase("video") || lastVideoPlayerVisibleHeight < lastView.getHeight() / 2) {
                        if (firstVideoPlayerVisiblePercentage >= lastVideoPlayerVisiblePercentage && firstPlayerFlag.equalsIgnoreCase("video") && firstVideoPlayerVisibleHeight >= firstView.getHeight() / 2) {
                            playPosition = firstVisibleItemPosition;
                        }
                    } else {
                        playPosition = lastVisibleItemPosition;
                    }
                } else if (lastVisibleItemPosition - firstVisibleItemPosition > 1 && feedsList.get(firstVisibleItemPosition + 1).getFlag().equalsIgnoreCase("video")) {
                    playPosition = firstVisibleItemPosition + 1;
                } else if (lastVideoPlayerVisiblePercentage >= firstVideoPlayerVisiblePercentage && lastPlayerFlag.equalsIgnoreCase("video") && lastVideoPlayerVisibleHeight >= lastView.getHeight() / 2) {
                    playPosition = lastVisibleItemPosition;
                } else if (firstVideoPlayerVisiblePercentage >= lastVideoPlayerVisiblePercentage && firstPlayerFlag.equalsIgnoreCase("video") && firstVideoPlayerVisibleHeight >= firstView.getHeight() / 2) {
                    playPosition = firstVisibleItemPosition;
                }
                // A fully visible first video overrides the choice above, and a fully visible last
                // video overrides that in turn, so the last wins when both are fully visible.
                if (firstVisibleItemPosition == linearLayoutManager.findFirstCompletelyVisibleItemPosition() && firstPlayerFlag.equalsIgnoreCase("video")) {
                    playPosition = firstVisibleItemPosition;
                }
                if (lastVisibleItemPosition == linearLayoutManager.findLastCompletelyVisibleItemPosition() && lastPlayerFlag.equalsIgnoreCase("video")) {
                    playPosition = lastVisibleItemPosition;
                }
                if (lastPosition != playPosition) {
                    lastPosition = playPosition;
                    if (playPosition == -1) {
                        homeAdapter.pausePlayer();
                    } else {
                        View currentVisibleView = linearLayoutManager.findViewByPosition(playPosition);
                        // isYoutube "Y" selects player mode 0; any other value selects mode 1.
                        if (feedsList.get(playPosition).getIsYoutube().equalsIgnoreCase("Y")) {
                            homeAdapter.autoPlay(0, currentVisibleView, playPosition);
                        } else {
                            homeAdapter.autoPlay(1, currentVisibleView, playPosition);
                        }
                    }
                }

                // Extra pause when the first, second and last visible rows are all non-video; the
                // catch absorbs the index error when the second row is past the end of the list.
                try {
                    if (!feedsList.get(firstVisibleItemPosition).getFlag().equalsIgnoreCase("video") && !feedsList.get(firstVisibleItemPosition + 1).getFlag().equalsIgnoreCase("video") && !feedsList.get(lastVisibleItemPosition).getFlag().equalsIgnoreCase("video")) {
                        homeAdapter.pausePlayer();
                    }
                } catch (Exception ignored) {
                }

                // Pagination fires only while scrolling down, once the last visible position is
                // within the final nine items, e.g. with 20 items at position 11 or later.
                if (recyclerView.getAdapter().getItemCount() != 0 && dy > 0 && lastVisibleItemPosition != -1) {
                    if (lastVisibleItemPosition > recyclerView.getAdapter().getItemCount() - 10 && !isApiCallOngoing) {
                        getFeeds(pageNumber);
                    }
                }
                // Pull-to-refresh is enabled only while row 0 is the first visible row.
                if (firstVisibleItemPosition == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
        // The swipe spinner is hidden at once because getFeeds shows its own progress views.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            if (!isApiCallOngoing)
                getFeeds(1);
        });

    }

    /**
     * Turns the adapter position into a child index by subtracting the first visible position and
     * returns 0 when no such child exists. For a child whose top is above the window, e.g. y =
     * -200 with a 1080-pixel width, it returns -200 + 1080 = 880. Otherwise it returns screen
     * height minus y, e.g. 2000 - 1500 = 500.
     */
    private int getVisibleVideoSurfaceHeight(int playPosition) {
        int at = playPosition - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        View child = recyclerView.getChildAt(at);
        if (child == null) {
            return 0;
        }
        int[] location = new int[2];
        child.getLocationInWindow(location);

        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        } else {
            return screenDefaultHeight - location[1];
        }
    }

    private void getFeeds(int page) {
        isApiCallOngoing = true;
        tvRefresh.setVisibility(View.GONE);
        // A full-screen progress bar shows when nothing is loaded yet; otherwise a smaller overlay
        // shows so the current items stay visible.
        if (feedsList.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            frameLayoutProgress.setVisibility(View.VISIBLE);
        }
        ApiInterface apiInterface = ApiClient.getRetrofit("https://feeds-api.example/reels/aps/").create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("page", page);
        Call<Feeds> call = apiInterface.getHomeFeeds("application/json; charset=utf-8", jsonObject);
        call.enqueue(new Callback<Feeds>() {
            @Override
            public void onResponse(Call<Feeds> call, Response<Feeds> response) {
                try {
                    // Results are dropped if the activity or its fragment manager is destroyed;
                    // the outer catch also absorbs a null getActivity() after detach, which leaves
                    // isApiCallOngoing set.
                    if (!getActivity().isDestroyed() && !getActivity().getSupportFragmentManager().isDestroyed()) {
                        isApiCallOngoing = false;
                        progressBar.setVisibility(View.GONE);
                        frameLayoutProgress.setVisibility(View.GONE);
                        try {
                            // An empty page changes neither the list nor pageNumber; an exception
                            // such as a null body is printed and the list is left as it was.
                            if (response.code() == 200 && response.body().getMsg().size() != 0) {
                                // Page 1 replaces everything. The player is paused before the rows
                                // it belongs to are cleared, and the view returns to the top.
                                if (page == 1) {
                                    pageNumber = 1;
                                    clickTime = System.currentTimeMillis() / 1000;
                                    homeAdapter.pausePlayer();
                                    feedsList.clear();
                                    feedsList.addAll(response.body().getMsg());
                                    homeAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    // Appending notifies only the new range, e.g. 20 existing
                                    // items plus 10 new gives notifyItemRangeInserted(20, 10).
                                    int start = feedsList.size();
                                    feedsList.addAll(response.body().getMsg());
                                    homeAdapter.notifyItemRangeInserted(start, feedsList.size() - start);
                                }
                                pageNumber++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The refresh text appears only when the list is still empty after the
                        // response.
                        if (feedsList.size() == 0) {
                            tvRefresh.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onFailure(Call<Feeds> call, Throwable t) {
                try {
                    // On failure the items already loaded are kept and only the progress views are
                    // hidden.
                    if (!getActivity().isDestroyed() && !getActivity().getSupportFragmentManager().isDestroyed()) {
                        isApiCallOngoing = false;
                        progressBar.setVisibility(View.GONE);
                        frameLayoutProgress.setVisibility(View.GONE);
                        if (feedsList.size() == 0) {
                            tvRefresh.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // tv_refresh is the only view registered with this listener, and it reloads page 1 without
        // checking isApiCallOngoing.
        switch (view.getId()) {
            case R.id.tv_refresh:
                getFeeds(1);
                break;
        }
    }

    /**
     * A like of 0 means unlike and lowers the count, stopping at 0; any other value raises it.
     * Counts are strings parsed with Long.valueOf, and an unparsable count stays unchanged while
     * the liked flag is still set. The adapter is not notified here.
     */
    public void updateLikes(int position, Integer like) {
        feedsList.get(position).setLiked(like);
        try {
            if (like == 0) {
                if (Long.valueOf(feedsList.get(position).getLike_count()) != 0) {
                    feedsList.get(position).setLike_count(String.valueOf(Long.valueOf(feedsList.get(position).getLike_count()) - 1));
                }
            } else {
                feedsList.get(position).setLike_count(String.valueOf(Long.valueOf(feedsList.get(position).getLike_count()) + 1));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * selectedOption indexes the votes list, is stored as a string, and adds one vote to that
     * option; an index out of range throws, and no adapter notify follows.
     */
    public void updatePolls(int position, int selectedOption) {
        feedsList.get(position).setSelectedPoll(String.valueOf(selectedOption));
        feedsList.get(position).getVotes().set(selectedOption, feedsList.get(position).getVotes().get(selectedOption) + 1);
    }

    /**
     * Assumes the host activity is MainActivity; any other host throws ClassCastException.
     */
    public void clickMatches() {
        ((MainActivity) getActivity()).clickOnMatches();
    }

    public void clickVideos() {
        ((MainActivity) getActivity()).clickOnVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the fragment leaves the foreground.
        homeAdapter.pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the adapter refresh comment counts that may have changed on another screen.
        homeAdapter.updateCommentCountText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players are released only when the fragment itself is destroyed, not on each view
        // teardown.
        homeAdapter.releasePlayers();
    }

    /**
     * Public entry for reloading page 1; skipped while a feed request is in flight.
     */
    public void refreshData() {
        if (!isApiCallOngoing)
            getFeeds(1);
    }

    /**
     * Cancel only dismisses the dialog; OK hands off to updateLocation, which validates the input
     * before sending.
     */
    public void initLocationDialog() {
        dialogLocation = new Dialog(getActivity(), R.style.DialogTheme);
        dialogLocation.setCancelable(true);
        dialogLocation.setContentView(R.layout.dialog_location);
        TextView textViewSubmit = dialogLocation.findViewById(R.id.tv_ok);
        TextView textViewCancel = dialogLocation.findViewById(R.id.tv_cancel);

        editTextLocation = dialogLocation.findViewById(R.id.edt_location);
        textViewCancel.setOnClickListener(view -> {
            dialogLocation.dismiss();
        });
        textViewSubmit.setOnClickListener(view -> {
            updateLocation();
        });
    }

    /**
     * Reuses the location layout with its input hidden. The title takes the saved team name at
     * creation time, and cancel clears the saved team id so the dialog is not offered on the next
     * view creation.
     */
    public void initDialogJoinTeam() {
        dialogJoinTeam = new Dialog(getActivity(), R.style.DialogTheme);
        dialogJoinTeam.setCancelable(true);
        dialogJoinTeam.setContentView(R.layout.dialog_location);
        textViewTitle = dialogJoinTeam.findViewById(R.id.tv_title);
        textViewSubmit = dialogJoinTeam.findViewById(R.id.tv_ok);
        textViewLater = dialogJoinTeam.findViewById(R.id.tv_cancel);
        editTextLocation = dialogJoinTeam.findViewById(R.id.edt_location);
        editTextLocation.setVisibility(View.GONE);
        textViewTitle.setText("Join The Team " + new SharedPrefesHelper(getActivity()).getTeamName());
        textViewLater.setOnClickListener(view -> {
            dialogJoinTeam.dismiss();
            new SharedPrefesHelper(getActivity()).setTeamId("");
        });
        textViewSubmit.setOnClickListener(view -> {
            joinTeam();
        });
        textViewSubmit.setText("JOIN");
        textViewLater.setText("CANCEL");
    }

    /**
     * Sends the user's fb id as a one-element profileId array with the saved team id. On success
     * it dismisses the dialog and opens the team through getTeams.
     */
    private void joinTeam() {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(new SharedPrefesHelper(getActivity()).getFbId());
        jsonObject.add("profileId", jsonArray);
        jsonObject.addProperty("teamId", new SharedPrefesHelper(getActivity()).getTeamId());
        ApiInterface apiInterface = ApiClient.getRetrofit("https://teams-api.example/aps/").create(ApiInterface.class);
        Call<SignUp> call = apiInterface.addPlayer("application/json; charset=utf-8", jsonObject);
        call.enqueue(new Callback<SignUp>() {
            @Override
            public void onResponse(Call<SignUp> call, Response<SignUp> response) {
                try {
                    dialogLoader.dismiss();
                    // Success needs both HTTP 200 and a body code of "200"; a null body falls into
                    // the catch and its "#2" message.
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                        dialogJoinTeam.dismiss();
                        showToast("Successfully added in team!");
                        getTeams(new SharedPrefesHelper(getActivity()).getTeamId() );
                    } else {
                        showToast("Something went wrong! Try again #1");
                    }

                } catch (Exception e) {
                    showToast("Something went wrong! Try again #2");
                }
            }

            @Override
            public void onFailure(Call<SignUp> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to join team!Try again");
            }
        });
    }

    /**
     * On success it sets static TeamsAdapter fields: selection type 1, a team built from the saved
     * id and name with empty location and logo, and the first profile in the response. It then
     * starts DetailsActivity.
     */
    private void getTeams(String teamId) {
        dialogLoader.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("teamId", teamId);
        ApiInterface apiInterface = ApiClient.getRetrofit("https://teams-api.example/aps/").create(ApiInterface.class);
        Call<TeamProfile> call = apiInterface.getTeamProfile("application/json; charset=utf-8", jsonObject);
        call.enqueue(new Callback<TeamProfile>() {
            @Override
            public void onResponse(Call<TeamProfile> call, Response<TeamProfile> response) {
                // Skips all handling once the fragment is detached, since the loader, toast and
                // preferences need the activity.
                if (getActivity() == null) {
                    return;
                }
                try {
                    dialogLoader.dismiss();
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                        TeamsAdapter.selectedType = 1;
                        TeamsAdapter.selectedTeam = new Teams.Msg();
                        TeamsAdapter.selectedTeam.setId(new SharedPrefesHelper(getActivity()).getTeamId());
                        TeamsAdapter.selectedTeam.setTeamName(new SharedPrefesHelper(getActivity()).getTeamName());
                        TeamsAdapter.selectedTeam.setTeamLocation("");
                        TeamsAdapter.selectedTeam.setTeamLogo("");
                        TeamsAdapter.teamProfile = response.body().getMsg().get(0);
                        startActivity(new Intent(getActivity(), DetailsActivity.class));
                    } else {
                        showToast("Failed to get team profile! Try later #1");
                    }

                } catch (Exception e) {
                    showToast("Failed to get team profile! Try later #2");
                }
                // The saved team id is cleared after any handled response, successful or not.
                new SharedPrefesHelper(getActivity()).setTeamId("");
            }

            @Override
            public void onFailure(Call<TeamProfile> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                dialogLoader.dismiss();
                showToast("Failed to get team profile!  Try later #3");
                new SharedPrefesHelper(getActivity()).setTeamId("");
            }
        });
    }

    /**
     * Fills the location field's autocomplete suggestions from the server for the user's country
     * code; failures and malformed responses are ignored silently.
     */
    public void getLocations() {
        ApiInterface apiInterface = ApiClient.getRetrofit("https://feeds-api.example/reels/aps/").create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("code", sharedPrefesHelper.getCountryCode());
        Call<DataList> call = apiInterface.getLocations("application/json; charset=utf-8", jsonObject);
        call.enqueue(new Callback<DataList>() {
            @Override
            public void onResponse(Call<DataList> call, Response<DataList> response) {
                try {
                    if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                        List<String> locationsList = new ArrayList<>();
                        locationsList.addAll(response.body().getMsg());
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_list_item_1, locationsList);
                        editTextLocation.setAdapter(arrayAdapter);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<DataList> call, Throwable t) {

            }
        });
    }

    /**
     * Empty input shows "Enter Location" and a single character shows "Location is too short!",
     * both without a request. Otherwise the location is saved to preferences only on HTTP 200, and
     * both dialogs close on any outcome.
     */
    private void updateLocation() {
        if (editTextLocation.getText().toString().isEmpty()) {
            showToast("Enter Location");
            return;
        }
        if (editTextLocation.getText().toString().length() < 2) {
            showToast("Location is too short!");
            return;
        }
        dialogLoader.show();
        ApiInterface apiInterface = ApiClient.getRetrofit("https://feeds-api.example/reels/aps/").create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
        jsonObject.addProperty("location", editTextLocation.getText().toString());
        Call<ResponseBody> call = apiInterface.updateLocations("application/json; charset=utf-8", jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 && response.code() == 200) {
                        new SharedPrefesHelper(getActivity()).setLocation(editTextLocation.getText().toString());
                    }
                } catch (Exception ignored) {
                }
                dialogLocation.dismiss();
                dialogLoader.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showToast("Failed to update location! Try again");
                dialogLocation.dismiss();
                dialogLoader.dismiss();
            }
        });
    }

    /**
     * requestWindowFeature must come before setContentView. The loader cannot be cancelled by the
     * user, so each request path has to dismiss it.
     */
    private void initLoader() {
        dialogLoader = new Dialog(getActivity());
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String message) {
        // Toasts are skipped once the fragment is detached, since a Context is required.
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
