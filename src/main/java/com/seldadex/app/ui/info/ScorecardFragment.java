/*
 * Shows a cricket scorecard for the match held in the static MatchesAdapter.matchDetails and keeps
 * it current by polling a scorecard endpoint. onViewCreated binds the views, wires the two
 * expandable team headers and builds the loader dialog, and the timer started in initViews then
 * calls getScoreCard. Each successful response replaces MatchesAdapter.matchDetails and redraws
 * the headers, the one-line status text and each team's batting, bowling and fall-of-wickets
 * lists. isApiCallOnGoing is the flag shared between the timer and the network callbacks. A
 * non-200 response or a failed request finishes the host activity, and shareMatch packages the
 * current details for MatchUtils.
 */
package com.seldadex.app.ui.info;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Matches;
import com.seldadex.app.model.ScoreCard;
import com.seldadex.app.model.ScorePad;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.info.adapter.BatsmanAdapter;
import com.seldadex.app.ui.info.adapter.BowlerAdapter;
import com.seldadex.app.ui.info.adapter.FallOfWicketsAdapter;
import com.seldadex.app.ui.main.match.adapter.MatchesAdapter;
import com.seldadex.app.ui.match.modules.MatchUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects its host to be a MatchInfoActivity, because the response handler casts getActivity() to
 * that type to call setSize and setData. It is also its own click listener for the two team header
 * rows.
 */
public class ScorecardFragment extends Fragment implements View.OnClickListener {

    /**
     * Pull-to-refresh wrapper. Both network callbacks stop its spinner, so a swipe never leaves it
     * spinning once a reply or failure arrives.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Scrolled back to the top by setupView on every expand or collapse, so the newly opened team
     * starts from its header.
     */
    private NestedScrollView scrollView;
    /**
     * The collapsible scorecard bodies. setupView leaves at most one of them visible at a time.
     */
    private LinearLayout layoutTeamA;
    private LinearLayout layoutTeamB;
    /**
     * The clickable header rows. onClick toggles the matching body, and setupView recolours the
     * headers to mark which team is open.
     */
    private LinearLayout layoutExpTeamA;
    private LinearLayout layoutExpTeamB;
    private TextView textViewTeamA;
    private TextView textViewTeamB;
    private TextView textViewOverA;
    private TextView textViewOverB;
    private TextView textViewRunA;
    private TextView textViewRunB;
    /**
     * Innings total and extras lines. Only the scorecard response fills them, never the shared
     * match details, so they stay empty until the first reply with a non-empty innings list.
     */
    private TextView textViewTotalA;
    private TextView textViewTotalB;
    private TextView textViewExtrasA;
    private TextView textViewExtrasB;
    private TextView textViewToBatA;
    private TextView textViewToBatB;
    /**
     * Holds the wide-ball and no-ball run counts from the match details.
     */
    private TextView textViewWbNb;
    /**
     * One-line match status. Depending on the match status, it shows a result, a target, a
     * first-innings score, the toss outcome or a not-started message.
     */
    private TextView textViewDescription;

    /**
     * Per-team batting, bowling and fall-of-wickets lists. Their adapters are replaced whenever a
     * response carries a non-empty innings list for that team.
     */
    private RecyclerView recyclerViewBatsmanA;
    private RecyclerView recyclerViewBatsmanB;
    private RecyclerView recyclerViewBowlerA;
    private RecyclerView recyclerViewBowlerB;
    private RecyclerView recyclerViewWicketsA;
    private RecyclerView recyclerViewWicketsB;

    /**
     * Header arrows. setupView rotates an arrow to 90 when its team is expanded and to -90 when
     * collapsed, and swaps between the white and black drawables to match the header colours.
     */
    private ImageView imageViewArrowA;
    private ImageView imageViewArrowB;

    /**
     * Started in initViews and cancelled in onDestroyView and onDestroy.
     */
    private CountDownTimer countDownTimerHint;
    /**
     * Set by the swipe listener just before it calls getScoreCard, so that request skips the
     * loader dialog and the swipe spinner is the only progress shown. getScoreCard clears it right
     * after reading it, so the next timer request is not treated as a swipe.
     */
    private boolean isSwiped = false;
    /**
     * Set at the start of getScoreCard and cleared by whichever callback runs. Timer ticks skip
     * their request while it is set. The swipe listener does not check it.
     */
    private boolean isApiCallOnGoing = false;

    /**
     * Modal loader built in initLoader. It is shown at most once per fragment instance, on the
     * first request not started by a swipe, and dismissed by either callback.
     */
    private Dialog dialogLoader;

    /**
     * Root view kept from onViewCreated so initViews can look up child views.
     */
    private View view;
    /**
     * Cleared when the loader is first shown, so later polls update the screen without the dialog.
     */
    private boolean isFirstTime = true;

    /**
     * Inflates without attaching to container, because the fragment manager attaches the returned
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score_card, container, false);
    }

    /**
     * Order matters here: initViews binds the header rows that initOnClickListeners registers on,
     * and it also starts the timer whose first request uses the dialog created by initLoader.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before initViews runs, because initViews looks up all of its children through
        // this field.
        this.view = view;

        initViews();
        initOnClickListeners();
        // CountDownTimer.start posts its first tick to the main looper instead of running it
        // inline. This call therefore finishes creating dialogLoader before getScoreCard can call
        // show on it.
        initLoader();
    }

    /**
     * Binds every view, then fills the headers and status line from the shared
     * MatchesAdapter.matchDetails so the screen has content before any response arrives. Finally
     * it installs the swipe listener and starts the polling timer. The response handler repeats
     * the same header and status logic with fresh data.
     */
    private void initViews() {
        imageViewArrowA = view.findViewById(R.id.iv_arrow_a);
        imageViewArrowB = view.findViewById(R.id.iv_arrow_b);
        swipeRefreshLayout = view.findViewById(R.id.layout_swipe);
        scrollView = view.findViewById(R.id.layout_parent);
        layoutTeamA = view.findViewById(R.id.layout_team_a);
        layoutTeamB = view.findViewById(R.id.layout_team_b);
        layoutExpTeamA = view.findViewById(R.id.layout_exp_team_a);
        layoutExpTeamB = view.findViewById(R.id.layout_exp_team_b);
        textViewTeamA = view.findViewById(R.id.tv_team_a);
        textViewTeamB = view.findViewById(R.id.tv_team_b);
        textViewRunA = view.findViewById(R.id.tv_run_a);
        textViewRunB = view.findViewById(R.id.tv_run_b);
        textViewOverA = view.findViewById(R.id.tv_over_a);
        textViewOverB = view.findViewById(R.id.tv_over_b);
        textViewDescription = view.findViewById(R.id.tv_description);
        textViewTotalA = view.findViewById(R.id.tv_total_a);
        textViewTotalB = view.findViewById(R.id.tv_total_b);
        textViewExtrasA = view.findViewById(R.id.tv_extras_a);
        textViewExtrasB = view.findViewById(R.id.tv_extras_b);
        textViewToBatA = view.findViewById(R.id.tv_to_bat_a);
        textViewToBatB = view.findViewById(R.id.tv_to_bat_b);
        textViewWbNb = view.findViewById(R.id.tv_wb_nb);
        recyclerViewBatsmanA = view.findViewById(R.id.rv_batsman_a);
        recyclerViewBatsmanB = view.findViewById(R.id.rv_batsman_b);
        recyclerViewBowlerA = view.findViewById(R.id.rv_bowler_a);
        recyclerViewBowlerB = view.findViewById(R.id.rv_bowler_b);
        recyclerViewWicketsA = view.findViewById(R.id.rv_wicket_a);
        recyclerViewWicketsB = view.findViewById(R.id.rv_wicket_b);

        // Each RecyclerView needs a layout manager before it can lay out the adapters that
        // onResponse attaches later.
        recyclerViewBatsmanA.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewBatsmanB.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerViewBowlerA.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewBowlerB.setLayoutManager(new LinearLayoutManager(getActivity()));


        recyclerViewWicketsA.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewWicketsB.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A TextView only scrolls a marquee while it is selected, so this matters if the layout
        // uses marquee ellipsizing for long team names.
        textViewTeamA.setSelected(true);
        textViewTeamB.setSelected(true);
        // These rows are hidden unconditionally, and nothing else in this class shows them again.
        view.findViewById(R.id.ll_rest_a).setVisibility(View.GONE);
        view.findViewById(R.id.ll_rest_b).setVisibility(View.GONE);


        // Each field is set inside its own try block. A missing value then leaves only that one
        // view unchanged while the other views still fill.
        try {
            textViewWbNb.setText("WideBall Run : " + MatchesAdapter.matchDetails.getWideBallRun() + ", NoBall Run : " + MatchesAdapter.matchDetails.getNoBallRun());
        } catch (Exception e) {
        }
        try {
            // Upper-cases the first character and writes the result back into the shared details,
            // e.g. "lions" becomes "Lions". Other readers of matchDetails, including shareMatch,
            // see the capitalised name. An empty or null name throws, and the catch leaves the
            // label as it was.
            MatchesAdapter.matchDetails.getTeamA().setName(MatchesAdapter.matchDetails.getTeamA().getName().substring(0, 1).toUpperCase() + MatchesAdapter.matchDetails.getTeamA().getName().substring(1));
            textViewTeamA.setText(MatchesAdapter.matchDetails.getTeamA().getName());
        } catch (Exception e) {
        }
        try {
            MatchesAdapter.matchDetails.getTeamB().setName(MatchesAdapter.matchDetails.getTeamB().getName().substring(0, 1).toUpperCase() + MatchesAdapter.matchDetails.getTeamB().getName().substring(1));
            textViewTeamB.setText(MatchesAdapter.matchDetails.getTeamB().getName());
        } catch (Exception e) {
        }
        try {
            // Rendered as runs/wickets, e.g. 145 runs and 6 wickets give "145/6".
            textViewRunA.setText(MatchesAdapter.matchDetails.getTeamA().getRun() + "/" + MatchesAdapter.matchDetails.getTeamA().getWicket());
        } catch (Exception e) {
        }
        try {
            textViewRunB.setText(MatchesAdapter.matchDetails.getTeamB().getRun() + "/" + MatchesAdapter.matchDetails.getTeamB().getWicket());
        } catch (Exception e) {
        }
        try {
            // Overs get a leading space and a suffix, e.g. 12.3 shows as " (12.3 Ov)", so the text
            // can sit right after the run label.
            textViewOverA.setText(" (" + MatchesAdapter.matchDetails.getTeamA().getOver() + " Ov)");
        } catch (Exception e) {
        }
        try {
            textViewOverB.setText(" (" + MatchesAdapter.matchDetails.getTeamB().getOver() + " Ov)");
        } catch (Exception e) {
        }
        try {
            // If either run value is missing or cannot be turned into an Integer, the whole status
            // block below is skipped and the description keeps its previous text.
            int teamARuns = Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun());
            int teamBRuns = Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun());

            // Status 0 produces a result line and status 1 produces an in-progress line. Any other
            // status value shows the not-started message.
            if (MatchesAdapter.matchDetails.getStatus() == 0) {
                // The smaller squad size of the two teams. A wickets margin is this count minus
                // the chasing team's wickets, e.g. squads of 11 and 11 with 4 wickets down gives
                // 7.
                int players = MatchesAdapter.matchDetails.getTeamA().getTotalPlayers() < MatchesAdapter.matchDetails.getTeamB().getTotalPlayers() ? MatchesAdapter.matchDetails.getTeamA().getTotalPlayers() : MatchesAdapter.matchDetails.getTeamB().getTotalPlayers();
                // Equal runs skip all win branches and go straight to the tie message. Inside the
                // branches below, "not greater" therefore always means strictly fewer runs.
                if (!Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()).equals(Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun()))) {
                    // The toss winner ("A" or anything else) together with the toss choice ("Bat"
                    // or anything else) decides who batted first. Team A bats first when A won and
                    // chose Bat, or when B won and chose anything other than Bat.
                    if (MatchesAdapter.matchDetails.getTossWonBy().equalsIgnoreCase("A")) {
                        if (MatchesAdapter.matchDetails.getTossOpted().equalsIgnoreCase("Bat")) {
                            if (Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()) > Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun())) {
                                // The first-batting team won, so the margin is the run difference,
                                // e.g. 150 against 120 gives "won the match by 30 runs".
                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " won the match by " + (Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()) - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun())) + " runs");
                            } else {
                                // The chasing team won, so the margin counts its remaining
                                // wickets. If that count is zero or negative, the line drops the
                                // margin and just says the team has won.
                                if (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getWicket()) > 0) {
                                    textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " won the match by " + (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getWicket())) + " wickets");
                                } else {
                                    textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " has won the match");
                                }
                            }
                        } else {
                            // Team A won the toss but did not choose Bat, so team B batted first
                            // and the runs and wickets checks swap teams.
                            if (Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun()) > Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun())) {
                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " won the match by " + (Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun()) - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun())) + " runs");
                            } else {
                                if (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getWicket()) > 0) {
                                    textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " won the match by " + (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getWicket())) + " wickets");
                                } else {
                                    textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " has won the match");
                                }
                            }
                        }
                    } else {
                        // Any toss winner other than "A" is treated as team B. Choosing Bat makes
                        // B the first-batting team.
                        if (MatchesAdapter.matchDetails.getTossOpted().equalsIgnoreCase("Bat")) {
                            if (Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun()) > Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun())) {
                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " won the match by " + (Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun()) - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun())) + " runs");
                            } else {
                                if (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getWicket()) > 0) {
                                    textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " won the match by " + (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getWicket())) + " wickets");
                                } else {
                                    textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " has won the match");
                                }
                            }
                        } else {
                            // Team B won the toss and did not bat, so team A batted first, the
                            // same arrangement as A winning and choosing Bat.
                            if (Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()) > Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun())) {
                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " won the match by " + (Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()) - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun())) + " runs");
                            } else {
                                if (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getWicket()) > 0) {
                                    textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " won the match by " + (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getWicket())) + " wickets");
                                } else {
                                    textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " has won the match");
                                }
                            }
                        }
                    }
                } else {
                    // The tie message reports the shared total, e.g. both teams on 160 gives
                    // "Match tie with 160 runs".
                    textViewDescription.setText("Match tie with " + Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()) + " runs");
                }
            } else if (MatchesAdapter.matchDetails.getStatus() == 1) {
                // Ball counts are compared as text against "0". Both being "0" means no ball has
                // been bowled yet, so only the toss outcome can be shown.
                if (MatchesAdapter.matchDetails.getTeamA().getBallCount().equalsIgnoreCase("0") && MatchesAdapter.matchDetails.getTeamB().getBallCount().equalsIgnoreCase("0")) {
                    // E.g. if team B won the toss and opted to bowl, this reads "<team B> won the
                    // toss and opted to Bowl", with the opted value shown exactly as stored.
                    textViewDescription.setText((MatchesAdapter.matchDetails.getTossWonBy().equalsIgnoreCase("A") ? MatchesAdapter.matchDetails.getTeamA().getName() : MatchesAdapter.matchDetails.getTeamB().getName()) + " won the toss and opted to " + MatchesAdapter.matchDetails.getTossOpted());
                } else {
                    // Both teams have faced balls, which the code treats as the second innings. It
                    // shows the chasing team's target, using the same first-batting rule as the
                    // result branch.
                    if (!MatchesAdapter.matchDetails.getTeamA().getBallCount().equalsIgnoreCase("0") && !MatchesAdapter.matchDetails.getTeamB().getBallCount().equalsIgnoreCase("0")) {
                        if (MatchesAdapter.matchDetails.getTossWonBy().equalsIgnoreCase("A")) {
                            if (MatchesAdapter.matchDetails.getTossOpted().equalsIgnoreCase("Bat")) {
                                // The target is one more than the gap, e.g. A on 150 and B on 100
                                // gives "needs 51 runs to win".
                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " needs " + (teamARuns - teamBRuns + 1) + " runs to win");
                            } else {
                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " needs " + (teamBRuns - teamARuns + 1) + " runs to win");
                            }
                        } else {
                            if (MatchesAdapter.matchDetails.getTossOpted().equalsIgnoreCase("Bat")) {
                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " needs " + (teamBRuns - teamARuns + 1) + " runs to win");
                            } else {
                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " needs " + (teamARuns - teamBRuns + 1) + " runs to win");
                            }
                        }
                    } else {
                        // Only one side has faced balls, so that side's runs are shown as the
                        // first-innings score. If B's count is "0", team A is the one batting.
                        if (MatchesAdapter.matchDetails.getTeamB().getBallCount().equalsIgnoreCase("0")) {
                            textViewDescription.setText("1st Inning with a score of " + teamARuns + " runs");
                        } else {
                            textViewDescription.setText("1st Inning with a score of " + teamBRuns + " runs");
                        }
                    }
                }
            } else {
                // Reached for any status value other than 0 or 1.
                textViewDescription.setText("Match haven't started yet!");
            }

        } catch (Exception e) {
        }
        // A swipe always starts a request at once, even while a timer request is still pending.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            isSwiped = true;
            getScoreCard();
        });

        // Polls the scorecard every 5 seconds while no request is in flight
        countDownTimerHint = new CountDownTimer(1000000000, 5000) {

            // Ticks arrive every 5 seconds, and the first arrives right after start, so the
            // initial load also comes through here.
            public void onTick(long millisUntilFinished) {

                // Runs the check and the request on the activity's UI thread. That thread is where
                // isApiCallOnGoing is set and cleared, and where the views are touched.
                getActivity().runOnUiThread(()->{
                    if (!isApiCallOnGoing) {
                        getScoreCard();
                    }
                });
            }

            // Nothing happens at the end. 1,000,000,000 ms is about 11.6 days, so in practice
            // onDestroyView cancels the timer long before it finishes.
            public void onFinish() {
            }
        };
        // Started after the swipe listener and all header fields are ready, because the first tick
        // can already replace their contents.
        countDownTimerHint.start();
    }

    /**
     * Only the two header rows respond to clicks, and both are handled by onClick below.
     */
    private void initOnClickListeners() {
        layoutExpTeamA.setOnClickListener(this);
        layoutExpTeamB.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each header toggles its own team. Tapping a collapsed team's header opens it and closes
        // the other team. Tapping an open team's header collapses both.
        switch (view.getId()) {
            case R.id.layout_exp_team_a:
                if (layoutTeamA.getVisibility() != View.VISIBLE) {
                    setupView(1);
                } else {
                    setupView(0);
                }
                break;
            case R.id.layout_exp_team_b:
                if (layoutTeamB.getVisibility() != View.VISIBLE) {
                    setupView(2);
                } else {
                    setupView(0);
                }
                break;
        }
    }

    /**
     * Switches the expanded team and restyles both headers: 1 opens team A, 2 opens team B, and
     * any other value collapses both. The open header gets a highGray background, white text and a
     * white arrow at 90. A closed header gets a white background, deepGray name and runs,
     * mediumGray overs, and a black arrow at -90.
     */
    private void setupView(int viewType) {
        // Scrolls back to the top first, so the header row of the newly opened team is in view.
        scrollView.scrollTo(0, 0);
        if (viewType == 1) {
            layoutTeamA.setVisibility(View.VISIBLE);
            layoutTeamB.setVisibility(View.GONE);

            layoutExpTeamA.setBackgroundColor(getResources().getColor(R.color.highGray));
            layoutExpTeamB.setBackgroundColor(getResources().getColor(R.color.white));

            textViewTeamA.setTextColor(getResources().getColor(R.color.white));
            textViewTeamB.setTextColor(getResources().getColor(R.color.deepGray));

            textViewRunA.setTextColor(getResources().getColor(R.color.white));
            textViewRunB.setTextColor(getResources().getColor(R.color.deepGray));

            textViewOverA.setTextColor(getResources().getColor(R.color.white));
            textViewOverB.setTextColor(getResources().getColor(R.color.mediumGray));

            imageViewArrowA.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
            imageViewArrowB.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));

            imageViewArrowA.setRotation(90);
            imageViewArrowB.setRotation(-90);
        } else if (viewType == 2) {
            layoutTeamB.setVisibility(View.VISIBLE);
            layoutTeamA.setVisibility(View.GONE);

            layoutExpTeamB.setBackgroundColor(getResources().getColor(R.color.highGray));
            layoutExpTeamA.setBackgroundColor(getResources().getColor(R.color.white));

            textViewTeamB.setTextColor(getResources().getColor(R.color.white));
            textViewTeamA.setTextColor(getResources().getColor(R.color.deepGray));

            textViewRunB.setTextColor(getResources().getColor(R.color.white));
            textViewRunA.setTextColor(getResources().getColor(R.color.deepGray));

            textViewOverB.setTextColor(getResources().getColor(R.color.white));
            textViewOverA.setTextColor(getResources().getColor(R.color.mediumGray));

            imageViewArrowB.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
            imageViewArrowA.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));

            imageViewArrowB.setRotation(90);
            imageViewArrowA.setRotation(-90);

        } else {
            // Collapse case: both bodies are hidden and both headers reset to the unselected
            // style, whatever state they were in.
            layoutTeamA.setVisibility(View.GONE);
            layoutExpTeamA.setBackgroundColor(getResources().getColor(R.color.white));
            textViewTeamA.setTextColor(getResources().getColor(R.color.deepGray));
            textViewRunA.setTextColor(getResources().getColor(R.color.deepGray));
            textViewOverA.setTextColor(getResources().getColor(R.color.mediumGray));
            imageViewArrowA.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
            imageViewArrowA.setRotation(-90);

            layoutTeamB.setVisibility(View.GONE);
            layoutExpTeamB.setBackgroundColor(getResources().getColor(R.color.white));
            textViewTeamB.setTextColor(getResources().getColor(R.color.deepGray));
            textViewRunB.setTextColor(getResources().getColor(R.color.deepGray));
            textViewOverB.setTextColor(getResources().getColor(R.color.mediumGray));
            imageViewArrowB.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
            imageViewArrowB.setRotation(-90);
        }
    }


    /**
     * Posts the match id to the scorecard endpoint asynchronously. One of the two callbacks below
     * then clears the in-flight flag, dismisses the loader and stops the swipe spinner.
     */
    private void getScoreCard() {
        // Set before anything else, so a tick arriving while this request is pending does not
        // start another one.
        isApiCallOnGoing = true;

        // The loader only appears on the first request that is not a swipe. If a swipe comes
        // first, isFirstTime stays true and the next timer request shows the dialog instead.
        if (!isSwiped && isFirstTime) {
            dialogLoader.show();
            isFirstTime = false;
        }
        isSwiped = false;

        // The request body is a JSON object with one property, e.g. {"matchId": <id of the shared
        // match details>}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("matchId", MatchesAdapter.matchDetails.getId());

        // Asks ApiClient for a Retrofit instance for the scorecard base URL and creates the
        // ApiInterface service again on each call.
        ApiInterface apiService = ApiClient.getRetrofit("https://cricket-api.example/aps/").create(ApiInterface.class);

        // The content type is passed as the first argument of scoreCard, next to the JSON body.
        retrofit2.Call<ScoreCard> call = apiService.scoreCard("application/json; charset=utf-8", jsonObject);
        call.enqueue(new Callback<ScoreCard>() {
            // Handles any HTTP reply on the main thread. It clears the loading state, replaces the
            // shared match details, then redraws the headers, the status line and both teams'
            // innings. The outer try swallows anything that escapes, such as getActivity()
            // returning null after the fragment is detached.
            @Override
            public void onResponse(Call<ScoreCard> call, Response<ScoreCard> response) {

                try {
                    // Logs the deserialised body as JSON, which is "null" when the body is
                    // missing.
                    Log.d("onResponsees: ", new Gson().toJson(response.body()));

                    // Returns before clearing isApiCallOnGoing, so later ticks on this fragment
                    // will not start new requests.
                    if (getActivity().isDestroyed()) {
                        return;
                    }

                    isApiCallOnGoing = false;
                    dialogLoader.dismiss();
                    swipeRefreshLayout.setRefreshing(false);

                    try {
                        // Only status 200 counts as success. Any other code shows a toast and
                        // closes the host activity.
                        if (response.code() == 200) {
                            // Replaces the shared MatchesAdapter.matchDetails, so initViews,
                            // shareMatch and any other reader see this response from now on.
                            MatchesAdapter.matchDetails = response.body().getMsg().getMatchInfo();
                            // When the refreshed status is 0, the host activity is asked to
                            // setSize(3).
                            if (response.body().getMsg().getMatchInfo().getStatus()==0) {
                                ((MatchInfoActivity) getActivity()).setSize(3);
                            }
                        } else {
                            showToast("Something went wrong! Try again");
                            getActivity().finish();
                            return;
                        }
                    } catch (Exception e) {
                        // Reached, for example, when a 200 reply has no body. The loading state is
                        // already cleared, so the screen keeps its previous contents and the next
                        // tick can try again.
                        e.printStackTrace();
                        return;
                    }

                    try {
                        // The same per-view updates as in initViews, now from the details just
                        // received. Each one again stands alone in its own try block.
                        textViewWbNb.setText("WideBall Run : " + MatchesAdapter.matchDetails.getWideBallRun() + ", NoBall Run : " + MatchesAdapter.matchDetails.getNoBallRun());
                    } catch (Exception ee) {
                    }
                    try {
                        MatchesAdapter.matchDetails.getTeamA().setName(MatchesAdapter.matchDetails.getTeamA().getName().substring(0, 1).toUpperCase() + MatchesAdapter.matchDetails.getTeamA().getName().substring(1));
                        textViewTeamA.setText(MatchesAdapter.matchDetails.getTeamA().getName());
                    } catch (Exception ee) {
                    }
                    try {
                        MatchesAdapter.matchDetails.getTeamB().setName(MatchesAdapter.matchDetails.getTeamB().getName().substring(0, 1).toUpperCase() + MatchesAdapter.matchDetails.getTeamB().getName().substring(1));
                        textViewTeamB.setText(MatchesAdapter.matchDetails.getTeamB().getName());
                    } catch (Exception ee) {
                    }
                    try {
                        textViewRunA.setText(MatchesAdapter.matchDetails.getTeamA().getRun() + "/" + MatchesAdapter.matchDetails.getTeamA().getWicket());
                    } catch (Exception ee) {
                    }
                    try {
                        textViewRunB.setText(MatchesAdapter.matchDetails.getTeamB().getRun() + "/" + MatchesAdapter.matchDetails.getTeamB().getWicket());
                    } catch (Exception ee) {
                    }
                    try {
                        textViewOverA.setText(" (" + MatchesAdapter.matchDetails.getTeamA().getOver() + " Ov)");
                    } catch (Exception ee) {
                    }
                    try {
                        textViewOverB.setText(" (" + MatchesAdapter.matchDetails.getTeamB().getOver() + " Ov)");
                    } catch (Exception ee) {
                    }
                    try {
                        // The same status rules as in initViews. A run value that cannot be parsed
                        // leaves the previous description in place.
                        int teamARuns = Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun());
                        int teamBRuns = Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun());

                        if (MatchesAdapter.matchDetails.getStatus() == 0) {
                            int players = MatchesAdapter.matchDetails.getTeamA().getTotalPlayers() < MatchesAdapter.matchDetails.getTeamB().getTotalPlayers() ? MatchesAdapter.matchDetails.getTeamA().getTotalPlayers() : MatchesAdapter.matchDetails.getTeamB().getTotalPlayers();
                            if (!Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()).equals(Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun()))) {
                                if (MatchesAdapter.matchDetails.getTossWonBy().equalsIgnoreCase("A")) {
                                    if (MatchesAdapter.matchDetails.getTossOpted().equalsIgnoreCase("Bat")) {
                                        if (Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()) > Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun())) {
                                            textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " won the match by " + (Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()) - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun())) + " runs");
                                        } else {
                                            if (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getWicket()) > 0) {
                                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " won the match by " + (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getWicket())) + " wickets");
                                            } else {
                                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " has won the match");
                                            }
                                        }
                                    } else {
                                        if (Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun()) > Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun())) {
                                            textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " won the match by " + (Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun()) - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun())) + " runs");
                                        } else {
                                            if (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getWicket()) > 0) {
                                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " won the match by " + (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getWicket())) + " wickets");
                                            } else {
                                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " has won the match");
                                            }
                                        }
                                    }
                                } else {
                                    if (MatchesAdapter.matchDetails.getTossOpted().equalsIgnoreCase("Bat")) {
                                        if (Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun()) > Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun())) {
                                            textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " won the match by " + (Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun()) - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun())) + " runs");
                                        } else {
                                            if (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getWicket()) > 0) {
                                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " won the match by " + (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getWicket())) + " wickets");
                                            } else {
                                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " has won the match");
                                            }
                                        }
                                    } else {
                                        if (Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()) > Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun())) {
                                            textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " won the match by " + (Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()) - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getRun())) + " runs");
                                        } else {
                                            if (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getWicket()) > 0) {
                                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " won the match by " + (players - Integer.valueOf(MatchesAdapter.matchDetails.getTeamB().getWicket())) + " wickets");
                                            } else {
                                                textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " has won the match");
                                            }
                                        }
                                    }
                                }
                            } else {
                                textViewDescription.setText("Match tie with " + Integer.valueOf(MatchesAdapter.matchDetails.getTeamA().getRun()) + " runs");
                            }
                        } else if (MatchesAdapter.matchDetails.getStatus() == 1) {
                            if (MatchesAdapter.matchDetails.getTeamA().getBallCount().equalsIgnoreCase("0") && MatchesAdapter.matchDetails.getTeamB().getBallCount().equalsIgnoreCase("0")) {
                                textViewDescription.setText((MatchesAdapter.matchDetails.getTossWonBy().equalsIgnoreCase("A") ? MatchesAdapter.matchDetails.getTeamA().getName() : MatchesAdapter.matchDetails.getTeamB().getName()) + " won the toss and opted to " + MatchesAdapter.matchDetails.getTossOpted());
                            } else {
                                if (!MatchesAdapter.matchDetails.getTeamA().getBallCount().equalsIgnoreCase("0") && !MatchesAdapter.matchDetails.getTeamB().getBallCount().equalsIgnoreCase("0")) {
                                    if (MatchesAdapter.matchDetails.getTossWonBy().equalsIgnoreCase("A")) {
                                        if (MatchesAdapter.matchDetails.getTossOpted().equalsIgnoreCase("Bat")) {
                                            textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " needs " + (teamARuns - teamBRuns + 1) + " runs to win");
                                        } else {
                                            textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " needs " + (teamBRuns - teamARuns + 1) + " runs to win");
                                        }
                                    } else {
                                        if (MatchesAdapter.matchDetails.getTossOpted().equalsIgnoreCase("Bat")) {
                                            textViewDescription.setText(MatchesAdapter.matchDetails.getTeamA().getName() + " needs " + (teamBRuns - teamARuns + 1) + " runs to win");
                                        } else {
                                            textViewDescription.setText(MatchesAdapter.matchDetails.getTeamB().getName() + " needs " + (teamARuns - teamBRuns + 1) + " runs to win");
                                        }
                                    }
                                } else {
                                    if (MatchesAdapter.matchDetails.getTeamB().getBallCount().equalsIgnoreCase("0")) {
                                        textViewDescription.setText("1st Inning with a score of " + teamARuns + " runs");
                                    } else {
                                        textViewDescription.setText("1st Inning with a score of " + teamBRuns + " runs");
                                    }
                                }
                            }
                        } else {
                            textViewDescription.setText("Match haven't started yet!");
                        }

                    } catch (Exception ee) {
                    }

                    // Each team's lists, extras and total are rebuilt only when its innings list
                    // is non-empty, so a team that has not batted keeps whatever was shown before.
                    // setData on the host runs after both teams, but is skipped if anything in
                    // this block throws, e.g. a missing innings list.
                    try {
                        if (response.body().getMsg().getTeamA().getInining().size() > 0) {
                            recyclerViewBatsmanA.setAdapter(new BatsmanAdapter(getActivity(), response.body().getMsg().getTeamA().getInining()));
                            recyclerViewBowlerA.setAdapter(new BowlerAdapter(getActivity(), response.body().getMsg().getTeamA().getBowling()));
                            recyclerViewWicketsA.setAdapter(new FallOfWicketsAdapter(getActivity(), response.body().getMsg().getTeamA().getFallOfWickets()));
                            try {
                                // Bold penalty value followed by a plain breakdown, e.g. penalty
                                // 12 with nb 2, wb 7 and lb 3 gives "12 (nb 2, wb 7, lb 3)" with
                                // "12" in bold.
                                textViewExtrasA.setText(TextUtils.concat(Html.fromHtml("<b>" + response.body().getMsg().getTeamA().getExtra().getPenalty() + "</b>"), " (nb " + response.body().getMsg().getTeamA().getExtra().getNb() + ", wb " + response.body().getMsg().getTeamA().getExtra().getWb() + ", lb " + response.body().getMsg().getTeamA().getExtra().getLb() + ")"));
                            } catch (Exception e) {
                            }
                            try {
                                // Bold runs/wickets, then overs and a run rate with two decimals,
                                // e.g. "145/6 (20 Ov)  RR 7.25". The number uses the device's
                                // default locale, so some locales show a decimal comma.
                                textViewTotalA.setText(TextUtils.concat(Html.fromHtml("<b>" + response.body().getMsg().getTeamA().getTotal().getRun() + "/" + response.body().getMsg().getTeamA().getTotal().getWkts() + "</b>"), " (" + response.body().getMsg().getTeamA().getTotal().getOver() + " Ov)  RR " + String.format("%.02f", Double.valueOf(response.body().getMsg().getTeamA().getTotal().getRunRate()))));
                            } catch (Exception e) {
                            }
                        }

                        // Team B gets the same treatment as team A: new adapters, an extras line
                        // and a total line.
                        if (response.body().getMsg().getTeamB().getInining().size() > 0) {
                            recyclerViewBatsmanB.setAdapter(new BatsmanAdapter(getActivity(), response.body().getMsg().getTeamB().getInining()));
                            recyclerViewBowlerB.setAdapter(new BowlerAdapter(getActivity(), response.body().getMsg().getTeamB().getBowling()));
                            recyclerViewWicketsB.setAdapter(new FallOfWicketsAdapter(getActivity(), response.body().getMsg().getTeamB().getFallOfWickets()));
                            try {
                                textViewExtrasB.setText(TextUtils.concat(Html.fromHtml("<b>" + response.body().getMsg().getTeamB().getExtra().getPenalty() + "</b>"), " (nb " + response.body().getMsg().getTeamB().getExtra().getNb() + ", wb " + response.body().getMsg().getTeamB().getExtra().getWb() + ", lb " + response.body().getMsg().getTeamB().getExtra().getLb() + ")"));
                            } catch (Exception e) {
                            }
                            try {
                                int sum = 0;
                                for (int i = 0; i < response.body().getMsg().getTeamB().getInining().size(); i++) {
                                    sum = sum + response.body().getMsg().getTeamB().getInining().get(i).getR();
                                }
                                textViewTotalB.setText(TextUtils.concat(Html.fromHtml("<b>" + response.body().getMsg().getTeamB().getTotal().getRun() + "/" + response.body().getMsg().getTeamB().getTotal().getWkts() + "</b>"), " (" + response.body().getMsg().getTeamB().getTotal().getOver() + " Ov)  RR " + String.format("%.02f", Double.valueOf(response.body().getMsg().getTeamB().getTotal().getRunRate()))));

                            } catch (Exception e) {
                            }
                        }
                        ((MatchInfoActivity) getActivity()).setData();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {

                }
            }

            // Runs on network or conversion failure, including during a background poll. In every
            // such case where the activity still exists, it closes the host activity after a
            // toast.
            @Override
            public void onFailure(Call<ScoreCard> call, Throwable t) {

                // The null and destroyed checks come first, because every step below touches the
                // activity or views that belong to it.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                isApiCallOnGoing = false;
                dialogLoader.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                showToast("Failed to get Scorecard! Try again");
                getActivity().finish();
            }
        });
    }

    /**
     * Builds the loader once per view. The window background is made transparent so only the
     * layout_loader content shows, and back presses cannot dismiss it while a request runs.
     */
    private void initLoader() {
        dialogLoader = new Dialog(getActivity());
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Window features must be requested before content is set, so this call has to come before
        // setContentView.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    /**
     * A short toast using the host activity as context.
     */
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a ScorePad holding only the match id, both team names and the match date from the
     * shared details, then hands it to MatchUtils.shareMatch. Team names carry the first-letter
     * capitalisation that initViews or a response applied.
     */
    public void shareMatch() {
        Matches.Msg matchDetails = MatchesAdapter.matchDetails;

        ScorePad scorePad = new ScorePad();
        ScorePad.MatchInfo scorePadMatchDetails = new ScorePad.MatchInfo();
        scorePadMatchDetails.setMatchId(matchDetails.getId());
        scorePadMatchDetails.setTeamA(matchDetails.getTeamA().getName());
        scorePadMatchDetails.setTeamB(matchDetails.getTeamB().getName());
        scorePadMatchDetails.setMatchDate(matchDetails.getDate());
        scorePad.setMatchInfo(scorePadMatchDetails);

        new MatchUtils().shareMatch(getActivity(), scorePad);
    }

    /**
     * Timer cancellation is paired with the view lifecycle, because each tick touches views that
     * belong to this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone, so its timer stops; onViewCreated starts a new one with the next view.
        countDownTimerHint.cancel();
    }

    /**
     * A second cancel is harmless, because cancelling an already-stopped CountDownTimer only
     * removes messages that are no longer queued.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from reaching getActivity and starting requests
        // after the fragment is destroyed.
        countDownTimerHint.cancel();
    }

}
