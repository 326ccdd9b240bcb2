/*
 * Shows one tab of a quiz leaderboard, daily or weekly, as a paged list of the entries below the
 * top two. onViewCreated connects the list to a PlayerListsAdapter that shares usersDatumList,
 * then loads the first page from the live or the past score endpoint, chosen by
 * DataCommuter.ScoreType. Scrolling to the last row, or tapping the refresh text, loads again
 * through the same choice. Each first-page response goes to the host activity for the toppers and
 * the remaining rows are appended; pageNumber advances only when rows arrive, and isApiCallOnGoing
 * stops the scroll listener from starting a second request while one is running.
 */
package com.seldadex.app.ui.quiz.score.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.model.LiveScore;
import com.seldadex.app.ui.quiz.score.ScoreBoardsActivity;
import com.seldadex.app.ui.quiz.score.adapter.PlayerListsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreBoardFragment extends Fragment {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView textViewRefresh;

    /**
     * Set before each request and cleared in both callbacks; only the scroll listener reads it.
     */
    private boolean isApiCallOnGoing = false;
    /**
     * The 1-based page sent with each request; it stays 1 until a response adds rows, and
     * onResponse also checks it to choose between a full refresh and a range insert.
     */
    private int pageNumber = 1;

    private String currentFragment;

    /**
     * Owned here and passed to the adapter by reference; nothing in this class removes entries, so
     * the list only grows.
     */
    private List<LiveScore.UsersDatum> usersDatumList;
    private PlayerListsAdapter playerListsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_score, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        textViewRefresh = view.findViewById(R.id.tv_refresh);

        usersDatumList = new ArrayList<>();

        // Requires arguments that include a "position" string: "0", in any case, selects daily and
        // any other value selects weekly.
        currentFragment = getArguments().getString("position").equalsIgnoreCase("0") ? "daily" : "weekly";

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // fragNum 0 makes the adapter show daily scores, and 1 makes it show weekly scores.
        playerListsAdapter = new PlayerListsAdapter(getActivity(), usersDatumList, currentFragment.equalsIgnoreCase("daily") ? 0 : 1);
        recyclerView.setAdapter(playerListsAdapter);

        // A tap requests the current pageNumber, which is still 1 while the list is empty.
        textViewRefresh.setOnClickListener(view1 -> {
            if (DataCommuter.ScoreType == 1) {
                getLiveScore();
            } else {
                getPastScore();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getAdapter().getItemCount() == 0) {
                    //no data in the list
                    return;
                }
                if (dy <= 0) {
                    //when scrolling up
                    return;
                }

                int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                // findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible.
                // For example, with 10 rows the next page loads once the row at index 9 is fully
                // on screen.
                if (lastVisiblePosition != -1 && lastVisiblePosition == recyclerView.getAdapter().getItemCount() - 1 && !isApiCallOnGoing) {
                    //scrolled till bottom of list and api call not under process
                    if (DataCommuter.ScoreType == 1) {
                        getLiveScore();
                    } else {
                        getPastScore();
                    }
                }
            }
        });
        // With no item animator, appended pages and full refreshes appear without animation.
        recyclerView.setItemAnimator(null);
        // Keeps up to 500 off-screen rows bound before they go to the recycled pool.
        recyclerView.setItemViewCacheSize(500);
        if (DataCommuter.ScoreType == 1) {
            getLiveScore();
        } else {
            getPastScore();
        }
    }

    /**
     * Requests the current page of live scores and merges it into the list in the callback, which
     * Retrofit runs on the main thread after the call completes.
     */
    public void getLiveScore() {
        isApiCallOnGoing = true;
        // The refresh text is only shown over an empty list, so it is hidden here for the new
        // attempt.
        if (usersDatumList.size() == 0) {
            textViewRefresh.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.VISIBLE);

        // The JSON body carries the tab name ("daily" or "weekly"), the page number and the stored
        // user id.
        JsonObject object = new JsonObject();

        object.addProperty("score_type", currentFragment);
        object.addProperty("page", pageNumber);
        object.addProperty("user_id", new QuizPrefs(getActivity()).getUserId());

        ApiClient.getRetrofit("https://quiz-service.example/api/").create(ApiInterface.QuizApis.class).liveScore("application/json", object).enqueue(new Callback<LiveScore>() {
            @Override
            public void onResponse(Call<LiveScore> call, Response<LiveScore> response) {

                // Recorded before anything is added, so the range insert below covers only this
                // page's rows.
                int previousSize = usersDatumList.size();

                // The body is read only for a 200 response while the fragment still has an
                // activity; in every other case the list is left unchanged.
                if (response.code() == 200 && getActivity() != null) {

                    if (currentFragment.equalsIgnoreCase("daily")) {
                        try {
                            // Stores the total daily user count as text; any failure, such as a
                            // null body or field, is ignored.
                            new QuizPrefs(getActivity()).setPlayers(response.body().getTotalDailyUsers().toString());
                        }catch (Exception e){

                        }
                        if (pageNumber == 1) {
                            // Only one of the two casts matches the host activity. The other
                            // throws ClassCastException and is caught, so the toppers reach
                            // whichever host is showing this fragment.
                            try {
                                ((ScoreBoardsActivity) getActivity()).setToppersDataDaily(response.body());
                            }catch (Exception e){

                            }
                            try {
                                ((MainActivity) getActivity()).setToppersDataDaily(response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (response.body().getDailyUsersData().size() > 0) {
                                // the first two entries are the toppers, shown separately
                                for (int i = 2; i < response.body().getDailyUsersData().size(); i++) {
                                    usersDatumList.add(response.body().getDailyUsersData().get(i));
                                }
                                // For example, a first page of 12 users adds 10 rows, shown as
                                // ranks 3 to 12, and moves pageNumber to 2. A page of 2 or fewer
                                // users adds nothing, so pageNumber stays at 1 and the next
                                // request asks for page 1 again.
                                if (usersDatumList.size() > 0) {
                                    pageNumber++;
                                }
                            }
                        } else if (response.body().getDailyUsersData().size() > 0) {
                            // Later pages contain no toppers, so they are appended whole.
                            pageNumber++;
                            usersDatumList.addAll(response.body().getDailyUsersData());
                        }
                    } else {
                        if (pageNumber == 1) {
                            // The weekly branch chooses the host by type instead of by try and
                            // catch; any host that is not a ScoreBoardsActivity is cast to
                            // MainActivity.
                            if (getActivity() instanceof ScoreBoardsActivity) ((ScoreBoardsActivity) getActivity()).setToppersDataWeekly(response.body());
                            else ((MainActivity) getActivity()).setToppersDataWeekly(response.body());
                            if (response.body().getWeeklyUsersData().size() > 0) {
                                for (int i = 2; i < response.body().getWeeklyUsersData().size(); i++) {
                                    usersDatumList.add(response.body().getWeeklyUsersData().get(i));
                                }
                                if (usersDatumList.size() > 0) {
                                    pageNumber++;
                                }
                            }
                        } else if (response.body().getWeeklyUsersData().size() > 0) {
                            pageNumber++;
                            usersDatumList.addAll(response.body().getWeeklyUsersData());
                        }
                    }
                }

                // This runs for every response, including error codes, so the spinner and the
                // guard are reset either way.
                isApiCallOnGoing = false;
                progressBar.setVisibility(View.GONE);
                // An empty list after a 200 means no rows arrived beyond the toppers; any other
                // code is reported as a load failure.
                if (usersDatumList.size() == 0) {
                    if (response.code() == 200) {
                        textViewRefresh.setText("No Records Found..  Click to refresh!");
                    } else {
                        textViewRefresh.setText("Failed to load..  Click to refresh!");
                    }
                    textViewRefresh.setVisibility(View.VISIBLE);
                }
                // If pageNumber is still 1, no rows have been added and the whole list is
                // refreshed. Otherwise this page's rows are inserted: for example, a previousSize
                // of 10 and 20 new rows notifies positions 10 to 29.
                if (pageNumber == 1) {
                    playerListsAdapter.notifyDataSetChanged();
                } else {
                    playerListsAdapter.notifyItemRangeInserted(previousSize, usersDatumList.size() - previousSize);
                }
            }

            @Override
            public void onFailure(Call<LiveScore> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                isApiCallOnGoing = false;
                if (usersDatumList.size() == 0) {
                    textViewRefresh.setText("Failed to load..  Click to refresh!");
                    textViewRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Follows the same flow as getLiveScore but calls the pastScore endpoint, and does not store
     * the total daily user count.
     */
    public void getPastScore() {
        isApiCallOnGoing = true;
        if (usersDatumList.size() == 0) {
            textViewRefresh.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.VISIBLE);

        JsonObject object = new JsonObject();

        object.addProperty("score_type", currentFragment);
        object.addProperty("page", pageNumber);
        object.addProperty("user_id", new QuizPrefs(getActivity()).getUserId());

        ApiClient.getRetrofit("https://quiz-service.example/api/").create(ApiInterface.QuizApis.class).pastScore("application/json", object).enqueue(new Callback<LiveScore>() {
            @Override
            public void onResponse(Call<LiveScore> call, Response<LiveScore> response) {

                int previousSize = usersDatumList.size();

                if (response.code() == 200 && getActivity() != null) {
                    if (currentFragment.equalsIgnoreCase("daily")) {
                        if (pageNumber == 1) {
                            try {
                                ((ScoreBoardsActivity) getActivity()).setToppersDataDaily(response.body());
                            } catch (Exception e) {

                            }
                            // As in getLiveScore, the cast that does not match the host activity
                            // throws and the error is swallowed.
                            try {
                                ((MainActivity) getActivity()).setToppersDataDaily(response.body());
                            } catch (Exception e) {

                            }
                            if (response.body().getDailyUsersData().size() > 0) {
                                for (int i = 2; i < response.body().getDailyUsersData().size(); i++) {
                                    usersDatumList.add(response.body().getDailyUsersData().get(i));
                                }
                                if (usersDatumList.size() > 0) {
                                    pageNumber++;
                                }
                            }
                        } else if (response.body().getDailyUsersData().size() > 0) {
                            pageNumber++;
                            usersDatumList.addAll(response.body().getDailyUsersData());
                        }
                    } else {
                        if (pageNumber == 1) {
                            if (getActivity() instanceof ScoreBoardsActivity) ((ScoreBoardsActivity) getActivity()).setToppersDataWeekly(response.body());
                            else ((MainActivity) getActivity()).setToppersDataWeekly(response.body());
                            if (response.body().getWeeklyUsersData().size() > 0) {
                                for (int i = 2; i < response.body().getWeeklyUsersData().size(); i++) {
                                    usersDatumList.add(response.body().getWeeklyUsersData().get(i));
                                }
                                if (usersDatumList.size() > 0) {
                                    pageNumber++;
                                }
                            }
                        } else if (response.body().getWeeklyUsersData().size() > 0) {
                            pageNumber++;
                            usersDatumList.addAll(response.body().getWeeklyUsersData());
                        }
                    }
                }

                // Unlike the live path, the spinner is hidden before the guard is cleared; both
                // happen before any rows are shown.
                progressBar.setVisibility(View.GONE);
                isApiCallOnGoing = false;
                if (usersDatumList.size() == 0) {
                    if (response.code() == 200) {
                        textViewRefresh.setText("No Records Found..  Click to refresh!");
                    } else {
                        textViewRefresh.setText("Failed to load..  Click to refresh!");
                    }
                    textViewRefresh.setVisibility(View.VISIBLE);
                }
                if (pageNumber == 1) {
                    playerListsAdapter.notifyDataSetChanged();
                } else {
                    playerListsAdapter.notifyItemRangeInserted(previousSize, usersDatumList.size() - previousSize);
                }
            }

            @Override
            public void onFailure(Call<LiveScore> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                isApiCallOnGoing = false;
                if (usersDatumList.size() == 0) {
                    textViewRefresh.setText("Failed to load..  Click to refresh!");
                    textViewRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
