/*
 * Shows a paged leaderboard for the current quiz, with header views above a list fed through
 * LeadersAdapter. On view creation, the header shows the stored user's name and image. A check on
 * the main thread then runs once a second until DataCommuter.startDate has passed, showing a
 * countdown meanwhile, and only then makes the first fetch. getLiveScore requests the page held in
 * pageNumber. The top entry of page 1 moves into the header and leaves the list, and later pages
 * are appended when the user scrolls to the last row. isApiCallOnGoing holds back fetches from
 * scrolling while a request is in flight, and onDestroyView cancels pending checks.
 */
package com.seldadex.app.ui.quiz.start.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.quiz.QuizPrefs;
import com.seldadex.app.ui.quiz.home.AllQuizActivity;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.model.Leaderboard;
import com.seldadex.app.ui.quiz.start.adapter.LeadersAdapter;
import com.seldadex.app.utils.CircleTransform;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadersFragment extends Fragment {

    private List<Leaderboard.Datum> usersDatumList;

    private LeadersAdapter playerListsAdapter;
    private ProgressBar progressBar;
    private TextView textViewRefresh;
    private RecyclerView recyclerView;
    /**
     * Set when a request starts and cleared in both callbacks. Only the scroll listener reads it,
     * so a refresh tap or the start check can still start a request.
     */
    private boolean isApiCallOnGoing = false;
    /**
     * The next page to request. It stays 1 until page 1 returns at least one entry, and each later
     * non-empty page moves it on by one. Nothing resets it, so a refresh tap after page 1 has
     * loaded asks for the next page.
     */
    private int pageNumber = 1;
    /**
     * Kept so the callbacks and the start check can reach the header and countdown views after
     * onViewCreated returns.
     */
    private View view;
    /**
     * Bound to the main looper so the posted check can touch views. onDestroyView clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_leader, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        textViewRefresh = view.findViewById(R.id.tv_refresh);
        usersDatumList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        playerListsAdapter = new LeadersAdapter(getActivity(), usersDatumList);
        recyclerView.setAdapter(playerListsAdapter);
        textViewRefresh.setOnClickListener(view1 -> getLiveScore());
        // Fetches the next page when the list is not empty, the scroll moves down (dy > 0), the
        // last item is fully visible and no request is in flight. For example, with 20 rows this
        // fires once position 19 = 20 - 1 is completely on screen.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    if (dy > 0) {
                        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1 && !isApiCallOnGoing) {
                            getLiveScore();
                        }
                    }
                }
            }
        });
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(500);
        ((TextView) view.findViewById(R.id.tv_player_name)).setText(new QuizPrefs(getActivity()).getUserName());
        // A failure loading the stored image is dropped, and the header text stays set.
        try {
            Glide.with(getActivity())
                    .load(new QuizPrefs(getActivity()).getImage())
                    .transform(new CircleTransform(getActivity()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                    .into((ImageView) view.findViewById(R.id.iv_player));
        } catch (Exception e) {
        }
        // The first fetch happens only through this check, not directly from here.
        upDateDataHandler();
    }

    @Override
    public void onDestroyView() {
        // Removes every pending check so that a post cannot run against a view that is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Marks a request as in flight, then posts the user id, the quiz type from
     * AllQuizActivity.type, the quiz id and the current page.
     */
    public void getLiveScore() {
        isApiCallOnGoing = true;
        if (usersDatumList.size() == 0) {
            textViewRefresh.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", new QuizPrefs(getActivity()).getUserId());
        jsonObject.addProperty("quiz_type", AllQuizActivity.type);
        jsonObject.addProperty("quiz_id", DataCommuter.quizId);
        jsonObject.addProperty("page", pageNumber);

        ApiClient.getRetrofit("https://quizapp.example/api/").create(ApiInterface.QuizApis.class).leaderboard("application/json", jsonObject).enqueue(new Callback<Leaderboard>() {
            @Override
            public void onResponse(Call<Leaderboard> call, Response<Leaderboard> response) {
                if (response.code() == 200) {
                    if (getActivity() != null) {
                        // Page 1 replaces the whole list. pageNumber moves on only if entries came
                        // back, so an empty first page is requested again next time.
                        if (pageNumber == 1) {
                            usersDatumList.clear();
                            usersDatumList.addAll(response.body().getData());
                            if (usersDatumList.size() > 0) {
                                pageNumber++;
                            }
                            // The first entry is shown in the header instead of the list
                            try {
                                ((TextView) view.findViewById(R.id.tv_player_name)).setText(usersDatumList.get(0).getName());
                                ((TextView) view.findViewById(R.id.tv_player_phone)).setText(usersDatumList.get(0).getWon());
                                ((TextView) view.findViewById(R.id.tv_player_coins)).setText(usersDatumList.get(0).getRank());
                                ((TextView) view.findViewById(R.id.tv_position)).setText(usersDatumList.get(0).getPoints().toString());
                                // If page 1 was empty, get(0) above has already thrown inside this
                                // try, and the header keeps its earlier values.
                                Glide.with(getActivity())
                                        .load(usersDatumList.get(0).getImage())
                                        .transform(new CircleTransform(getActivity()))
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .placeholder(getActivity().getDrawable(R.drawable.ic_user))
                                        .into((ImageView) view.findViewById(R.id.iv_player));

                            } catch (Exception e) {}
                            // The top entry now lives in the header, so it is taken out of the
                            // list. For example, 10 entries on page 1 leave the header with entry
                            // 0 and the list with 9 rows.
                            if (!usersDatumList.isEmpty()) {
                                usersDatumList.remove(0);
                            }
                        } else {
                            // A later page is appended only when it has entries. An empty page
                            // leaves pageNumber unchanged, so the next scroll to the end asks for
                            // the same page again.
                            if (response.body().getData().size() > 0) {
                                pageNumber++;
                                usersDatumList.addAll(response.body().getData());
                            }
                        }
                    }
                }
                // Cleared for every response code, so a failed page can be requested again by
                // scrolling.
                isApiCallOnGoing = false;
                progressBar.setVisibility(View.GONE);

                // With rows already on screen, no prompt is shown for a failed or empty response.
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
                    playerListsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Leaderboard> call, Throwable t) {
                // On failure pageNumber stays the same, so the next attempt requests the same
                // page.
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
     * The Handler binds to the main thread's looper. The check
     * re-posts itself every 1000 ms while the start is in the future. Once the start is reached,
     * it shows the list, fetches once and stops. Any exception, such as startDate not matching
     * Timestamp's "yyyy-mm-dd hh:mm:ss" format, ends the loop with no fetch.
     */
    private void upDateDataHandler() {
        handler.postDelayed(() -> {
            try {
                Long date = Long.valueOf(String.valueOf(Timestamp.valueOf(DataCommuter.startDate).getTime()));
                // Both times keep only their first ten decimal digits. For a 13-digit millisecond
                // value this drops the last three digits, so 1234567890123 becomes 1234567890 and
                // the comparison runs in whole seconds.
                long dateStart = Long.valueOf(String.valueOf(Timestamp.valueOf(DataCommuter.startDate).getTime()).substring(0, 10));
                long dateCurrent = Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(0, 10));
                // While the start is still ahead, the list layout is hidden and a countdown built
                // by DataCommuter.getTimeDifference from the two second values is shown.
                if (dateStart > dateCurrent) {
                    view.findViewById(R.id.layout_item).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_starts).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_starts)).setText("Game will be live in:\n" + DataCommuter.getTimeDifference(dateStart, dateCurrent));
                    upDateDataHandler();
                } else {
                    // Once the start is reached, the list layout is shown, one fetch is made and
                    // no further check is posted.
                    view.findViewById(R.id.layout_item).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_starts).setVisibility(View.GONE);
                    getLiveScore();
                }
            } catch (Exception e) {

            }
        }, 1000);
    }
}
