/*
 * Runs the live ball-by-ball scoring screen for one match. The whole match state, match info plus
 * the ball lists of innings A and B, arrives as a ScorePad JSON string in the launching intent.
 * Each scoring button or dialog fills the pending-ball fields (ball type, normal and extra runs,
 * boundary flags, dismissal data) and calls addNewBall. addNewBall stamps the current striker,
 * non-striker and bowler on the ball, derives its over label and appends it to the active innings
 * list. calculateAndUpdateView then rebuilds every figure from that list, rotates strike through
 * MatchUtils, uploads the whole ScorePad and opens follow-up dialogs for a finished innings or
 * over, while isPreviousStateUpdated blocks further scoring until a dismissed batter has been
 * replaced.
 */
package com.seldadex.app.ui.team.start;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Ball;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.Matches;
import com.seldadex.app.model.ScorePad;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.info.MatchInfoActivity;
import com.seldadex.app.ui.main.match.MatchesFragment;
import com.seldadex.app.ui.main.match.SeriesFragment;
import com.seldadex.app.ui.main.match.adapter.MatchesAdapter;
import com.seldadex.app.ui.match.adapter.BallsAdapter;
import com.seldadex.app.ui.team.start.modules.MatchUtils;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that owns one mutable ScorePad for its lifetime and routes all taps of the scoring pad
 * through onClick. Every derived number on screen is recomputed from the ball lists rather than
 * kept as running totals, so adding, undoing or editing balls only has to touch the lists.
 */
public class ScoreBoardTeamActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Views of the main scoring screen, bound once in initViews; the three edit icons get click
     * listeners, but onClick has no case for their ids.
     */
    private ImageView imageViewBack, imageViewCamera, imageViewVideo, imageViewShare, imageViewEditStriker, imageViewEditNonStriker, imageViewEditBowler, imageViewBall;
    private TextView textViewTeamName, textViewRun, textViewBall, textViewWbNb, textViewDescription, textViewStriker, textViewStrikerScore, textViewNonStriker, textViewNonStrikerScore, textViewBowler, textViewBowlerStatus;
    private TextView textView0, textView1, textView2, textView3, textViewUndo, textViewOut, textViewNB, textViewWB, textView57, textViewBye, textViewLB;
    private RecyclerView recyclerViewBalls;
    private LinearLayout layout4s, layout6s, layoutOptions;

    /**
     * One handle per dialog kind. Most are rebuilt from scratch each time they open, so each field
     * refers to the most recently built instance; only dialogLoader and dialogOptions are built
     * once in onCreate.
     */
    private Dialog dialogLoader, dialogEndInning, dialogNewPlayer, dialogReplacePlayer, dialogSelectPlayers, dialogOptions, dialogLB, dialog57, dialogOut, dialogWbNb, dialogSettings, dialogOpeningPlayersNames;

    /**
     * MatchUtils supplies the cricket rules this screen relies on: strike rotation, over and
     * innings completion, player lists and end-of-innings titles.
     */
    private MatchUtils matchUtils;
    /**
     * The single source of truth for the match; balls are appended to or removed from its lists
     * directly, and the whole object is serialized on every upload.
     */
    private ScorePad scorePad;
    /**
     * The new* fields hold the players who will be stamped on the next ball; the temp* fields hold
     * picks made in selector dialogs until a dialog's OK handler copies them over; ballType,
     * outType and outByName describe the pending ball.
     */
    private String ballType, outType, newStrikerId, newStrikerName, newNonStrikerId, newNonStrikerName, newBowlerId, newBowlerName, outByName, tempBowlerName, tempBowlerId, tempNonStrikerName, tempNonStrikerId, tempStrikerName, tempStrikerId, tempOutByName, tempPlayerId, tempPlayerName;
    /**
     * Pending-ball numbers written by the scoring handlers and read by addNewBall, which narrows
     * them to int; is4 and is6 are 0/1 flags, and the three ids are 0 when no dismissal is
     * recorded.
     */
    private long normalRun, extraRun, is4, is6, outPlayerID, tempOutById, outById;
    /**
     * isFirstTime makes the next rebuild adopt the players stored on the last ball and set the
     * opening description; isFromOver changes the replace-bowler title; isInningDeclared
     * suppresses the end-of-over bowler prompt while a last-wicket ball is being recorded.
     */
    private boolean isFirstTime = true, isFromOver = false, isInningDeclared = false;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * Views inside whichever dialog was built last. setPlayerID and setOutPlayerID update them
     * when they are non-null, so a view from an older dialog can still receive the picked name.
     */
    TextView tvStriker, tvOutBy, tvNonStriker, tvAddNewPlayer, tvBowler, tvNewPlayer;
    ImageView imageViewSt, imageViewNst, imageViewBlr;
    CheckBox cbNst, cbSt, cbBlr;
    /**
     * Repeating timer that refreshes the description line with run rates; created in startTimer
     * and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by initNewPlayerDialog to the wicket count including the dismissal being entered; its
     * click handlers read it later when deciding whether this is the last wicket.
     */
    int wickets;

    /**
     * Builds the loader first because initViews may already call calculateAndUpdateView, which
     * shows and dismisses it; the options dialog is built once here and reused for every tap on
     * the options layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_score_board);

        // Keeps the display awake for as long as scoring is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initLoader();
        initViews();
        initOnClickListeners();
        initOptionsDialog();

        // Starts the periodic run-rate refresh; the timer itself begins ticking only after a
        // delay.
        startTimer();
    }

    /**
     * Binds views, decodes the match and decides the starting state: an innings with no balls yet
     * needs opening players, otherwise the screen is rebuilt from the stored balls.
     */
    private void initViews() {

        // This fresh ScorePad is replaced a few lines below by the one decoded from the intent.
        scorePad = new ScorePad();
        matchUtils = new MatchUtils();
        // Raises the static isFromAddMatch flags on both list fragments.
        MatchesFragment.isFromAddMatch = true;
        SeriesFragment.isFromAddMatch = true;

        sharedPrefesHelper = new SharedPrefesHelper(this);

        imageViewBack = findViewById(R.id.iv_back);
        imageViewCamera = findViewById(R.id.iv_camera);
        imageViewVideo = findViewById(R.id.iv_video);
        imageViewShare = findViewById(R.id.iv_share);
        imageViewEditStriker = findViewById(R.id.iv_edit_striker);
        imageViewEditNonStriker = findViewById(R.id.iv_edit_non_striker);
        imageViewBall = findViewById(R.id.iv_ball);
        imageViewEditBowler = findViewById(R.id.iv_edit_bowler);

        textViewTeamName = findViewById(R.id.tv_team_name);
        textViewRun = findViewById(R.id.tv_run);
        textViewBall = findViewById(R.id.tv_ball);
        textViewWbNb = findViewById(R.id.tv_wb_nb);
        textViewDescription = findViewById(R.id.tv_description);
        textViewStriker = findViewById(R.id.tv_striker);
        textViewStrikerScore = findViewById(R.id.tv_striker_score);
        textViewNonStriker = findViewById(R.id.tv_non_striker);
        textViewNonStrikerScore = findViewById(R.id.tv_non_striker_score);
        textViewBowler = findViewById(R.id.tv_bowler);
        textViewBowlerStatus = findViewById(R.id.tv_bowler_status);
        textView0 = findViewById(R.id.tv_0);
        textView1 = findViewById(R.id.tv_1);
        textView2 = findViewById(R.id.tv_2);
        textView3 = findViewById(R.id.tv_3);
        layout4s = findViewById(R.id.ll_4);
        layout6s = findViewById(R.id.ll_6);
        textViewUndo = findViewById(R.id.tv_undo);
        textViewOut = findViewById(R.id.tv_out);
        textViewNB = findViewById(R.id.tv_nb);
        textViewWB = findViewById(R.id.tv_wb);
        textView57 = findViewById(R.id.tv_57);
        textViewBye = findViewById(R.id.tv_bye);
        textViewLB = findViewById(R.id.tv_lb);
        layoutOptions = findViewById(R.id.layout_options);
        recyclerViewBalls = findViewById(R.id.rv_balls);

        // Selected state is set on the name and team views; the layout decides what selection
        // changes visually.
        textViewStriker.setSelected(true);
        textViewNonStriker.setSelected(true);
        textViewBowler.setSelected(true);
        textViewTeamName.setSelected(true);

        // Horizontal list that shows the balls of the current over, newest at the right end.
        recyclerViewBalls.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Requires a "scorePad" string extra holding Gson JSON of ScorePad; every later step
        // dereferences scorePad and its match info without checks.
        scorePad = new Gson().fromJson(getIntent().getStringExtra("scorePad"), ScorePad.class);

        // Gives the static matchDetails in MatchesAdapter this match's id, so screens opened from
        // here that read it point at the same match.
        MatchesAdapter.matchDetails = new Matches.Msg();
        MatchesAdapter.matchDetails.setId(scorePad.getMatchInfo().getMatchId());

        // Upper-cases the first letter of each team name, e.g. "tigers" becomes "Tigers". A
        // failure such as an empty name throwing on substring is swallowed, leaving both names as
        // they were if the first one fails.
        try {
            scorePad.getMatchInfo().setTeamA(scorePad.getMatchInfo().getTeamA().substring(0, 1).toUpperCase() + scorePad.getMatchInfo().getTeamA().substring(1));
            scorePad.getMatchInfo().setTeamB(scorePad.getMatchInfo().getTeamB().substring(0, 1).toUpperCase() + scorePad.getMatchInfo().getTeamB().substring(1));
        } catch (Exception ex) {

        }

        // If the active innings ("A" or "B", compared case-insensitively) has no balls, the
        // opening-players dialog must run first because addNewBall needs striker, non-striker and
        // bowler ids; otherwise the rebuild restores them from the last stored ball.
        if ((scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsA().size() == 0)
                || (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B") && scorePad.getBallsB().size() == 0))
            initOpeningPlayersDialog();
        else
            calculateAndUpdateView();

    }

    /**
     * All scoring controls share this activity as their listener and are told apart by view id in
     * onClick.
     */
    private void initOnClickListeners() {

        imageViewBack.setOnClickListener(this);
        imageViewCamera.setOnClickListener(this);
        imageViewVideo.setOnClickListener(this);
        imageViewEditStriker.setOnClickListener(this);
        imageViewEditNonStriker.setOnClickListener(this);
        imageViewEditBowler.setOnClickListener(this);
        imageViewShare.setOnClickListener(this);
        textView0.setOnClickListener(this);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        layout4s.setOnClickListener(this);
        layout6s.setOnClickListener(this);
        textViewWB.setOnClickListener(this);
        textViewNB.setOnClickListener(this);
        textViewOut.setOnClickListener(this);
        textView57.setOnClickListener(this);
        textViewBye.setOnClickListener(this);
        textViewLB.setOnClickListener(this);
        textViewUndo.setOnClickListener(this);
        layoutOptions.setOnClickListener(this);

    }

    /**
     * Dispatches every scoring control. Plain run buttons fill all pending-ball fields themselves,
     * so no value from a previous ball can leak into the new one; the extras and out buttons open
     * dialogs that fill the fields before calling addNewBall.
     */
    @Override
    public void onClick(View view) {

        // view.getId() must equal one of the R.id constants below; ids with no case, such as the
        // camera, video and edit icons, fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Sharing is left to MatchUtils, which receives the current ScorePad.
            case R.id.iv_share:

                matchUtils.shareMatch(this, scorePad);

                break;
            case R.id.layout_options:

                dialogOptions.show();

                break;
            // Each scoring case starts with isPreviousStateUpdated, which refuses the ball and
            // opens the needed dialog when the innings is over or a dismissed batter is still at
            // the crease.
            case R.id.tv_0:

                if (!isPreviousStateUpdated())
                    return;

                // An empty ball type marks a legal delivery; addNewBall advances the over label
                // only for "", "LB" and "BYE".
                ballType = "";
                normalRun = 0;
                extraRun = 0;
                is4 = 0;
                is6 = 0;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";

                addNewBall();

                break;
            case R.id.tv_1:

                if (!isPreviousStateUpdated())
                    return;

                ballType = "";
                normalRun = 1;
                extraRun = 0;
                is4 = 0;
                is6 = 0;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";

                addNewBall();

                break;
            case R.id.tv_2:

                if (!isPreviousStateUpdated())
                    return;

                ballType = "";
                normalRun = 2;
                extraRun = 0;
                is4 = 0;
                is6 = 0;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";

                addNewBall();

                break;
            case R.id.tv_3:

                if (!isPreviousStateUpdated())
                    return;

                ballType = "";
                normalRun = 3;
                extraRun = 0;
                is4 = 0;
                is6 = 0;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";

                addNewBall();

                break;
            // The four-button records 4 normal runs and sets is4, so the ball counts both as runs
            // and as a boundary.
            case R.id.ll_4:

                if (!isPreviousStateUpdated())
                    return;

                ballType = "";
                normalRun = 4;
                extraRun = 0;
                is4 = 1;
                is6 = 0;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";

                addNewBall();

                break;
            case R.id.ll_6:

                if (!isPreviousStateUpdated())
                    return;

                ballType = "";
                normalRun = 6;
                extraRun = 0;
                is4 = 0;
                is6 = 1;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";

                addNewBall();

                break;
            // Wide and no-ball share one dialog: 1 selects wide handling and 2 no-ball handling
            // inside initWbNbDialog.
            case R.id.tv_wb:

                if (!isPreviousStateUpdated())
                    return;

                initWbNbDialog(1);

                break;
            case R.id.tv_nb:

                if (!isPreviousStateUpdated())
                    return;

                initWbNbDialog(2);

                break;
            case R.id.tv_out:

                if (!isPreviousStateUpdated())
                    return;

                initOutDialog();

                break;
            // Opens the free-entry dialog for a run count that has no dedicated button.
            case R.id.tv_57:

                if (!isPreviousStateUpdated())
                    return;

                initDialog57();

                break;
            // Byes and leg byes reuse the LB dialog with codes 3 and 4, which set the ball type to
            // "BYE" or "LB" respectively.
            case R.id.tv_bye:

                if (!isPreviousStateUpdated())
                    return;

                initLBDialog(3);

                break;
            case R.id.tv_lb:

                if (!isPreviousStateUpdated())
                    return;

                initLBDialog(4);

                break;
            // Undo is the only scoring control that skips isPreviousStateUpdated, so a finished
            // innings or a pending replacement can still be rolled back; it only asks for
            // confirmation through the LB dialog in mode 1.
            case R.id.tv_undo:

                initLBDialog(1);

                break;
        }

    }

    /**
     * Returns true when a new ball may be recorded. It returns false, after opening the dialog
     * that resolves the blocker, when MatchUtils reports the innings or chase complete, or when
     * the last ball dismissed a batter whose id is still in newStrikerId or newNonStrikerId.
     */
    private boolean isPreviousStateUpdated() {

        // Checked first, so a completed innings always shows the end-of-innings dialog instead of
        // a replacement prompt.
        if (matchUtils.isInningsOrRunsCompletion(scorePad)) {
            initEndInningsDialog();
            return false;
        }

        // Innings A and B are handled by two mirror-image blocks that differ only in which ball
        // list they read.
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {

            // getOutPlayerId is compared with 0 after unboxing; 0 is what the scoring handlers
            // store when nobody was out.
            if (scorePad.getBallsA().size() > 0 && scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId() != 0) {
                // Decides at which end the vacancy sits after the strike rotation that MatchUtils
                // applies. If the striker was out and strike does not change, or the non-striker
                // was out and strike does change, the incoming batter takes strike.
                if ((scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getStrikerId()) && !matchUtils.isToChangeStrike(scorePad))
                        || (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getNonStrikerId()) && matchUtils.isToChangeStrike(scorePad))) {
                    // The dismissed id still holding one of the crease slots means no replacement
                    // has been chosen yet; once a replacement is picked neither id matches and
                    // scoring may continue.
                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId)) {
                        initReplacePlayerDialog(3);
                        return false;
                    }
                } else {
                    // Any other dismissal leaves the vacancy at the non-striker end, so the
                    // replacement dialog is opened in mode 4.
                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId)) {
                        initReplacePlayerDialog(4);
                        return false;
                    }
                }
            }

        } else {

            if (scorePad.getBallsB().size() > 0 && scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId() != 0) {
                if ((scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getStrikerId()) && !matchUtils.isToChangeStrike(scorePad))
                        || (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getNonStrikerId()) && matchUtils.isToChangeStrike(scorePad))) {
                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId)) {
                        initReplacePlayerDialog(3);
                        return false;
                    }
                } else {
                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId)) {
                        initReplacePlayerDialog(4);
                        return false;
                    }
                }
            }

        }

        // Reached when there is no dismissal on the last ball, the active list is empty, or the
        // dismissed batter has already been replaced.
        return true;

    }

    /**
     * Turns the pending-ball fields into a Ball, gives it an over label and a 1-based position,
     * appends it to the active innings and rebuilds the screen. The caller must have set every
     * pending field, because values from the previous ball remain in the fields otherwise.
     */
    private void addNewBall() {

        // The players come from the new* fields, which hold the crease state after the last
        // rebuild, strike rotations and replacements included.
        Ball ball = new Ball();
        ball.setStrikerId(newStrikerId);
        ball.setStrikerName(newStrikerName);
        ball.setNonStrikerId(newNonStrikerId);
        ball.setNonStrikerName(newNonStrikerName);
        ball.setBowlerId(newBowlerId);
        ball.setBowlerName(newBowlerName);
        ball.setBalltype(ballType);
        ball.setRunNormal((int) normalRun);
        ball.setRunExtra((int) extraRun);
        ball.setRun4s((int) is4);
        ball.setRun6s((int) is6);
        ball.setOutType(outType);
        ball.setOutPlayerId(outPlayerID);
        ball.setOutById(outById);
        ball.setOutByName(outByName);
        // The current no-ball and wide run settings are copied onto each ball, so later changes in
        // the settings dialog do not alter balls already recorded.
        ball.setNoBallRun(scorePad.getMatchInfo().getNoBallRun());
        ball.setWideBallRun(scorePad.getMatchInfo().getWideBallRun());

        // Over labels take the form "overs.ball" and live on each ball as strings; the following
        // code derives the new label from the previous ball's label.
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {

            // An empty list falls to the else branch, which starts the innings at "0.1" for a
            // legal ball or "0.0" for an extra.
            if (scorePad.getBallsA().size() > 0) {

                // Only legal deliveries (no type, leg bye or bye) advance the label; wides and
                // every ball type containing "NB" repeat the previous ball's label unchanged.
                if (ballType.equalsIgnoreCase("") || ballType.equalsIgnoreCase("LB") || ballType.equalsIgnoreCase("BYE")) {

                    // Worked example: after "2.3" the next legal ball gets "2.4"; after "2.5" the
                    // fraction is not below 5, so the label becomes "3.0". The sixth ball of an
                    // over is therefore written as the next whole number with ".0".
                    String overCount = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver();
                    try {
                        // The fraction after the dot decides the branch; a label without a dot or
                        // with non-numeric parts throws here, the catch swallows it, and the new
                        // ball is appended without an over being set.
                        long overParts = Long.valueOf(overCount.split("[.]")[1]);
                        // Adds 0.1 through float arithmetic and formats with one decimal in
                        // Locale.US, so the result always uses a dot; e.g. 1.2f + 0.1 prints
                        // "1.3".
                        if (overParts < 5)
                            ball.setOver(String.format(Locale.US, "%.1f", Double.valueOf(Float.valueOf(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver()) + 0.1)));
                        else
                            ball.setOver(String.format(Locale.US, "%.1f", Double.valueOf(Float.valueOf(overCount.split("[.]")[0]) + 1.0)));
                    } catch (Exception ex) {

                    }

                } else
                    ball.setOver(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver());

            } else {

                // First ball of the innings: "0.1" for a legal delivery, "0.0" for a wide or
                // no-ball, so the next legal ball still becomes "0.1".
                if (ballType.equalsIgnoreCase("") || ballType.equalsIgnoreCase("LB") || ballType.equalsIgnoreCase("BYE"))
                    ball.setOver("0.1");
                else
                    ball.setOver("0.0");
            }

            // Ball count is the position in the innings list counting extras, e.g. the fourth
            // entry gets "4" whether or not it was a wide.
            ball.setBallCount(String.valueOf(scorePad.getBallsA().size() + 1));

            // The ball is added before the rebuild, which recomputes all totals from the list.
            scorePad.getBallsA().add(ball);

        } else {

            // Mirror of the innings A logic for innings B.
            if (scorePad.getBallsB().size() > 0) {

                if (ballType.equalsIgnoreCase("") || ballType.equalsIgnoreCase("LB") || ballType.equalsIgnoreCase("BYE")) {

                    String overCount = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver();
                    try {
                        long overParts = Long.valueOf(overCount.split("[.]")[1]);
                        if (overParts < 5)
                            ball.setOver(String.format(Locale.US, "%.1f", Double.valueOf(Float.valueOf(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver()) + 0.1)));
                        else
                            ball.setOver(String.format(Locale.US, "%.1f", Double.valueOf(Float.valueOf(overCount.split("[.]")[0]) + 1.0)));
                    } catch (Exception ex) {

                    }

                } else
                    ball.setOver(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver());

            } else {

                if (ballType.equalsIgnoreCase("") || ballType.equalsIgnoreCase("LB") || ballType.equalsIgnoreCase("BYE"))
                    ball.setOver("0.1");
                else
                    ball.setOver("0.0");
            }

            ball.setBallCount(String.valueOf(scorePad.getBallsB().size() + 1));

            scorePad.getBallsB().add(ball);
        }

        // The rebuild also uploads the match and may open end-of-innings or change-of-bowler
        // dialogs.
        calculateAndUpdateView();
    }

    /**
     * Recomputes the whole display from the active innings list: score, wickets, overs, the
     * batters' and bowler's figures, the current-over strip and the description line. It then
     * rotates strike if MatchUtils says so, uploads the ScorePad, and opens the end-of-innings
     * dialog or the new-bowler prompt; isFirstTime is cleared only when the innings is not
     * complete.
     */
    private void calculateAndUpdateView() {

        // The loader covers the recomputation and the upload start; it is dismissed before any
        // follow-up dialog opens.
        dialogLoader.show();
        // Starts from the pending crease state, which is what appears when the active innings
        // still has no balls, such as right after the opening-players dialog.
        String strikerName = newStrikerName, nonStrikerName = newNonStrikerName, bowlerName = newBowlerName, strikerId = newStrikerId, nonStrikerId = newNonStrikerId, bowlerId = newBowlerId;

        // Collects the balls of the current over, newest first, and is reversed before display.
        List<Ball> balls = new ArrayList<>();

        // strikerBalls and nonStrikerBalls end up holding runs, while striker4s and nonStriker4s
        // end up holding balls faced; the score views show them as "runs (balls)".
        int totalRuns = 0, wickets = 0, totalBalls = 0, striker4s = 0, strikerBalls = 0, nonStriker4s = 0, nonStrikerBalls = 0, bowlerBalls = 0, bowlerRuns = 0, bowlerWickets = 0;

        // The two halves of this method differ only in which ball list and which team name they
        // use.
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {

            // The displayed players come from the last recorded ball, not from the pending fields,
            // so the names match the ball list.
            if (scorePad.getBallsA().size() > 0) {

                strikerName = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getStrikerName();
                nonStrikerName = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getNonStrikerName();
                bowlerName = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBowlerName();
                strikerId = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getStrikerId();
                nonStrikerId = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getNonStrikerId();
                bowlerId = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBowlerId();

                String overCount = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver();

                // On the first rebuild (screen opened on a match in progress, or after undo
                // crosses into the other innings) the pending crease state is restored from the
                // last ball; later rebuilds keep the pending state, which may already include
                // replacements and swaps.
                if (isFirstTime) {
                    newStrikerName = strikerName;
                    newNonStrikerName = nonStrikerName;
                    newBowlerName = bowlerName;
                    newStrikerId = strikerId;
                    newNonStrikerId = nonStrikerId;
                    newBowlerId = bowlerId;
                }

            }

            textViewStriker.setText(strikerName);
            textViewNonStriker.setText(nonStrikerName);
            textViewBowler.setText(bowlerName);
            textViewTeamName.setText(scorePad.getMatchInfo().getTeamA());

            // One pass over the innings builds every total. Worked example: balls of 1, WB with 1
            // extra, and 4 give totalRuns 6 and totalBalls 2, because the wide adds runs but not a
            // ball.
            for (Ball ball : scorePad.getBallsA()) {
                // Team runs include extras such as wides, no-ball penalties, byes and leg byes.
                totalRuns += ball.getRunNormal() + ball.getRunExtra();
                // Every ball with a non-empty out type counts as one wicket, run-outs included.
                wickets += ball.getOutType().isEmpty() ? 0 : 1;
                // A ball counts toward overs unless its type contains "NB" (NBS, NBB, NBL, NBN) or
                // is exactly "WB".
                totalBalls += (ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB")) ? 0 : 1;

                // Batter figures are matched on the striker id of each ball, so runs and balls
                // faced are credited only to whoever was on strike; a no-ball counts as a ball
                // faced, a wide does not.
                if (ball.getStrikerId().equalsIgnoreCase(strikerId)) {
                    strikerBalls += ball.getRunNormal();
                    striker4s += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }

                // The non-striker's own figures are found the same way, by looking for balls on
                // which that player was the striker.
                if (ball.getStrikerId().equalsIgnoreCase(nonStrikerId)) {
                    nonStrikerBalls += ball.getRunNormal();
                    nonStriker4s += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }

                // Bowler runs include every extra on the bowler's balls, byes and leg byes too,
                // and a wicket counts only when the ball's out-by id equals the bowler id.
                if (ball.getBowlerId().equalsIgnoreCase(bowlerId)) {
                    bowlerRuns += ball.getRunExtra() + ball.getRunNormal();
                    // Stumpings and the other non-run-out dismissals store the bowler as out-by,
                    // so they count; run-outs store the chosen fielder, so they count only if that
                    // fielder is the bowler.
                    bowlerWickets += ball.getOutById().toString().equalsIgnoreCase(bowlerId) ? 1 : 0;
                    bowlerBalls += (ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB")) ? 0 : 1;
                }
            }

            // walk back from the last ball to collect the balls of the current over
            if (scorePad.getBallsA().size() > 0)
                for (int i = scorePad.getBallsA().size() - 1; i >= 0; i--) {
                    // Every ball of over 0 is collected until the loop reaches index 0, so the
                    // whole first over is shown, including the ball labelled "1.0" when it is the
                    // newest.
                    if (scorePad.getBallsA().get(i).getOver().split("[.]")[0].equalsIgnoreCase("0")) {
                        balls.add(scorePad.getBallsA().get(i));
                    } else {
                        // Stops at the first legal ball of the current over: a ".1" ball whose
                        // predecessor is not also ".1" (a wide sharing its label) and whose
                        // predecessor's fraction differs from the one before it. E.g. for 0.5,
                        // 1.0, 1.1, 1.2 the walk adds 1.2 and 1.1, then stops.
                        if (scorePad.getBallsA().get(i).getOver().split("[.]")[1].equalsIgnoreCase("1") && (!scorePad.getBallsA().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase("1") && !scorePad.getBallsA().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase(scorePad.getBallsA().get(i - 2).getOver().split("[.]")[1]))) {
                            balls.add(scorePad.getBallsA().get(i));
                            break;
                        }

                        // A ".0" label ends an over. If the ball before it is ".5" the ".0" ball
                        // is the sixth legal ball and the walk goes on into that over; if only the
                        // ball two back is ".5", this is an extra that repeated the ".0" label and
                        // it opens the new over, so the walk stops.
                        if (scorePad.getBallsA().get(i).getOver().split("[.]")[1].equalsIgnoreCase("0")) {
                            if (scorePad.getBallsA().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase("5")) {
                                balls.add(scorePad.getBallsA().get(i));
                            } else if (scorePad.getBallsA().get(i - 2).getOver().split("[.]")[1].equalsIgnoreCase("5")) {
                                // Example: 1.5, 2.0, then a wide labelled 2.0; walking from the
                                // wide, its predecessor is "2.0" and the ball two back is "1.5",
                                // so the wide alone is shown as the start of the next over.
                                balls.add(scorePad.getBallsA().get(i));
                                break;
                            } else
                                balls.add(scorePad.getBallsA().get(i));
                        } else
                            balls.add(scorePad.getBallsA().get(i));
                    }
                }

        } else {

            // Mirror of the innings A block for innings B, showing team B's name.
            if (scorePad.getBallsB().size() > 0) {

                strikerName = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getStrikerName();
                nonStrikerName = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getNonStrikerName();
                bowlerName = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBowlerName();
                strikerId = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getStrikerId();
                nonStrikerId = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getNonStrikerId();
                bowlerId = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBowlerId();

                String overCount = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver();

                if (isFirstTime) {
                    newStrikerName = strikerName;
                    newNonStrikerName = nonStrikerName;
                    newBowlerName = bowlerName;
                    newStrikerId = strikerId;
                    newNonStrikerId = nonStrikerId;
                    newBowlerId = bowlerId;
                }
            }

            textViewStriker.setText(strikerName);
            textViewNonStriker.setText(nonStrikerName);
            textViewBowler.setText(bowlerName);
            textViewTeamName.setText(scorePad.getMatchInfo().getTeamB());

            // Same single-pass totals as for innings A, over the innings B list.
            for (Ball ball : scorePad.getBallsB()) {
                totalRuns += ball.getRunNormal() + ball.getRunExtra();
                wickets += ball.getOutType().isEmpty() ? 0 : 1;
                totalBalls += (ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB")) ? 0 : 1;

                if (ball.getStrikerId().equalsIgnoreCase(strikerId)) {
                    strikerBalls += ball.getRunNormal();
                    striker4s += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }

                if (ball.getStrikerId().equalsIgnoreCase(nonStrikerId)) {
                    nonStrikerBalls += ball.getRunNormal();
                    nonStriker4s += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }

                if (ball.getBowlerId().equalsIgnoreCase(bowlerId)) {
                    bowlerRuns += ball.getRunExtra() + ball.getRunNormal();
                    bowlerWickets += ball.getOutById().toString().equalsIgnoreCase(bowlerId) ? 1 : 0;
                    bowlerBalls += (ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB")) ? 0 : 1;
                }
            }

            // Same current-over walk as for innings A, over the innings B list.
            if (scorePad.getBallsB().size() > 0)
                for (int i = scorePad.getBallsB().size() - 1; i >= 0; i--) {
                    if (scorePad.getBallsB().get(i).getOver().split("[.]")[0].equalsIgnoreCase("0")) {
                        balls.add(scorePad.getBallsB().get(i));
                    } else {
                        if (scorePad.getBallsB().get(i).getOver().split("[.]")[1].equalsIgnoreCase("1") && (!scorePad.getBallsB().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase("1") && !scorePad.getBallsB().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase(scorePad.getBallsB().get(i - 2).getOver().split("[.]")[1]))) {
                            balls.add(scorePad.getBallsB().get(i));
                            break;
                        }

                        if (scorePad.getBallsB().get(i).getOver().split("[.]")[1].equalsIgnoreCase("0")) {
                            if (scorePad.getBallsB().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase("5")) {
                                balls.add(scorePad.getBallsB().get(i));
                            } else if (scorePad.getBallsB().get(i - 2).getOver().split("[.]")[1].equalsIgnoreCase("5")) {
                                balls.add(scorePad.getBallsB().get(i));
                                break;
                            } else
                                balls.add(scorePad.getBallsB().get(i));
                        } else
                            balls.add(scorePad.getBallsB().get(i));
                    }
                }
        }

        // The walk went from newest to oldest; reversing puts the over in bowling order for the
        // horizontal strip.
        Collections.reverse(balls);
        textViewRun.setText(totalRuns + "/" + wickets);
        // Legal balls are shown as overs.balls over the match's over limit, e.g. 20 legal balls in
        // a 10-over game give "(3.2/10)". The end-of-innings dialog and calculateRunRate parse
        // this exact text back, so its format must not change.
        textViewBall.setText("(" + totalBalls / 6 + "." + totalBalls % 6 + "/" + scorePad.getMatchInfo().getOver() + ")");
        // The strikerBalls variable holds runs and striker4s holds balls faced, giving e.g. "12
        // (9)".
        textViewStrikerScore.setText(strikerBalls + " (" + striker4s + ")");
        textViewNonStrikerScore.setText(nonStrikerBalls + " (" + nonStriker4s + ")");
        // Bowler line is overs.balls | runs | wickets, e.g. 14 legal balls, 21 runs and 1 wicket
        // give "2.2 | 21 | 1".
        textViewBowlerStatus.setText(bowlerBalls / 6 + "." + bowlerBalls % 6 + " | " + bowlerRuns + " | " + bowlerWickets);
        // A new adapter is created on every rebuild with the current over's balls; scrolling to
        // the last position keeps the newest ball visible.
        recyclerViewBalls.setAdapter(new BallsAdapter(this, scorePad, balls));
        recyclerViewBalls.scrollToPosition(balls.size() - 1);
        // The ball icon follows the match's ball type: "T" selects one drawable, anything else the
        // other.
        imageViewBall.setImageDrawable(getDrawable(scorePad.getMatchInfo().getBallType().equalsIgnoreCase("T") ? com.seldadex.app.R.drawable.boll_g : com.seldadex.app.R.drawable.boll_r));
        // The current wide and no-ball run settings are always shown, so the scorer can see
        // whether extras add a penalty run.
        textViewWbNb.setText("WideBall Run : " + (scorePad.getMatchInfo().getWideBallRun()) + "\nNoBall Run : " + scorePad.getMatchInfo().getNoBallRun());

        // While the other innings has no balls this is the first innings, and on the first rebuild
        // the description shows the toss result; otherwise the other innings' total sets the
        // target.
        if ((scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsB().size() == 0) || (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B") && scorePad.getBallsA().size() == 0)) {
            if (isFirstTime)
                textViewDescription.setText((scorePad.getMatchInfo().getTossWon().equalsIgnoreCase("A") ? scorePad.getMatchInfo().getTeamA() : scorePad.getMatchInfo().getTeamB()) + " won the Toss and elected to " + scorePad.getMatchInfo().getTossOpted());

        } else {
            // totalRuns is reused here for the other innings' total; the active innings score has
            // already been written to the run view.
            totalRuns = 0;

            if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A"))
                for (Ball ball : scorePad.getBallsB()) {
                    totalRuns += ball.getRunNormal() + ball.getRunExtra();
                }
            else
                for (Ball ball : scorePad.getBallsA()) {
                    totalRuns += ball.getRunNormal() + ball.getRunExtra();
                }

            // The target is the other innings' total plus one, e.g. 143 gives "needs 144 run(s)";
            // like the toss text it is set only on the first rebuild, and calculateRunRate takes
            // over the description afterwards.
            if (isFirstTime)
                textViewDescription.setText(textViewTeamName.getText().toString() + " needs " + (totalRuns + 1) + " run(s) to win the match");
        }

        // Rotates strike after odd runs or at the end of an over, as MatchUtils decides; this
        // updates the pending crease state that the next ball will use.
        changePlayersPositions(false);

        // Every rebuild uploads the whole ScorePad with status 1, marking the match as in
        // progress.
        matchAction(scorePad.getMatchInfo().getMatchId(), 1l);

        // Dismissed before the follow-up dialogs so the loader never covers them.
        dialogLoader.dismiss();

        // Innings or chase complete: the end-of-innings dialog opens and isFirstTime keeps its
        // current value.
        if (matchUtils.isInningsOrRunsCompletion(scorePad)) {
            initEndInningsDialog();
        } else {
            calculateRunRate();
            // After the sixth legal ball of a bowler's over the change-of-bowler dialog opens with
            // its "Over Completed" title; isFromOver is set only for the dialog's construction,
            // because the title is chosen there. isInningDeclared suppresses this while a
            // last-wicket ball is recorded.
            if (matchUtils.isBowlerCompletedOver(scorePad) && !isInningDeclared) {
                isFromOver = true;
                initReplacePlayerDialog(1);
                isFromOver = false;
            }
            // From here on, rebuilds keep the pending crease state instead of copying it from the
            // last ball.
            isFirstTime = false;
        }
    }

    /**
     * Swaps striker and non-striker in the pending state and recomputes both batters' figures for
     * the active innings. Called with false, the swap happens only when MatchUtils says strike
     * changes; called with true from the options menu, it always swaps and shows a toast.
     */
    private void changePlayersPositions(boolean isClick) {

        // With isClick false the swap depends on MatchUtils; with isClick true the condition is
        // always true.
        if ((!isClick ? matchUtils.isToChangeStrike(scorePad) : true)) {
            String strikerName = newStrikerName;
            newStrikerName = newNonStrikerName;
            newNonStrikerName = strikerName;
            String strikerId = newStrikerId;
            newStrikerId = newNonStrikerId;
            newNonStrikerId = strikerId;

            // Figures are rebuilt from the ball list rather than swapped, counting runs and
            // non-wide balls on which each player was striker.
            int strikerBalls = 0, strikerRuns = 0, nonStrikerBalls = 0, nonStrikerRuns = 0;

            if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
                for (Ball ball : scorePad.getBallsA()) {
                    if (ball.getStrikerId().equalsIgnoreCase(newStrikerId)) {
                        strikerRuns += ball.getRunNormal();
                        strikerBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                    }
                    if (ball.getStrikerId().equalsIgnoreCase(newNonStrikerId)) {
                        nonStrikerRuns += ball.getRunNormal();
                        nonStrikerBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                    }
                }
            } else {
                for (Ball ball : scorePad.getBallsB()) {
                    if (ball.getStrikerId().equalsIgnoreCase(newStrikerId)) {
                        strikerRuns += ball.getRunNormal();
                        strikerBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                    }
                    if (ball.getStrikerId().equalsIgnoreCase(newNonStrikerId)) {
                        nonStrikerRuns += ball.getRunNormal();
                        nonStrikerBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                    }
                }
            }

            // Only the batter views change here; the bowler line is left as the rebuild set it.
            textViewStriker.setText(newStrikerName);
            textViewNonStriker.setText(newNonStrikerName);
            textViewStrikerScore.setText(strikerRuns + " (" + strikerBalls + ")");
            textViewNonStrikerScore.setText(nonStrikerRuns + " (" + nonStrikerBalls + ")");

            // Only a manual swap shows a confirmation; an automatic rotation is silent.
            if (isClick)
                showToast("Strike position has been Changed!");
        }

    }

    /**
     * Builds the dialog that picks the two openers and the first bowler of an innings. Closing it
     * without a valid pick finishes the activity, since scoring cannot continue without players.
     */
    private void initOpeningPlayersDialog() {
        // isSelected stays false until Done succeeds; the dismiss listener uses it to tell a
        // successful pick from a cancel.
        isSelected = false;
        dialogOpeningPlayersNames = new Dialog(this, R.style.DialogTheme);
        dialogOpeningPlayersNames.setCancelable(true);
        dialogOpeningPlayersNames.setContentView(R.layout.dialog_opening_player);

        LinearLayout layoutStriker = dialogOpeningPlayersNames.findViewById(R.id.layout_striker);
        LinearLayout layoutNonStriker = dialogOpeningPlayersNames.findViewById(R.id.layout_non_striker);
        LinearLayout layoutBowler = dialogOpeningPlayersNames.findViewById(R.id.layout_bowler);

        tvStriker = dialogOpeningPlayersNames.findViewById(R.id.tv_striker);
        tvNonStriker = dialogOpeningPlayersNames.findViewById(R.id.tv_non_striker);
        tvBowler = dialogOpeningPlayersNames.findViewById(R.id.tv_bowler);

        imageViewSt = dialogOpeningPlayersNames.findViewById(R.id.iv_st);
        imageViewNst = dialogOpeningPlayersNames.findViewById(R.id.iv_nst);
        imageViewBlr = dialogOpeningPlayersNames.findViewById(R.id.iv_blr);

        cbSt = dialogOpeningPlayersNames.findViewById(R.id.cb_st);
        cbNst = dialogOpeningPlayersNames.findViewById(R.id.cb_nst);
        cbBlr = dialogOpeningPlayersNames.findViewById(R.id.cb_blr);

        TextView tvDone = dialogOpeningPlayersNames.findViewById(R.id.tv_done);
        TextView tvClose = dialogOpeningPlayersNames.findViewById(R.id.tv_close);

        // Close explicitly finishes the activity, in addition to the dismiss path.
        tvClose.setOnClickListener(view -> {
            isSelected = false;
            finish();
        });

        layoutStriker.setOnClickListener(view -> openPlayerSelectorDialog(1));

        layoutNonStriker.setOnClickListener(view -> openPlayerSelectorDialog(2));

        layoutBowler.setOnClickListener(view -> openPlayerSelectorDialog(3));

        // Any dismissal that is not from a successful Done, including back-press since the dialog
        // is cancelable, ends the screen.
        dialogOpeningPlayersNames.setOnDismissListener(dialogInterface -> {
            if (!isSelected)
                finish();
        });

        // The extra title view is shown only for the second innings, i.e. when the other innings
        // already has balls.
        if((scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsB().size() != 0) || (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B") && scorePad.getBallsA().size() != 0))
            dialogOpeningPlayersNames.findViewById(R.id.tv_titles).setVisibility(View.VISIBLE);

        // Validation relies on the three labels still showing their placeholder texts until a
        // player is picked; setPlayerID replaces those texts with the chosen names.
        tvDone.setOnClickListener(view -> {
            if (tvStriker.getText().toString().equalsIgnoreCase("Select Striker")) {
                showToast("Select Striker!");
            } else if (tvNonStriker.getText().toString().equalsIgnoreCase("Select Non Striker")) {
                showToast("Select Non Striker!");
            } else if (tvBowler.getText().toString().equalsIgnoreCase("Select Bowler")) {
                showToast("Select Bowler!");
            } else {
                // The temp picks become the pending crease state only here, so abandoned
                // selections never reach a ball.
                newStrikerName = tempStrikerName;
                newNonStrikerName = tempNonStrikerName;
                newBowlerName = tempBowlerName;
                newStrikerId = tempStrikerId;
                newNonStrikerId = tempNonStrikerId;
                newBowlerId = tempBowlerId;

                // Players must differ by name, compared without case; e.g. the same name picked as
                // striker and bowler is refused and the dialog stays open.
                if (newStrikerName.equalsIgnoreCase(newNonStrikerName) || newStrikerName.equalsIgnoreCase(newBowlerName) || newNonStrikerName.equalsIgnoreCase(newBowlerName))
                    showToast("Players must be different!");
                else {
                    // Set before dismissing so the dismiss listener does not finish the activity;
                    // the rebuild then shows the new players.
                    isSelected = true;
                    dialogOpeningPlayersNames.dismiss();
                    calculateAndUpdateView();
                }

            }

        });

        dialogOpeningPlayersNames.show();
    }

    /**
     * Opens a list of players for one role. Codes 1 and 2 list batters from
     * MatchUtils.getStrikers, given the current crease ids, and codes 3 and 4 list bowlers from
     * getBowlers; the adapter receives the same code that setPlayerID handles.
     */
    private void openPlayerSelectorDialog(int type) {
        dialogSelectPlayers = new Dialog(this, R.style.DialogTheme);
        dialogSelectPlayers.setCancelable(false);
        dialogSelectPlayers.setContentView(R.layout.dialog_players);

        ImageView imageViewClose = dialogSelectPlayers.findViewById(R.id.iv_close);
        RecyclerView recyclerViewPlayers = dialogSelectPlayers.findViewById(R.id.rv_players);
        TextView textView = dialogSelectPlayers.findViewById(R.id.tv_title);

        recyclerViewPlayers.setLayoutManager(new LinearLayoutManager(this));

        // The dialog is not cancelable; it closes only through the close icon or when setPlayerID
        // dismisses it after a pick.
        if (type == 1) {
            recyclerViewPlayers.setAdapter(new PlayerSelectorAdapter(this, matchUtils.getStrikers(scorePad, newStrikerId, newNonStrikerId), 1));
            textView.setText("Select Striker");
        } else if (type == 2) {
            recyclerViewPlayers.setAdapter(new PlayerSelectorAdapter(this, matchUtils.getStrikers(scorePad, newStrikerId, newNonStrikerId), 2));
            textView.setText("Select Non Striker");
        } else if (type == 3) {
            recyclerViewPlayers.setAdapter(new PlayerSelectorAdapter(this, matchUtils.getBowlers(scorePad), 3));
            textView.setText("Select Bowler");
        } else {
            // Code 4 picks the fielder credited with a dismissal, drawn from the bowling side's
            // list.
            recyclerViewPlayers.setAdapter(new PlayerSelectorAdapter(this, matchUtils.getBowlers(scorePad), 4));
            textView.setText("Select Out By Player");
        }

        imageViewClose.setOnClickListener(view -> dialogSelectPlayers.dismiss());

        dialogSelectPlayers.show();
    }

    /**
     * Same picker built on OutPlayerSelectorAdapter for the dismissal dialogs; picks for the
     * batter roles land in tempPlayerId and tempPlayerName through setOutPlayerID instead of the
     * striker and non-striker temp fields.
     */
    private void openPlayerSelectorDialogOut(int type) {
        dialogSelectPlayers = new Dialog(this, R.style.DialogTheme);
        dialogSelectPlayers.setCancelable(false);
        dialogSelectPlayers.setContentView(R.layout.dialog_players);

        ImageView imageViewClose = dialogSelectPlayers.findViewById(R.id.iv_close);
        RecyclerView recyclerViewPlayers = dialogSelectPlayers.findViewById(R.id.rv_players);
        TextView textView = dialogSelectPlayers.findViewById(R.id.tv_title);

        recyclerViewPlayers.setLayoutManager(new LinearLayoutManager(this));

        if (type == 1) {
            recyclerViewPlayers.setAdapter(new OutPlayerSelectorAdapter(this, matchUtils.getStrikers(scorePad, newStrikerId, newNonStrikerId), 1));
            textView.setText("Select Striker");
        } else if (type == 2) {
            recyclerViewPlayers.setAdapter(new OutPlayerSelectorAdapter(this, matchUtils.getStrikers(scorePad, newStrikerId, newNonStrikerId), 2));
            textView.setText("Select Non Striker");
        } else if (type == 3) {
            recyclerViewPlayers.setAdapter(new OutPlayerSelectorAdapter(this, matchUtils.getBowlers(scorePad), 3));
            textView.setText("Select Bowler");
        } else {
            recyclerViewPlayers.setAdapter(new OutPlayerSelectorAdapter(this, matchUtils.getBowlers(scorePad), 4));
            textView.setText("Select Out By Player");
        }

        imageViewClose.setOnClickListener(view -> dialogSelectPlayers.dismiss());

        dialogSelectPlayers.show();
    }

    /**
     * Stores one picked player in the temp fields for the given role code and writes the name into
     * whichever dialog views exist. Codes 1 to 3 also load the player image into the opening
     * dialog; code 4 stores the out-by fielder and requires an id that parses as a long.
     */
    public void setPlayerID(int type, String name, String id, String image) {

        // Closes the most recently opened picker before anything else, so the calling dialog is
        // visible again.
        dialogSelectPlayers.dismiss();

        if (type == 1) {
            tempStrikerName = name;
            tempStrikerId = id;
            // Each view is checked for null because these fields are set only once the matching
            // dialog has been built at least once.
            if (tvStriker != null)
                tvStriker.setText(name);
            if (tvAddNewPlayer != null)
                tvAddNewPlayer.setText(name);
            if (tvNewPlayer != null)
                tvNewPlayer.setText(name);

            // Image loading and the checkbox are wrapped because imageViewSt and cbSt exist only
            // after the opening-players dialog has been built; when they are still null the
            // failure is swallowed and the temp fields are kept.
            try {
                Glide.with(this).load(image).placeholder(getDrawable(R.drawable.st)).into(imageViewSt);
                cbSt.setChecked(true);
            } catch (Exception e) {
            }
        } else if (type == 2) {
            tempNonStrikerName = name;
            tempNonStrikerId = id;
            if (tvNonStriker != null)
                tvNonStriker.setText(name);
            if (tvAddNewPlayer != null)
                tvAddNewPlayer.setText(name);
            if (tvNewPlayer != null)
                tvNewPlayer.setText(name);

            try {
                Glide.with(this).load(image).placeholder(getDrawable(R.drawable.non_st)).into(imageViewNst);
                cbNst.setChecked(true);
            } catch (Exception e) {
            }
        } else if (type == 3) {
            tempBowlerName = name;
            tempBowlerId = id;
            if (tvBowler != null)
                tvBowler.setText(name);
            if (tvNewPlayer != null)
                tvNewPlayer.setText(name);

            try {
                Glide.with(this).load(image).placeholder(getDrawable(R.drawable.bl)).into(imageViewBlr);
                cbBlr.setChecked(true);
            } catch (Exception e) {
            }
        } else {
            // Long.valueOf throws on a non-numeric id, and nothing here catches it.
            tempOutByName = name;
            tempOutById = Long.valueOf(id);
            if (tvOutBy != null)
                tvOutBy.setText(name);
        }
    }

    /**
     * Counterpart of setPlayerID for the dismissal dialogs: a batter pick of code 1 or 2 goes into
     * tempPlayerId and tempPlayerName, which the dismissal handlers use for the incoming batter,
     * while codes 3 and 4 behave as in setPlayerID.
     */
    public void setOutPlayerID(int type, String name, String id, String image) {

        dialogSelectPlayers.dismiss();

        // The code only chooses which labels and image to update; both batter codes store into the
        // same temp fields.
        if (type == 1) {
            tempPlayerName = name;
            tempPlayerId = id;
            if (tvStriker != null)
                tvStriker.setText(name);
            if (tvAddNewPlayer != null)
                tvAddNewPlayer.setText(name);
            if (tvNewPlayer != null)
                tvNewPlayer.setText(name);

            try {
                Glide.with(this).load(image).placeholder(getDrawable(R.drawable.st)).into(imageViewSt);
                cbSt.setChecked(true);
            } catch (Exception e) {
            }
        } else if (type == 2) {
            tempPlayerName = name;
            tempPlayerId = id;
            if (tvNonStriker != null)
                tvNonStriker.setText(name);
            if (tvAddNewPlayer != null)
                tvAddNewPlayer.setText(name);
            if (tvNewPlayer != null)
                tvNewPlayer.setText(name);

            try {
                Glide.with(this).load(image).placeholder(getDrawable(R.drawable.non_st)).into(imageViewNst);
                cbNst.setChecked(true);
            } catch (Exception e) {
            }
        } else if (type == 3) {
            tempBowlerName = name;
            tempBowlerId = id;
            if (tvBowler != null)
                tvBowler.setText(name);
            if (tvNewPlayer != null)
                tvNewPlayer.setText(name);

            try {
                Glide.with(this).load(image).placeholder(getDrawable(R.drawable.bl)).into(imageViewBlr);
                cbBlr.setChecked(true);
            } catch (Exception e) {
            }
        } else {
            tempOutByName = name;
            tempOutById = Long.valueOf(id);
            if (tvOutBy != null)
                tvOutBy.setText(name);
        }
    }

    /**
     * Removes the newest ball of the active innings after restoring the crease state that was
     * stamped on the ball before it, then rebuilds. With no balls in the active innings it steps
     * back into the other innings instead.
     */
    private void undoLastBall() {

        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {

            if (scorePad.getBallsA().size() > 0) {

                // With two or more balls the crease comes from the second-to-last ball, e.g.
                // undoing the third ball restores the players recorded on the second; the rebuild
                // then applies strike rotation for the now-last ball.
                if (scorePad.getBallsA().size() > 1) {
                    newStrikerId = scorePad.getBallsA().get(scorePad.getBallsA().size() - 2).getStrikerId();
                    newStrikerName = scorePad.getBallsA().get(scorePad.getBallsA().size() - 2).getStrikerName();
                    newNonStrikerId = scorePad.getBallsA().get(scorePad.getBallsA().size() - 2).getNonStrikerId();
                    newNonStrikerName = scorePad.getBallsA().get(scorePad.getBallsA().size() - 2).getNonStrikerName();
                    newBowlerId = scorePad.getBallsA().get(scorePad.getBallsA().size() - 2).getBowlerId();
                    newBowlerName = scorePad.getBallsA().get(scorePad.getBallsA().size() - 2).getBowlerName();
                } else if (scorePad.getBallsA().size() == 1) {
                    newStrikerId = scorePad.getBallsA().get(0).getStrikerId();
                    newStrikerName = scorePad.getBallsA().get(0).getStrikerName();
                    newNonStrikerId = scorePad.getBallsA().get(0).getNonStrikerId();
                    newNonStrikerName = scorePad.getBallsA().get(0).getNonStrikerName();
                    newBowlerId = scorePad.getBallsA().get(0).getBowlerId();
                    newBowlerName = scorePad.getBallsA().get(0).getBowlerName();
                }

                // Removal happens after the players are read, since the index used above depends
                // on the old size.
                scorePad.getBallsA().remove(scorePad.getBallsA().size() - 1);

                calculateAndUpdateView();

            } else if (scorePad.getBallsB().size() > 0) {
                // An empty innings A with balls in B means A was the second innings and nothing
                // has been scored in it yet, so undo returns to innings B; isFirstTime makes the
                // rebuild reload the players from B's last ball.
                scorePad.getMatchInfo().setInningId("B");
                isFirstTime = true;

                calculateAndUpdateView();
            } else
                showToast("Nothing to Undo!");
        } else {

            if (scorePad.getBallsB().size() > 0) {

                if (scorePad.getBallsB().size() > 1) {
                    newStrikerId = scorePad.getBallsB().get(scorePad.getBallsB().size() - 2).getStrikerId();
                    newStrikerName = scorePad.getBallsB().get(scorePad.getBallsB().size() - 2).getStrikerName();
                    newNonStrikerId = scorePad.getBallsB().get(scorePad.getBallsB().size() - 2).getNonStrikerId();
                    newNonStrikerName = scorePad.getBallsB().get(scorePad.getBallsB().size() - 2).getNonStrikerName();
                    newBowlerId = scorePad.getBallsB().get(scorePad.getBallsB().size() - 2).getBowlerId();
                    newBowlerName = scorePad.getBallsB().get(scorePad.getBallsB().size() - 2).getBowlerName();
                } else if (scorePad.getBallsB().size() == 1) {
                    newStrikerId = scorePad.getBallsB().get(0).getStrikerId();
                    newStrikerName = scorePad.getBallsB().get(0).getStrikerName();
                    newNonStrikerId = scorePad.getBallsB().get(0).getNonStrikerId();
                    newNonStrikerName = scorePad.getBallsB().get(0).getNonStrikerName();
                    newBowlerId = scorePad.getBallsB().get(0).getBowlerId();
                    newBowlerName = scorePad.getBallsB().get(0).getBowlerName();
                }

                scorePad.getBallsB().remove(scorePad.getBallsB().size() - 1);

                calculateAndUpdateView();

            } else if (scorePad.getBallsA().size() > 0) {

                scorePad.getMatchInfo().setInningId("A");
                isFirstTime = true;

                calculateAndUpdateView();
            } else
                showToast("Nothing to Undo!");

        }

    }

    /**
     * Shows a summary of the active innings with Cancel and OK, where OK ends the innings. It
     * returns early if an instance is already showing, which matters because both the rebuild and
     * the scoring buttons can request it.
     */
    private void initEndInningsDialog() {

        // Guard against stacking: completion is detected on every rebuild and on every button
        // press once the innings is over.
        if (dialogEndInning != null && dialogEndInning.isShowing())
            return;

        dialogEndInning = new Dialog(this, R.style.DialogTheme);
        dialogEndInning.setCancelable(false);
        dialogEndInning.setContentView(R.layout.dialog_end_of_innings);

        TextView textViewTitle = dialogEndInning.findViewById(R.id.tv_subtitle);
        TextView textViewRuns = dialogEndInning.findViewById(R.id.tv_runs);
        TextView textViewOvers = dialogEndInning.findViewById(R.id.tv_overs);
        TextView textViewExtras = dialogEndInning.findViewById(R.id.tv_extras);
        TextView textViewWickets = dialogEndInning.findViewById(R.id.tv_wickets);
        TextView textViewCancel = dialogEndInning.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogEndInning.findViewById(R.id.tv_ok);

        // Every way of closing the dialog clears isInningDeclared, re-enabling the end-of-over
        // bowler prompt.
        textViewCancel.setOnClickListener(view -> {
            isInningDeclared = false;
            dialogEndInning.dismiss();
        });

        textViewOk.setOnClickListener(view -> {
            isInningDeclared = false;
            dialogEndInning.dismiss();
            endInnings();
        });

        // Also runs for the dismisses triggered by Cancel and OK.
        dialogEndInning.setOnDismissListener(dialogInterface -> {
            isInningDeclared = false;
        });

        // With no balls in the active innings the dialog is built but not shown; only a toast
        // appears.
        if ((scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsA().size() == 0)
                || (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B") && scorePad.getBallsB().size() == 0)) {
            showToast("No balls played yet!");
        } else {

            // Runs and extras are kept apart, so the dialog shows bat runs and extras separately,
            // and their sum goes to the title.
            int runs = 0, extras = 0;

            if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
                for (Ball ball : scorePad.getBallsA()) {
                    runs += ball.getRunNormal();
                    extras += ball.getRunExtra();
                }

                textViewRuns.setText(String.valueOf(runs));
                textViewExtras.setText(String.valueOf(extras));
                // Parses the overs back out of the ball view, e.g. "(3.2/10)" split at "/" gives
                // "(3.2", and dropping the first character gives "3.2".
                textViewOvers.setText(textViewBall.getText().toString().split("/")[0].substring(1));

            } else {
                for (Ball ball : scorePad.getBallsB()) {
                    runs += ball.getRunNormal();
                    extras += ball.getRunExtra();
                }
                textViewRuns.setText(String.valueOf(runs));
                textViewExtras.setText(String.valueOf(extras));
                textViewOvers.setText(textViewBall.getText().toString().split("/")[0].substring(1));
            }

            // The wicket count is the part after "/" in the score view, e.g. "87/4" gives "4".
            textViewWickets.setText(textViewRun.getText().toString().split("/")[1]);
            // MatchUtils builds the title from the total including extras.
            textViewTitle.setText(matchUtils.getEndInningsTitle(scorePad, runs + extras));

            dialogEndInning.show();
        }

    }

    /**
     * Moves the match on after an innings is confirmed: if the other innings already has balls the
     * match is complete and uploaded with status 0; otherwise the other innings becomes active and
     * its opening players are requested.
     */
    private void endInnings() {

        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            if (scorePad.getBallsA().size() != 0) {
                // Both innings having balls means both have been played, so this was the second
                // innings.
                if (scorePad.getBallsB().size() != 0)
                    matchAction(scorePad.getMatchInfo().getMatchId(), 0l);
                else {
                    // The active innings id switches before the opening dialog so that dialog and
                    // the later rebuild work on the other ball list.
                    scorePad.getMatchInfo().setInningId("B");
                    initOpeningPlayersDialog();
                }
            } else
                showToast("No balls played yet!");
        } else {
            if (scorePad.getBallsB().size() != 0) {
                if (scorePad.getBallsA().size() != 0)
                    matchAction(scorePad.getMatchInfo().getMatchId(), 0l);
                else {
                    scorePad.getMatchInfo().setInningId("A");
                    initOpeningPlayersDialog();
                }
            } else
                showToast("No balls played yet!");
        }

    }

    /**
     * Builds the options sheet once; each entry dismisses it before acting. Bowler change, batter
     * replacement and strike change pass through isPreviousStateUpdated first, the same gate as a
     * scoring button.
     */
    private void initOptionsDialog() {
        dialogOptions = new Dialog(this, R.style.DialogTheme);
        dialogOptions.setCancelable(true);
        dialogOptions.setContentView(R.layout.dialog_more);

        ImageView imageViewView = dialogOptions.findViewById(R.id.view_blank);
        LinearLayout layoutSwap = dialogOptions.findViewById(R.id.ll_swap_batsman);
        LinearLayout layoutChange = dialogOptions.findViewById(R.id.ll_change_bowler);
        LinearLayout layoutRevise = dialogOptions.findViewById(R.id.ll_revise_over);
        LinearLayout layoutFullScore = dialogOptions.findViewById(R.id.ll_full_score_card);
        LinearLayout layoutEnd = dialogOptions.findViewById(R.id.ll_end_inning);
        LinearLayout layoutStrike = dialogOptions.findViewById(R.id.ll_change_strike);

        imageViewView.setOnClickListener(view -> dialogOptions.dismiss());

        // Change bowler opens the replace dialog in mode 1; its Skip button keeps the current
        // bowler.
        layoutChange.setOnClickListener(view -> {
            dialogOptions.dismiss();
            if (!isPreviousStateUpdated())
                return;

            initReplacePlayerDialog(1);
        });

        layoutSwap.setOnClickListener(view -> {
            dialogOptions.dismiss();
            if (!isPreviousStateUpdated())
                return;

            initReplacePlayerDialog(2);
        });

        // Manual strike change always swaps, regardless of runs or overs.
        layoutStrike.setOnClickListener(view -> {
            dialogOptions.dismiss();
            if (!isPreviousStateUpdated())
                return;

            changePlayersPositions(true);
        });

        // Revising the over limit is allowed only during the first innings, i.e. while the other
        // innings has no balls; the LB dialog's mode 2 handles the entry and its checks.
        layoutRevise.setOnClickListener(view -> {
            dialogOptions.dismiss();
            // Example: in innings B with innings A already scored, the check fails and only the
            // toast appears.
            if ((scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsB().size() == 0)
                    || (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B") && scorePad.getBallsA().size() == 0))
                initLBDialog(2);
            else
                showToast("Not allowed after 1st inning get completed!");
        });

        // The full scorecard opens in MatchInfoActivity on top of this screen.
        layoutFullScore.setOnClickListener(view -> {
            dialogOptions.dismiss();
            startActivity(new Intent(this, MatchInfoActivity.class));
        });

        layoutEnd.setOnClickListener(view -> {
            dialogOptions.dismiss();
            initEndInningsDialog();
        });

    }

    /**
     * Free-entry dialog for a run count without its own button; it records a legal ball with only
     * normal runs and no boundary flags.
     */
    private void initDialog57() {
        dialog57 = new Dialog(this);
        dialog57.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog57.setCancelable(true);

        dialog57.setContentView(R.layout.dialog_5_7);

        dialog57.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        EditText editText = dialog57.findViewById(R.id.edt_runs);
        TextView textViewCancel = dialog57.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialog57.findViewById(R.id.tv_ok);
        CheckBox checkBox = dialog57.findViewById(R.id.cb_boundary);

        // The boundary checkbox in this layout is hidden, so runs entered here never count as a
        // four or six.
        checkBox.setVisibility(View.GONE);

        textViewCancel.setOnClickListener(view -> dialog57.dismiss());

        textViewOk.setOnClickListener(view -> {
            // An empty field or exactly "0" is refused; a dot ball has its own button.
            if (!editText.getText().toString().isEmpty() && !editText.getText().toString().equalsIgnoreCase("0")) {

                // Values above 8 are refused and the dialog stays open.
                if (Long.valueOf(editText.getText().toString()) > 8) {
                    showToast("Can't be scored more than 7 runs!");
                    return;
                }

                ballType = "";
                // Long.valueOf needs digits only; the value is narrowed to int in addNewBall.
                normalRun = Long.valueOf(editText.getText().toString());
                extraRun = 0;
                is4 = 0;
                is6 = 0;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";

                dialog57.dismiss();

                addNewBall();

            } else
                showToast("Run can't be less than 0");
        });

        dialog57.show();
    }

    /**
     * Shared dialog for undo confirmation, over revision, byes (code 3) and leg byes (code 4). The
     * toggles 1 to 4 write their value into the hidden edit text, and "+" reveals the edit text
     * for larger values, so OK always reads the count from the edit text.
     */
    private void initLBDialog(int type) { //1 - undo, 2 - revise over
        dialogLB = new Dialog(this);
        dialogLB.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLB.setCancelable(true);
        dialogLB.setContentView(R.layout.dialog_l_b);
        dialogLB.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        TextView textViewTitle = dialogLB.findViewById(R.id.tv_title);
        TextView textViewSubtitle = dialogLB.findViewById(R.id.tv_subtitle);
        TextView textViewCancel = dialogLB.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogLB.findViewById(R.id.tv_ok);
        TextView textViewRun = dialogLB.findViewById(R.id.tv_run);
        CheckBox checkBox = dialogLB.findViewById(R.id.cb_boundary);
        EditText editText = dialogLB.findViewById(R.id.edt_runs);
        ToggleButton toggleButton1 = dialogLB.findViewById(R.id.tg_1);
        ToggleButton toggleButton2 = dialogLB.findViewById(R.id.tg_2);
        ToggleButton toggleButton3 = dialogLB.findViewById(R.id.tg_3);
        ToggleButton toggleButton4 = dialogLB.findViewById(R.id.tg_4);
        ToggleButton toggleButtonPlus = dialogLB.findViewById(R.id.tg_plus);

        checkBox.setVisibility(View.GONE);
        checkBox.setChecked(false);

        // Each toggle clears the others by hand, so exactly one reads as checked and the edit text
        // holds its value, e.g. tapping 3 sets the text to "3".
        toggleButton1.setOnClickListener(view -> {
            toggleButton1.setChecked(true);
            toggleButton2.setChecked(false);
            toggleButton3.setChecked(false);
            toggleButton4.setChecked(false);
            toggleButtonPlus.setChecked(false);
            editText.setText("1");
            toggleButton1.setVisibility(View.VISIBLE);
            toggleButton2.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);

        });

        toggleButton2.setOnClickListener(view -> {
            toggleButton1.setChecked(false);
            toggleButton2.setChecked(true);
            toggleButton3.setChecked(false);
            toggleButton4.setChecked(false);
            toggleButtonPlus.setChecked(false);
            editText.setText("2");
            toggleButton1.setVisibility(View.VISIBLE);
            toggleButton2.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);

        });

        toggleButton3.setOnClickListener(view -> {
            toggleButton1.setChecked(false);
            toggleButton2.setChecked(false);
            toggleButton3.setChecked(true);
            toggleButton4.setChecked(false);
            toggleButtonPlus.setChecked(false);
            editText.setText("3");
            toggleButton1.setVisibility(View.VISIBLE);
            toggleButton2.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);

        });

        toggleButton4.setOnClickListener(view -> {
            toggleButton1.setChecked(false);
            toggleButton2.setChecked(false);
            toggleButton3.setChecked(false);
            toggleButton4.setChecked(true);
            toggleButtonPlus.setChecked(false);
            editText.setText("4");
            toggleButton1.setVisibility(View.VISIBLE);
            toggleButton2.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);

        });

        // The "+" toggle empties the edit text and shows it for typing, hiding toggles 1 and 2 to
        // make room; picking a number toggle again hides the edit text.
        toggleButtonPlus.setOnClickListener(view -> {
            toggleButton1.setChecked(false);
            toggleButton2.setChecked(false);
            toggleButton3.setChecked(false);
            toggleButton4.setChecked(false);
            toggleButtonPlus.setChecked(true);
            editText.setText("");
            toggleButton1.setVisibility(View.GONE);
            toggleButton2.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        });

        // Undo and over revision need no run toggles; over revision uses the edit text for the
        // over count, and undo hides it just below.
        if(type == 1 || type == 2) {
            toggleButton1.setVisibility(View.GONE);
            toggleButton2.setVisibility(View.GONE);
            toggleButton3.setVisibility(View.GONE);
            toggleButton4.setVisibility(View.GONE);
            toggleButtonPlus.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        }

        // Undo is a plain confirmation, so every input and subtitle is hidden.
        if (type == 1) {
            textViewTitle.setText("Are you sure want to undo?");
            editText.setVisibility(View.GONE);
            textViewRun.setVisibility(View.GONE);
            textViewSubtitle.setVisibility(View.GONE);
        } else if (type == 2) {
            textViewTitle.setText("Revise Over");
            textViewRun.setText("   Over(s)");
            textViewSubtitle.setVisibility(View.GONE);
        } else {
            // Byes and leg byes start with 1 preselected, so OK without a further tap records one
            // run.
            toggleButton1.performClick();

            try {
                if (type == 3) {
                    textViewTitle.setText("Bye");
                } else if (type == 4) {
                    textViewTitle.setText("Leg Bye");
                }
                textViewSubtitle.setVisibility(View.GONE);
            } catch (Exception ex) {
            }
        }

        // Text changes drive the boundary checkbox for byes and leg byes; undo and over revision
        // do not react.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Byes of 4 or 5 show the boundary box already ticked, e.g. 4 byes count as a four
                // unless unticked; 6 or more hides it.
                if (type == 3) {
                    if (charSequence.toString().length() != 0 && Long.valueOf(charSequence.toString().trim()) >= 4 && Long.valueOf(charSequence.toString().trim()) < 6) {
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setVisibility(View.GONE);
                        checkBox.setChecked(false);
                    }
                } else if (type == 4) {
                    // Leg byes show the ticked boundary box for any value of 4 or more, so 6 leg
                    // byes can count as a six at OK.
                    if (charSequence.toString().length() != 0 && Long.valueOf(charSequence.toString().trim()) >= 4) {
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setVisibility(View.GONE);
                        checkBox.setChecked(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        textViewCancel.setOnClickListener(view -> dialogLB.dismiss());

        // OK acts by mode: undo, over revision, or recording a bye or leg-bye ball.
        textViewOk.setOnClickListener(view -> {

            if (type == 1) {
                dialogLB.dismiss();

                undoLastBall();
            } else if (type == 2) {
                // An empty field or "0" is refused as the new over limit.
                if (editText.getText().toString().isEmpty() || editText.getText().toString().equalsIgnoreCase("0")) {
                    showToast("Overs can't be less than 1");
                    return;
                }

                // The new limit must be larger than the overs already started, or equal to the
                // whole overs of an innings whose last label ends in ".0". Worked example: last
                // label "4.3" accepts 5 but refuses 4; last label "4.0" accepts 4. In innings A
                // with no A balls the condition reads innings B's list.
                boolean isOverRevisedRequired = (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsA().size() > 0) ? (Long.valueOf(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver().split("[.]")[0]) < Long.valueOf(editText.getText().toString()) || (Long.valueOf(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver().split("[.]")[0]) == Long.valueOf(editText.getText().toString()) && scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver().split("[.]")[1].equalsIgnoreCase("0"))) : (scorePad.getBallsB().size() > 0 && (Long.valueOf(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver().split("[.]")[0]) < Long.valueOf(editText.getText().toString()) || (Long.valueOf(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver().split("[.]")[0]) == Long.valueOf(editText.getText().toString()) && scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver().split("[.]")[1].equalsIgnoreCase("0"))));

                // Before any ball of either innings, any positive limit is accepted.
                if (scorePad.getBallsA().size() == 0 && scorePad.getBallsB().size() == 0)
                    isOverRevisedRequired = true;

                if (isOverRevisedRequired) {
                    dialogLB.dismiss();

                    // The limit is stored as the typed string; calculateRunRate later parses it as
                    // an integer.
                    scorePad.getMatchInfo().setOver(editText.getText().toString());

                    // Rewrites only the limit part of the ball view, e.g. "(3.2/10)" with 12
                    // becomes "(3.2/12)", keeping the format the other parsers expect.
                    textViewBall.setText(textViewBall.getText().toString().split("/")[0] + "/" + editText.getText().toString() + ")");

                    // The change is uploaded at once with status 1, since no ball is added to
                    // trigger a rebuild.
                    matchAction(scorePad.getMatchInfo().getMatchId(), 1l);
                } else
                    showToast("Overs must be greater!");
            } else {

                // An empty or "0" count is refused, so every bye or leg-bye ball carries at least
                // one extra.
                if (editText.getText().toString().isEmpty() || editText.getText().toString().equalsIgnoreCase("0")) {
                    showToast("Run can't be less than 0");
                    return;
                }

                if (Long.valueOf(editText.getText().toString()) > 8) {
                    showToast("Can't be scored more than 7 runs!");
                    return;
                }

                normalRun = 0;
                is4 = 0;
                is6 = 0;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";

                try {
                    // Byes and leg byes are stored only as extras, which go into the team total
                    // and into the bowler's runs conceded in the rebuild.
                    extraRun = Long.valueOf(editText.getText().toString());

                    if (type == 3) {
                        ballType = "BYE";
                        // A bye counts as a four only at 4 or more runs with the box ticked; the
                        // watcher shows the box only for 4 and 5.
                        if (extraRun >= 4 && checkBox.isChecked())
                            is4 = 1;
                    } else if (type == 4) {
                        ballType = "LB";

                        if (extraRun >= 4 && checkBox.isChecked())
                            is4 = 1;
                        // A leg bye of 6 or more with the box ticked becomes a six instead of a
                        // four.
                        if (extraRun >= 6 && checkBox.isChecked()) {
                            is4 = 0;
                            is6 = 1;
                        }
                    }
                } catch (Exception ex) {

                }
                dialogLB.dismiss();

                addNewBall();
            }

        });

        dialogLB.show();
    }

    /**
     * Shared between the opening-players dialog's Done handler and its dismiss listener; true
     * means the dialog closed after a valid pick.
     */
    boolean isSelected = false;

    /**
     * Records a dismissal by type: 1 bowled, 2 caught, 3 hit wicket, 4 stumped, 5 run out. Type 5
     * asks which batter was out, the fielder and the runs completed; the other types dismiss the
     * striker and credit the bowler. OK records the ball and places the chosen replacement, while
     * the end-innings button records the ball and opens the end-of-innings dialog.
     */
    private void initNewPlayerDialog(int type) {
        dialogNewPlayer = new Dialog(this);
        dialogNewPlayer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNewPlayer.setCancelable(true);
        dialogNewPlayer.setContentView(R.layout.dialog_new_players);
        dialogNewPlayer.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        TextView textViewTitle = dialogNewPlayer.findViewById(R.id.tv_title);
        TextView textViewCancel = dialogNewPlayer.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogNewPlayer.findViewById(R.id.tv_ok);
        TextView textViewEnd = dialogNewPlayer.findViewById(R.id.tv_end_inning);
        tvAddNewPlayer = dialogNewPlayer.findViewById(R.id.tv_player);
        EditText editText = dialogNewPlayer.findViewById(R.id.edt_runs);
        tvOutBy = dialogNewPlayer.findViewById(R.id.tv_out_by);
        LinearLayout layoutOutBy = dialogNewPlayer.findViewById(R.id.layout_out_by);
        LinearLayout layoutNewPlayer = dialogNewPlayer.findViewById(R.id.layout_new_player);
        LinearLayout layoutRuns = dialogNewPlayer.findViewById(R.id.layout_runs);
        LinearLayout layoutRadio = dialogNewPlayer.findViewById(R.id.layout_radio);
        LinearLayout layoutBalls = dialogNewPlayer.findViewById(R.id.layout_balls);
        LinearLayout layoutNbType = dialogNewPlayer.findViewById(R.id.layout_radio_ball_type);
        RadioButton radioButtonStriker = dialogNewPlayer.findViewById(R.id.rb_striker);
        RadioButton radioButtonNonStriker = dialogNewPlayer.findViewById(R.id.rb_non_striker);
        CheckBox radioButtonLb = dialogNewPlayer.findViewById(R.id.rb_lb);
        CheckBox radioButtonBye = dialogNewPlayer.findViewById(R.id.rb_bye);
        CheckBox radioButtonNb = dialogNewPlayer.findViewById(R.id.rb_nb);
        CheckBox radioButtonWb = dialogNewPlayer.findViewById(R.id.rb_wb);
        RadioButton radioButtonBat = dialogNewPlayer.findViewById(R.id.rb_with_bat);
        RadioButton radioButtonLb2 = dialogNewPlayer.findViewById(R.id.rb_with_lb);
        RadioButton radioButtonBye2 = dialogNewPlayer.findViewById(R.id.rb_with_bye);

        // The no-ball run-source row stays hidden until a no-ball with runs is entered.
        layoutNbType.setVisibility(View.GONE);

        // The dialog is shown before its listeners and visibility are set up; the last-wicket
        // branch below may click the end button and close it again at once.
        dialogNewPlayer.show();

        // For a run-out the picker needs to know which end was vacated, so a batter radio must be
        // chosen first; other types always replace the striker, so code 1 is used.
        layoutNewPlayer.setOnClickListener(view -> {
            if (type == 5) {

                if (!radioButtonStriker.isChecked() && !radioButtonNonStriker.isChecked())
                    showToast("Select out player!");
                else if (radioButtonStriker.isChecked()) {
                    openPlayerSelectorDialogOut(1);
                } else
                    openPlayerSelectorDialogOut(2);
            } else {
                openPlayerSelectorDialogOut(1);
            }
        });

        // The out-by picker uses code 4, whose pick lands in tempOutById and tempOutByName.
        layoutOutBy.setOnClickListener(view -> {
            openPlayerSelectorDialogOut(4);
        });

        // End-innings path: records this dismissal without choosing a new batter, then opens the
        // end-of-innings dialog. It also runs automatically for types 1 to 3 when this is the last
        // wicket.
        textViewEnd.setOnClickListener(view -> {

            // Run-out branch: the out batter and the fielder are required, and the runs completed
            // are split by the extras boxes exactly as in the OK handler.
            if (type == 5) {

                if (!radioButtonStriker.isChecked() && !radioButtonNonStriker.isChecked()) {
                    showToast("Select out player!");
                    return;
                } else if (radioButtonStriker.isChecked())
                    outPlayerID = Long.valueOf(newStrikerId);
                else if (radioButtonNonStriker.isChecked())
                    outPlayerID = Long.valueOf(newNonStrikerId);

                // The out-by label still showing "Select Player" means no fielder was picked.
                if (tvOutBy.getText().toString().equalsIgnoreCase("Select Player")) {
                    showToast("Enter out by player name!");
                    return;
                }

                outById = tempOutById;
                outByName = tempOutByName;

                is4 = 0;
                is6 = 0;
                // Every run-out is stored with out type "R" and the chosen fielder as out-by, so
                // the bowler is not credited with the wicket unless that fielder is the bowler.
                outType = "R";

                if (radioButtonLb.isChecked()) {
                    ballType = "LB";
                    extraRun = editText.getText().toString().isEmpty() ? 0 : Long.valueOf(editText.getText().toString());
                    normalRun = 0;

                    dialogNewPlayer.dismiss();

                    // isInningDeclared is raised before addNewBall so the rebuild does not open
                    // the new-bowler prompt behind the end-of-innings dialog.
                    isInningDeclared = true;
                    addNewBall();
                } else if (radioButtonBye.isChecked()) {
                    ballType = "BYE";
                    extraRun = editText.getText().toString().isEmpty() ? 0 : Long.valueOf(editText.getText().toString());
                    normalRun = 0;

                    dialogNewPlayer.dismiss();
                    isInningDeclared = true;
                    addNewBall();
                } else if (radioButtonNb.isChecked()) {

                    if (!editText.getText().toString().isEmpty() && Long.valueOf(editText.getText().toString()) > 0 && !radioButtonBye2.isChecked() && !radioButtonBat.isChecked() && !radioButtonLb2.isChecked()) {
                        showToast("Select run scored by!");
                        return;
                    }

                    // With no-ball runs enabled ("Y") a no-ball always adds one penalty extra.
                    // Runs off the bat stay normal runs (type NBS); byes, leg byes or unassigned
                    // runs become extras on top of the penalty, e.g. 2 byes off a no-ball give NBB
                    // with 3 extras.
                    if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                        if (radioButtonBat.isChecked()) {
                            ballType = "NBS";
                            normalRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());
                            extraRun = 1;
                        } else {
                            if (radioButtonBye2.isChecked())
                                ballType = "NBB";
                            else if (radioButtonLb2.isChecked())
                                ballType = "NBL";
                            else
                                ballType = "NBN";
                            normalRun = 0;
                            // An empty field here means only the penalty run, so extras become 1.
                            extraRun = editText.getText().toString().length() == 0 ? 1 : Long.valueOf(editText.getText().toString()) + 1;
                        }
                    } else {
                        if (radioButtonBat.isChecked()) {
                            ballType = "NBS";
                            normalRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());
                            extraRun = 0;
                        } else {
                            if (radioButtonBye2.isChecked())
                                ballType = "NBB";
                            else if (radioButtonLb2.isChecked())
                                ballType = "NBL";
                            else
                                ballType = "NBN";
                            normalRun = 0;
                            extraRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());
                        }
                    }

                    dialogNewPlayer.dismiss();
                    isInningDeclared = true;
                    addNewBall();

                } else if (radioButtonWb.isChecked()) {
                    ballType = "WB";
                    normalRun = 0;
                    // A wide with wide runs enabled adds one penalty run to whatever is entered,
                    // e.g. 2 entered gives 3 extras; with "N" only the entered runs count.
                    if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"))
                        extraRun = 1 + (editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString()));
                    else
                        extraRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());

                    dialogNewPlayer.dismiss();
                    isInningDeclared = true;
                    addNewBall();
                } else {
                    ballType = "";
                    extraRun = 0;
                    normalRun = editText.getText().toString().isEmpty() ? 0 : Long.valueOf(editText.getText().toString());

                    dialogNewPlayer.dismiss();
                    isInningDeclared = true;
                    addNewBall();
                }

                // Opened after the ball is added, so the summary includes this last wicket; its
                // own guard keeps it from stacking.
                initEndInningsDialog();

            } else {
                ballType = "";
                normalRun = 0;
                extraRun = 0;
                is4 = 0;
                is6 = 0;
                // Non-run-out dismissals always remove the striker and credit the current bowler;
                // both ids must parse as longs.
                outPlayerID = Long.valueOf(newStrikerId);
                outById = Long.valueOf(newBowlerId);
                outByName = newBowlerName;

                if (type == 1)
                    outType = "B"; //B - BOWLED
                else if (type == 2)
                    outType = "C"; //C - CAUGHT, H - HIT WICKET, R - RUN OUT, S - STUMP
                else if (type == 3)
                    outType = "H";
                else
                    outType = "S";

                // Only a stumping may be off a wide; with wide runs enabled that adds one extra,
                // otherwise the wide carries no runs.
                if (type == 4 && radioButtonWb.isChecked()) {
                    ballType = "WB";
                    if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"))
                        extraRun = 1;
                }

                dialogNewPlayer.dismiss();

                isInningDeclared = true;
                addNewBall();
                initEndInningsDialog();
            }
        });

        // Starts at 1 to count the dismissal being entered, then adds the wickets already in the
        // active innings; e.g. 9 earlier wickets give 10.
        wickets = 1;

        // The last possible wicket is the smaller squad size minus one, e.g. squads of 11 and 9
        // give 8, the point at which no batter is left to come in.
        int tt = scorePad.getTeamAplayer().size() < scorePad.getTeamBplayer().size() ? scorePad.getTeamAplayer().size() - 1 : scorePad.getTeamBplayer().size() - 1;

        // Counts balls with any out type in the active innings, matching the wicket count shown on
        // the score view.
        for (Ball ball : scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") ? scorePad.getBallsA() : scorePad.getBallsB()) {
            wickets += !ball.getOutType().isEmpty() ? 1 : 0;
        }

        if (type == 5) {
            textViewTitle.setText("Run Out Details");

            radioButtonStriker.setText(newStrikerName);
            radioButtonNonStriker.setText(newNonStrikerName);
        } else {
            textViewTitle.setText("Add New Striker");
            layoutRuns.setVisibility(View.GONE);
            layoutRadio.setVisibility(View.GONE);
            layoutOutBy.setVisibility(View.INVISIBLE);
            layoutBalls.setVisibility(View.GONE);

            if (type == 4) {
                layoutBalls.setVisibility(View.VISIBLE);

                radioButtonLb.setVisibility(View.GONE);
                radioButtonBye.setVisibility(View.GONE);
                radioButtonNb.setVisibility(View.GONE);
            }
        }

        // When this dismissal is the last possible wicket no replacement can be chosen, so the
        // new-player picker and end button are hidden; for bowled, caught and hit wicket the end
        // path is clicked at once and the ball is recorded without further input.
        if (wickets == tt) {

            // Run-outs and stumpings still need input (out batter, fielder, runs, wide), so they
            // stay open and are finished with OK.
            if (!(type == 5 || type == 4))
                textViewEnd.performClick();

            if (type == 4)
                layoutOutBy.setVisibility(View.GONE);

            // OK still works in this state because its replacement checks are skipped whenever
            // wickets equals tt.
            layoutNewPlayer.setVisibility(View.GONE);
            textViewEnd.setVisibility(View.GONE);
        }

        // Radio buttons in separate layouts do not clear each other, so these listeners keep
        // exactly one batter chosen.
        radioButtonStriker.setOnClickListener(view -> radioButtonNonStriker.setChecked(false));

        radioButtonNonStriker.setOnClickListener(view -> radioButtonStriker.setChecked(false));

        radioButtonLb.setOnClickListener(view -> {
            radioButtonBye.setChecked(false);
            radioButtonNb.setChecked(false);
            radioButtonWb.setChecked(false);
            layoutNbType.setVisibility(View.GONE);
        });

        radioButtonBye.setOnClickListener(view -> {
            radioButtonLb.setChecked(false);
            radioButtonNb.setChecked(false);
            radioButtonWb.setChecked(false);
            layoutNbType.setVisibility(View.GONE);
        });

        // The extras boxes act as a single choice. Choosing no-ball also clears the run-source
        // choice, and the source row is shown only when runs other than 0 are already entered.
        radioButtonNb.setOnClickListener(view -> {
            radioButtonWb.setChecked(false);
            radioButtonBye.setChecked(false);
            radioButtonLb.setChecked(false);
            radioButtonBat.setChecked(false);
            radioButtonLb2.setChecked(false);
            radioButtonBye2.setChecked(false);

            // Example: ticking no-ball with "2" entered shows the row for choosing bat, bye or leg
            // bye; with "0" or an empty field it stays hidden.
            if (radioButtonNb.isChecked() && editText.getText().toString().length() > 0 && !editText.getText().toString().equalsIgnoreCase("0"))
                layoutNbType.setVisibility(View.VISIBLE);
            else
                layoutNbType.setVisibility(View.GONE);
        });

        radioButtonWb.setOnClickListener(view -> {
            radioButtonLb.setChecked(false);
            radioButtonNb.setChecked(false);
            radioButtonBye.setChecked(false);
            layoutNbType.setVisibility(View.GONE);
        });

        radioButtonBat.setOnClickListener(view -> {
            radioButtonBye2.setChecked(false);
            radioButtonLb2.setChecked(false);
        });

        radioButtonLb2.setOnClickListener(view -> {
            radioButtonBye2.setChecked(false);
            radioButtonBat.setChecked(false);
        });

        radioButtonBye2.setOnClickListener(view -> {
            radioButtonLb2.setChecked(false);
            radioButtonBat.setChecked(false);
        });

        // Keeps the no-ball source row in step with the typed runs for run-outs, using the same
        // rule as the no-ball box.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only type 5 shows the runs field, so other types ignore text changes.
                if (type == 5 && radioButtonNb.isChecked()) {
                    if (charSequence.toString().trim().length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("0"))
                        layoutNbType.setVisibility(View.VISIBLE);
                    else
                        layoutNbType.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        textViewCancel.setOnClickListener(view -> dialogNewPlayer.dismiss());

        // OK records the dismissal and, unless this was the last wicket, puts the chosen batter at
        // the vacated end. The new player must be picked and must not share a name with the
        // striker, non-striker or bowler shown on screen.
        textViewOk.setOnClickListener(view -> {

            if (type == 5) {

                if (!radioButtonStriker.isChecked() && !radioButtonNonStriker.isChecked()) {
                    showToast("Select out player!");
                    return;
                } else if (radioButtonStriker.isChecked())
                    outPlayerID = Long.valueOf(newStrikerId);
                else if (radioButtonNonStriker.isChecked())
                    outPlayerID = Long.valueOf(newNonStrikerId);

                if (tvOutBy.getText().toString().equalsIgnoreCase("Select Player")) {
                    showToast("Select out by player!");
                    return;
                }

                outById = tempOutById;
                outByName = tempOutByName;

                // Replacement checks are skipped on the last wicket, where no new batter exists.
                if (wickets != tt && tvAddNewPlayer.getText().toString().equalsIgnoreCase("Select Player")) {
                    showToast("Select new player name!");
                    return;
                }

                // Name comparison is case-insensitive against the three main-screen labels, so a
                // batter already at the crease cannot be chosen again.
                if (wickets != tt && (tvAddNewPlayer.getText().toString().equalsIgnoreCase(textViewStriker.getText().toString()) || tvAddNewPlayer.getText().toString().equalsIgnoreCase(textViewNonStriker.getText().toString()) || tvAddNewPlayer.getText().toString().equalsIgnoreCase(textViewBowler.getText().toString()))) {
                    showToast("Select a valid new Player!");
                    return;
                }

                is4 = 0;
                is6 = 0;
                outType = "R";

                if (radioButtonLb.isChecked()) {
                    ballType = "LB";
                    extraRun = editText.getText().toString().isEmpty() ? 0 : Long.valueOf(editText.getText().toString());
                    normalRun = 0;

                    dialogNewPlayer.dismiss();
                    addNewBall();
                } else if (radioButtonBye.isChecked()) {
                    ballType = "BYE";
                    extraRun = editText.getText().toString().isEmpty() ? 0 : Long.valueOf(editText.getText().toString());
                    normalRun = 0;

                    dialogNewPlayer.dismiss();
                    addNewBall();
                } else if (radioButtonNb.isChecked()) {

                    if (!editText.getText().toString().isEmpty() && Long.valueOf(editText.getText().toString()) > 0 && !radioButtonBye2.isChecked() && !radioButtonBat.isChecked() && !radioButtonLb2.isChecked()) {
                        showToast("Select run scored by!");
                        return;
                    }

                    if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                        if (radioButtonBat.isChecked()) {
                            ballType = "NBS";
                            normalRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());
                            extraRun = 1;
                        } else {
                            if (radioButtonBye2.isChecked())
                                ballType = "NBB";
                            else if (radioButtonLb2.isChecked())
                                ballType = "NBL";
                            else
                                ballType = "NBN";
                            normalRun = 0;
                            extraRun = editText.getText().toString().length() == 0 ? 1 : Long.valueOf(editText.getText().toString()) + 1;
                        }
                    } else {
                        if (radioButtonBat.isChecked()) {
                            ballType = "NBS";
                            normalRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());
                            extraRun = 0;
                        } else {
                            if (radioButtonBye2.isChecked())
                                ballType = "NBB";
                            else if (radioButtonLb2.isChecked())
                                ballType = "NBL";
                            else
                                ballType = "NBN";
                            normalRun = 0;
                            extraRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());
                        }
                    }

                    dialogNewPlayer.dismiss();
                    addNewBall();

                } else if (radioButtonWb.isChecked()) {
                    ballType = "WB";
                    normalRun = 0;
                    if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"))
                        extraRun = 1 + (editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString()));
                    else
                        extraRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());

                    dialogNewPlayer.dismiss();
                    addNewBall();
                } else {
                    ballType = "";
                    extraRun = 0;
                    normalRun = editText.getText().toString().isEmpty() ? 0 : Long.valueOf(editText.getText().toString());
                    dialogNewPlayer.dismiss();
                    addNewBall();
                }

                // After addNewBall, which rebuilt the screen and may already have rotated strike,
                // the same end rule as isPreviousStateUpdated places the newcomer at the striker
                // or non-striker end.
                if (wickets != tt) {
                    if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
                        // The chosen player fills the slot still holding the dismissed id;
                        // tempPlayerId must parse as a long.
                        if (scorePad.getBallsA().size() > 0 && scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId() != 0) {
                            if ((scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getStrikerId()) && !matchUtils.isToChangeStrike(scorePad))
                                    || (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getNonStrikerId()) && matchUtils.isToChangeStrike(scorePad))) {
                                if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId)) {
                                    addNewPlayerAtStriker(Long.valueOf(tempPlayerId), tempPlayerName);
                                }
                            } else {
                                if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId)) {
                                    addNewPlayerAtNonStriker(Long.valueOf(tempPlayerId), tempPlayerName);
                                }
                            }
                        }
                    } else {
                        if (scorePad.getBallsB().size() > 0 && scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId() != 0) {
                            if ((scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getStrikerId()) && !matchUtils.isToChangeStrike(scorePad))
                                    || (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getNonStrikerId()) && matchUtils.isToChangeStrike(scorePad))) {
                                if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId)) {
                                    addNewPlayerAtStriker(Long.valueOf(tempPlayerId), tempPlayerName);
                                }
                            } else {
                                if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId)) {
                                    addNewPlayerAtNonStriker(Long.valueOf(tempPlayerId), tempPlayerName);
                                }
                            }
                        }
                    }
                }
            } else {
                if (wickets != tt && tvAddNewPlayer.getText().toString().equalsIgnoreCase("Select Player")) {
                    showToast("Select Striker player!");
                    return;
                }

                if (wickets != tt && (tvAddNewPlayer.getText().toString().equalsIgnoreCase(textViewStriker.getText().toString()) || tvAddNewPlayer.getText().toString().equalsIgnoreCase(textViewNonStriker.getText().toString()) || tvAddNewPlayer.getText().toString().equalsIgnoreCase(textViewBowler.getText().toString()))) {
                    showToast("Select a valid new Player!");
                    return;
                }

                ballType = "";
                normalRun = 0;
                extraRun = 0;
                is4 = 0;
                is6 = 0;
                outPlayerID = Long.valueOf(newStrikerId);
                outById = Long.valueOf(newBowlerId);
                outByName = newBowlerName;

                if (type == 1)
                    outType = "B"; //B - BOWLED
                else if (type == 2)
                    outType = "C"; //C - CAUGHT, H - HIT WICKET, R - RUN OUT, S - STUMP
                else if (type == 3)
                    outType = "H";
                else
                    outType = "S";

                if (type == 4 && radioButtonWb.isChecked()) {
                    ballType = "WB";
                    if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"))
                        extraRun = 1;
                }

                dialogNewPlayer.dismiss();
                addNewBall();

                // For the striker-only dismissals the newcomer goes to the non-striker end when
                // MatchUtils reports the ball as the last of an over, and to the striker end
                // otherwise; the innings is passed to MatchUtils as 1 for A and 2 for B.
                if (wickets != tt) {
                    if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
                        // The over label of the just-added ball is what MatchUtils checks, e.g. a
                        // label ending in ".0" after a full over.
                        if (matchUtils.isLastBallOfOver(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver(), scorePad, 1))
                            addNewPlayerAtNonStriker(Long.valueOf(tempPlayerId), tempPlayerName);
                        else
                            addNewPlayerAtStriker(Long.valueOf(tempPlayerId), tempPlayerName);
                    } else {
                        if (matchUtils.isLastBallOfOver(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver(), scorePad, 2))
                            addNewPlayerAtNonStriker(Long.valueOf(tempPlayerId), tempPlayerName);
                        else
                            addNewPlayerAtStriker(Long.valueOf(tempPlayerId), tempPlayerName);
                    }
                }
            }

        });
    }

    /**
     * Reuses the new-players layout with the dismissal parts hidden. Mode 1 picks a bowler; mode 2
     * lets the scorer choose which end to replace; modes 3 and 4 fix the end and are opened by
     * isPreviousStateUpdated after a wicket.
     */
    private void initReplacePlayerDialog(int type) { //1 - change bowler, 2 - replace batsman, 3 - new striker, 4 - new non striker
        dialogReplacePlayer = new Dialog(this);
        dialogReplacePlayer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogReplacePlayer.setCancelable(true);
        dialogReplacePlayer.setContentView(R.layout.dialog_new_players);
        dialogReplacePlayer.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        TextView textViewTitle = dialogReplacePlayer.findViewById(R.id.tv_title);
        TextView textViewCancel = dialogReplacePlayer.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogReplacePlayer.findViewById(R.id.tv_ok);
        TextView textViewType = dialogReplacePlayer.findViewById(R.id.tv_type);
        TextView textViewEnd = dialogReplacePlayer.findViewById(R.id.tv_end_inning);
        tvNewPlayer = dialogReplacePlayer.findViewById(R.id.tv_player);
        LinearLayout layoutNewPlayer = dialogReplacePlayer.findViewById(R.id.layout_new_player);
        LinearLayout layoutOutBy = dialogReplacePlayer.findViewById(R.id.layout_out_by);
        LinearLayout layoutRuns = dialogReplacePlayer.findViewById(R.id.layout_runs);
        LinearLayout layoutRadio = dialogReplacePlayer.findViewById(R.id.layout_radio);
        LinearLayout layoutBalls = dialogReplacePlayer.findViewById(R.id.layout_balls);
        LinearLayout layoutNbType = dialogReplacePlayer.findViewById(R.id.layout_radio_ball_type);
        RadioButton radioButtonStriker = dialogReplacePlayer.findViewById(R.id.rb_striker);
        RadioButton radioButtonNonStriker = dialogReplacePlayer.findViewById(R.id.rb_non_striker);

        // Runs, dismissal radios, no-ball source, out-by and the end-innings button belong to the
        // dismissal form and are hidden here; out-by stays INVISIBLE so it still takes up space.
        layoutRuns.setVisibility(View.GONE);
        layoutRadio.setVisibility(View.GONE);
        layoutNbType.setVisibility(View.GONE);
        layoutOutBy.setVisibility(View.INVISIBLE);
        layoutBalls.setVisibility(View.GONE);
        textViewEnd.setVisibility(View.GONE);

        // The picker code follows the mode: bowler list for mode 1, batter list for the chosen or
        // fixed end otherwise.
        layoutNewPlayer.setOnClickListener(view -> {

            if (type == 1) {
                openPlayerSelectorDialog(3);
            } else {
                if (type == 2) {
                    if (!radioButtonStriker.isChecked() && !radioButtonNonStriker.isChecked())
                        showToast("Select player position!");
                    else if (radioButtonStriker.isChecked())
                        openPlayerSelectorDialog(1);
                    else
                        openPlayerSelectorDialog(2);
                } else if (type == 3) {
                    openPlayerSelectorDialog(1);
                } else if (type == 4) {
                    openPlayerSelectorDialog(2);
                }
            }
        });

        layoutOutBy.setOnClickListener(view -> {
            openPlayerSelectorDialog(4);
        });

        // Mode 1 labels its cancel button "Skip", since closing it keeps the current bowler.
        if (type == 1) {
            textViewTitle.setText("Replace Bowler");
            // isFromOver is true only while the rebuild builds this dialog at the end of an over.
            if (isFromOver)
                textViewTitle.setText("Over Completed, Add New Bowler");
            // Skip only dismisses the dialog; the pending bowler stays unchanged.
            textViewCancel.setText("Skip");
            textViewOk.setText("Replace");
        } else {
            textViewTitle.setText("Replace Striker/Non Striker");
            textViewOk.setText("Replace");
            textViewType.setText("Replace at?");
            layoutRadio.setVisibility(View.VISIBLE);

            if (type == 3) {
                textViewTitle.setText("Add new Striker Player");
                textViewOk.setText("Done");
                layoutRadio.setVisibility(View.GONE);
            } else if (type == 4) {
                textViewTitle.setText("Add new NonStriker Player");
                textViewOk.setText("Done");
                layoutRadio.setVisibility(View.GONE);
            }
        }

        radioButtonStriker.setOnClickListener(view -> radioButtonNonStriker.setChecked(false));

        radioButtonNonStriker.setOnClickListener(view -> radioButtonStriker.setChecked(false));

        textViewCancel.setOnClickListener(view -> {

            dialogReplacePlayer.dismiss();

        });

        // OK applies the pick to the pending crease state and the main labels; nothing is written
        // to the ball list, so the change shows on the next ball recorded.
        textViewOk.setOnClickListener(view -> {

            if (type == 1) {
                if (tvNewPlayer.getText().toString().equalsIgnoreCase("Select Player")) {
                    showToast("Select bowler!");
                    return;
                }

                // tempBowlerId must parse as a long; the bowler's figures are rebuilt from the
                // innings so far.
                addNewPlayerAtBowler(Long.valueOf(tempBowlerId), tempBowlerName);

                dialogReplacePlayer.dismiss();
            } else {
                if (tvNewPlayer.getText().toString().equalsIgnoreCase("Select Player")) {
                    showToast("Select player!");
                    return;
                }

                // Modes 3 and 4 have no visible radios, so the fixed end is selected here before
                // the shared checks run.
                if (type == 3)
                    radioButtonStriker.setChecked(true);
                if (type == 4)
                    radioButtonNonStriker.setChecked(true);

                if (!radioButtonStriker.isChecked() && !radioButtonNonStriker.isChecked()) {
                    showToast("Select position to change!");
                    return;
                }

                // Picking the player already at that end closes the dialog without change, while
                // picking the batter at the other end is refused.
                if (radioButtonStriker.isChecked()) {
                    if (tvNewPlayer.getText().toString().equalsIgnoreCase(textViewStriker.getText().toString())) {
                        dialogReplacePlayer.dismiss();
                        return;
                    } else if (tvNewPlayer.getText().toString().equalsIgnoreCase(textViewNonStriker.getText().toString())) {
                        showToast("Invalid player selection!");
                        return;
                    }
                }

                if (radioButtonNonStriker.isChecked()) {
                    if (tvNewPlayer.getText().toString().equalsIgnoreCase(textViewNonStriker.getText().toString())) {
                        dialogReplacePlayer.dismiss();
                        return;
                    } else if (tvNewPlayer.getText().toString().equalsIgnoreCase(textViewStriker.getText().toString())) {
                        showToast("Invalid player selection!");
                        return;
                    }
                }

                // A second check against the pending names, which may differ from the labels if a
                // change has not been redrawn, also refuses the current bowler.
                if (radioButtonStriker.isChecked()) {
                    if (tvNewPlayer.getText().toString().equalsIgnoreCase(newNonStrikerName) || tvNewPlayer.getText().toString().equalsIgnoreCase(newBowlerName)) {
                        showToast("Invalid player selection!");
                        return;
                    }

                    dialogReplacePlayer.dismiss();

                    addNewPlayerAtStriker(Long.valueOf(tempStrikerId), tempStrikerName);
                } else if (radioButtonNonStriker.isChecked()) {
                    if (tvNewPlayer.getText().toString().equalsIgnoreCase(newStrikerName) || tvNewPlayer.getText().toString().equalsIgnoreCase(newBowlerName)) {
                        showToast("Invalid player selection!");
                        return;
                    }

                    dialogReplacePlayer.dismiss();

                    addNewPlayerAtNonStriker(Long.valueOf(tempNonStrikerId), tempNonStrikerName);
                }
            }

        });

        dialogReplacePlayer.show();
    }

    /**
     * Makes the given player the pending bowler and shows that player's figures so far in the
     * active innings, so a returning bowler continues from the earlier overs.
     */
    private void addNewPlayerAtBowler(Long playerId, String playerName) {
        newBowlerId = String.valueOf(playerId);
        newBowlerName = playerName;

        // Same counting rules as the rebuild: all runs off the bowler's balls, out-by matches as
        // wickets, and wides and no-balls excluded from balls.
        int totalBalls = 0, bowlerRuns = 0, bowlerWickets = 0;

        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            for (Ball ball : scorePad.getBallsA()) {
                if (ball.getBowlerId().equalsIgnoreCase(newBowlerId)) {
                    bowlerRuns += ball.getRunExtra() + ball.getRunNormal();
                    bowlerWickets += ball.getOutById().toString().equalsIgnoreCase(newBowlerId) ? 1 : 0;
                    totalBalls += (ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB")) ? 0 : 1;
                }
            }
        } else {
            for (Ball ball : scorePad.getBallsB()) {
                if (ball.getBowlerId().equalsIgnoreCase(newBowlerId)) {
                    bowlerRuns += ball.getRunExtra() + ball.getRunNormal();
                    bowlerWickets += ball.getOutById().toString().equalsIgnoreCase(newBowlerId) ? 1 : 0;
                    totalBalls += (ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB")) ? 0 : 1;
                }
            }
        }

        textViewBowler.setText(newBowlerName);
        // Example: 8 legal balls, 11 runs and no wickets show "1.2 | 11 | 0".
        textViewBowlerStatus.setText(totalBalls / 6 + "." + totalBalls % 6 + " | " + bowlerRuns + " | " + bowlerWickets);
    }

    /**
     * Makes the given player the pending striker and shows that player's runs and balls faced so
     * far, counting balls on which the player was striker and excluding wides.
     */
    private void addNewPlayerAtStriker(Long playerId, String playerName) {
        newStrikerId = String.valueOf(playerId);
        newStrikerName = playerName;

        // A batter new to the innings has no matching balls and shows "0 (0)".
        int strikerRuns = 0, strikerBalls = 0;

        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            for (Ball ball : scorePad.getBallsA()) {
                if (ball.getStrikerId().equalsIgnoreCase(newStrikerId)) {
                    strikerRuns += ball.getRunNormal();
                    strikerBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
            }
        } else {
            for (Ball ball : scorePad.getBallsB()) {
                if (ball.getStrikerId().equalsIgnoreCase(newStrikerId)) {
                    strikerRuns += ball.getRunNormal();
                    strikerBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
            }
        }

        textViewStriker.setText(newStrikerName);
        textViewStrikerScore.setText(strikerRuns + " (" + strikerBalls + ")");
    }

    /**
     * Same as addNewPlayerAtStriker but for the non-striker end.
     */
    private void addNewPlayerAtNonStriker(Long playerId, String playerName) {
        newNonStrikerId = String.valueOf(playerId);
        newNonStrikerName = playerName;

        // Figures still come from balls where this player was the striker, since balls faced are
        // credited only to the striker.
        int strikerRuns = 0, strikerBalls = 0;

        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            for (Ball ball : scorePad.getBallsA()) {
                if (ball.getStrikerId().equalsIgnoreCase(newNonStrikerId)) {
                    strikerRuns += ball.getRunNormal();
                    strikerBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
            }
        } else {
            for (Ball ball : scorePad.getBallsB()) {
                if (ball.getStrikerId().equalsIgnoreCase(newNonStrikerId)) {
                    strikerRuns += ball.getRunNormal();
                    strikerBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
            }
        }

        textViewNonStriker.setText(newNonStrikerName);
        textViewNonStrikerScore.setText(strikerRuns + " (" + strikerBalls + ")");
    }

    /**
     * Toggles whether wides (type 1) or no-balls (type 2) carry a penalty run, stored as "Y" or
     * "N" on the match info and copied onto each later ball.
     */
    private void initWbNbSettings(int type) {
        dialogSettings = new Dialog(this);
        dialogSettings.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSettings.setCancelable(true);
        dialogSettings.setContentView(R.layout.dialog_settings_nbwb);

        dialogSettings.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        TextView textViewType = dialogSettings.findViewById(R.id.tv_type);
        TextView textViewCancel = dialogSettings.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogSettings.findViewById(R.id.tv_ok);
        ToggleButton toggleButton = dialogSettings.findViewById(R.id.tg_btn);

        // The toggle starts from the current setting of the chosen kind.
        if (type == 2) {
            textViewType.setText("No-Ball Run");
            toggleButton.setChecked(scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y"));
        } else {
            textViewType.setText("Wide-Ball Run");
            toggleButton.setChecked(scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"));
        }

        textViewCancel.setOnClickListener(view -> {
            dialogSettings.dismiss();
        });

        // Saving closes both this dialog and the wide/no-ball dialog, then rebuilds the latter so
        // its run labels reflect the new setting; any runs typed there are lost.
        textViewOk.setOnClickListener(view -> {

            if (type == 2)
                scorePad.getMatchInfo().setNoBallRun(toggleButton.isChecked() ? "Y" : "N");
            else
                scorePad.getMatchInfo().setWideBallRun(toggleButton.isChecked() ? "Y" : "N");

            dialogSettings.dismiss();
            dialogWbNb.dismiss();

            initWbNbDialog(type);
        });

        dialogSettings.show();
    }

    /**
     * Records a wide (type 1) or no-ball (type 2). The labels show the penalty that applies, the
     * typed runs update a running total, and OK turns the entry into ball type, normal and extra
     * runs and boundary flags.
     */
    private void initWbNbDialog(int type) {
        dialogWbNb = new Dialog(this);
        dialogWbNb.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWbNb.setCancelable(true);
        dialogWbNb.setContentView(R.layout.dialog_w_n);

        dialogWbNb.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        EditText editText = dialogWbNb.findViewById(R.id.edt_runs);
        LinearLayout layoutRadio = dialogWbNb.findViewById(R.id.layout_radio);
        CheckBox checkBox = dialogWbNb.findViewById(R.id.cb_boundary);
        TextView textViewTitle = dialogWbNb.findViewById(R.id.tv_title);
        TextView textViewType = dialogWbNb.findViewById(R.id.tv_type);
        TextView textViewRun = dialogWbNb.findViewById(R.id.tv_run);
        TextView textViewRuns = dialogWbNb.findViewById(R.id.tv_runs);
        TextView textViewCancel = dialogWbNb.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogWbNb.findViewById(R.id.tv_ok);
        ImageView imageViewSettings = dialogWbNb.findViewById(R.id.iv_settings);
        RadioButton radioButtonBat = dialogWbNb.findViewById(R.id.rb_from_bat);
        RadioButton radioButtonLb = dialogWbNb.findViewById(R.id.rb_lb);
        RadioButton radioButtonBye = dialogWbNb.findViewById(R.id.rb_bye);

        // The boundary box and run-source row start hidden; the text watcher reveals them once
        // runs are typed.
        checkBox.setVisibility(View.GONE);

        layoutRadio.setVisibility(View.GONE);

        checkBox.setChecked(false);

        // The initial label is the bare penalty: "= 1 Runs" with wide runs enabled, "= 0 Runs"
        // otherwise.
        if (type == 1) {
            layoutRadio.setVisibility(View.GONE);
            textViewTitle.setText("Wide Ball");
            textViewType.setText("  WB  ");

            if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y")) {
                textViewRuns.setText("  = 1 Runs");
                textViewRun.setText("1");
            } else {
                textViewRuns.setText("  = 0 Runs");
                textViewRun.setText("0");
            }
        } else if (type == 2) {
            if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                textViewRuns.setText("  = 1 Runs");
                textViewRun.setText("1");
            } else {
                textViewRuns.setText("  = 0 Runs");
                textViewRun.setText("0");
            }
        }

        // The settings icon opens the penalty toggle for this same kind.
        imageViewSettings.setOnClickListener(view -> initWbNbSettings(type));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // For wides the boundary box appears, ticked, only for 4 or 5 typed runs, and the
                // total adds the penalty when enabled, e.g. typing 4 with "Y" shows "= 5 Runs".
                if (type == 1) {
                    if (charSequence.toString().length() != 0 && Long.valueOf(charSequence.toString().trim()) >= 4 && Long.valueOf(charSequence.toString().trim()) < 6) {
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setVisibility(View.GONE);
                        checkBox.setChecked(false);
                    }

                    if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y")) {
                        if (charSequence.toString().trim().length() > 0)
                            textViewRuns.setText("  = " + (1 + Long.valueOf(charSequence.toString())) + " Runs");
                        else
                            textViewRuns.setText("  = 1 Runs");
                    } else {
                        if (charSequence.toString().trim().length() > 0)
                            textViewRuns.setText("  = " + Long.valueOf(charSequence.toString()) + " Runs");
                        else
                            textViewRuns.setText("  = 0 Runs");
                    }

                } else {
                    // For no-balls any runs other than 0 reveal the choice of bat, bye or leg bye,
                    // and 4 or more also shows the ticked boundary box.
                    if (charSequence.toString().trim().length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("0")) {
                        layoutRadio.setVisibility(View.VISIBLE);

                        if (Long.valueOf(charSequence.toString().trim()) >= 4) {
                            checkBox.setVisibility(View.VISIBLE);
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setVisibility(View.GONE);
                            checkBox.setChecked(false);
                        }
                    } else {
                        layoutRadio.setVisibility(View.GONE);
                        checkBox.setVisibility(View.GONE);
                        checkBox.setChecked(false);
                    }

                    if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                        if (charSequence.toString().trim().length() > 0)
                            textViewRuns.setText("  = " + (1 + Long.valueOf(charSequence.toString())) + " Runs");
                        else
                            textViewRuns.setText("  = 1 Runs");
                    } else {
                        if (charSequence.toString().trim().length() > 0)
                            textViewRuns.setText("  = " + Long.valueOf(charSequence.toString()) + " Runs");
                        else
                            textViewRuns.setText("  = 0 Runs");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The three run-source buttons clear each other so at most one is chosen.
        radioButtonBat.setOnClickListener(view -> {
            radioButtonBye.setChecked(false);
            radioButtonLb.setChecked(false);
        });

        radioButtonBye.setOnClickListener(view -> {
            radioButtonLb.setChecked(false);
            radioButtonBat.setChecked(false);
        });

        radioButtonLb.setOnClickListener(view -> {
            radioButtonBye.setChecked(false);
            radioButtonBat.setChecked(false);
        });

        textViewCancel.setOnClickListener(view -> dialogWbNb.dismiss());

        // OK builds the pending ball from the dialog and records it through addNewBall.
        textViewOk.setOnClickListener(view -> {

            if (type == 1) {
                ballType = "WB";
                normalRun = 0;
                is4 = 0;
                is6 = 0;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";
                // With wide runs enabled the penalty is added, e.g. 4 typed gives 5 extras; an
                // empty field gives just the penalty.
                if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"))
                    extraRun = editText.getText().toString().length() == 0 ? 1 : 1 + Long.valueOf(editText.getText().toString());
                else
                    extraRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());
                // A wide counts as a four when its extras reach 4 and the box is ticked; for a
                // wide the flags derive from extraRun, penalty included.
                if (extraRun >= 4 && checkBox.isChecked())
                    is4 = 1;
                dialogWbNb.dismiss();
                addNewBall();
            } else {

                // Runs off a no-ball need a source; with runs above 0 and none chosen the dialog
                // stays open.
                if (!editText.getText().toString().isEmpty() && Long.valueOf(editText.getText().toString()) > 0 && !radioButtonBye.isChecked() && !radioButtonBat.isChecked() && !radioButtonLb.isChecked()) {
                    showToast("Select run scored by!");
                    return;
                }

                is4 = 0;
                is6 = 0;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";

                // Same no-ball split as in the run-out form: bat runs stay normal with a separate
                // penalty, other runs become extras plus the penalty when enabled.
                if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                    if (radioButtonBat.isChecked()) {
                        ballType = "NBS";
                        normalRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());
                        extraRun = 1;
                    } else {
                        if (radioButtonBye.isChecked())
                            ballType = "NBB";
                        else if (radioButtonLb.isChecked())
                            ballType = "NBL";
                        else
                            ballType = "NBN";
                        normalRun = 0;
                        // Example: 3 leg byes off a no-ball with "Y" give type NBL, 0 normal and 4
                        // extra runs.
                        extraRun = editText.getText().toString().length() == 0 ? 1 : Long.valueOf(editText.getText().toString()) + 1;
                    }
                } else {
                    if (radioButtonBat.isChecked()) {
                        ballType = "NBS";
                        normalRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());
                        extraRun = 0;
                    } else {
                        if (radioButtonBye.isChecked())
                            ballType = "NBB";
                        else if (radioButtonLb.isChecked())
                            ballType = "NBL";
                        else
                            ballType = "NBN";
                        normalRun = 0;
                        extraRun = editText.getText().toString().length() == 0 ? 0 : Long.valueOf(editText.getText().toString());
                    }
                }

                // The boundary flags derive from extraRun; at 6 or more with the box ticked the
                // six flag replaces the four.
                if (extraRun >= 4 && checkBox.isChecked())
                    is4 = 1;
                if (extraRun >= 6 && checkBox.isChecked()) {
                    is4 = 0;
                    is6 = 1;
                }

                dialogWbNb.dismiss();
                addNewBall();
            }


        });

        dialogWbNb.show();
    }

    /**
     * Offers the five dismissal kinds as icons; each dismisses this sheet and opens the dismissal
     * form with its type code, and the blank area only dismisses.
     */
    private void initOutDialog() {
        dialogOut = new Dialog(this, R.style.DialogTheme);
        dialogOut.setCancelable(true);
        dialogOut.setContentView(R.layout.dialog_out);

        ImageView imageViewView = dialogOut.findViewById(R.id.view_blank);
        ImageView imageViewBowled = dialogOut.findViewById(R.id.iv_bowled);
        ImageView imageViewCaught = dialogOut.findViewById(R.id.iv_caught);
        ImageView imageViewRunOut = dialogOut.findViewById(R.id.iv_run_out);
        ImageView imageViewHit = dialogOut.findViewById(R.id.iv_hit_wicket);
        ImageView imageViewStumped = dialogOut.findViewById(R.id.iv_stumped);

        // Tapping outside the icons closes the sheet without recording anything.
        imageViewView.setOnClickListener(view -> dialogOut.dismiss());

        // Codes: bowled 1, caught 2, hit wicket 3, stumped 4, run out 5.
        imageViewBowled.setOnClickListener(view -> {
            dialogOut.dismiss();

            initNewPlayerDialog(1);
        });

        imageViewCaught.setOnClickListener(view -> {
            dialogOut.dismiss();

            initNewPlayerDialog(2);
        });

        imageViewHit.setOnClickListener(view -> {
            dialogOut.dismiss();

            initNewPlayerDialog(3);
        });

        imageViewStumped.setOnClickListener(view -> {
            dialogOut.dismiss();

            initNewPlayerDialog(4);
        });

        // Run-out gets its own code because the out batter, the fielder and the runs completed
        // must all be entered.
        imageViewRunOut.setOnClickListener(view -> {
            dialogOut.dismiss();

            initNewPlayerDialog(5);
        });

        dialogOut.show();
    }

    /**
     * Uploads the whole ScorePad. Status 0 marks the match completed, shows the loader and, on a
     * 200 reply, opens MatchInfoActivity and finishes this screen. Status 1 marks it in progress
     * and is sent after every rebuild and over revision.
     */
    public void matchAction(String matchId, Long status) {
        // status is a boxed Long and is unboxed for the comparison, so it must not be null.
        if (status == 0) {
            dialogLoader.show();
            scorePad.getMatchInfo().setMatchStatus(0);
        } else
            scorePad.getMatchInfo().setMatchStatus(1);

        // The request body has two properties: the user's stored fb id and the full ScorePad as a
        // JSON string nested inside the outer JSON.
        JsonObject jsonObject = new JsonObject();

        try {
            jsonObject.addProperty("fb_id", sharedPrefesHelper.getFbId());
            // The nested string is Gson's serialization of the ScorePad, including both ball
            // lists.
            jsonObject.addProperty("match_data", new Gson().toJson(scorePad));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("matchAction: ", jsonObject.toString());

        // Sent asynchronously with Retrofit; the callbacks dismiss the loader whether or not it
        // was shown, and only a completion upload changes screens.
        ApiClient.getRetrofit("https://api.example/aps/").create(ApiInterface.class).updateScoreBoard("application/json; charset=utf-8", jsonObject).enqueue(new Callback<Match>() {
            @Override
            public void onResponse(Call<Match> call, Response<Match> response) {

                dialogLoader.dismiss();

                // Only an HTTP 200 counts as success; other codes produce the "#1" toast and
                // failures to connect the "#2" toast.
                if (response.code() == 200) {
                    try {

                        Log.d("matchAction", new Gson().toJson(response.body()));

                        // In-progress uploads need no follow-up on success; a completed match
                        // leaves this screen.
                        if (status == 0) {

                            showToast("Match completed!");
                            startActivity(new Intent(ScoreBoardTeamActivity.this, MatchInfoActivity.class));
                            finish();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else
                    showToast("Score updation failed! #1");
            }

            // A failed in-progress upload is not retried; the next rebuild sends the full state
            // again.
            @Override
            public void onFailure(Call<Match> call, Throwable t) {

                dialogLoader.dismiss();

                showToast("Score updation failed! #2");
            }
        });
    }

    /**
     * Builds the shared loader with a transparent background and no title; it cannot be cancelled,
     * so it only closes through code.
     */
    private void initLoader() {

        dialogLoader = new Dialog(this);
        // Must run before any rebuild, because calculateAndUpdateView shows and dismisses this
        // dialog.
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);

    }

    /**
     * Public wrappers around the shared loader dialog.
     */
    public void showLoader() {
        dialogLoader.show();
    }

    public void hideLoader() {
        dialogLoader.dismiss();
    }

    /**
     * Short toast used for every validation message on this screen.
     */
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Alternates between 2 and 3 on each timer tick; calculateRunRate shows the current run rate
     * on even values and the required run rate on odd values during a chase.
     */
    int timer = 2;

    /**
     * Builds the periodic refresh that updates the description line every 10 seconds until the
     * target is reached.
     */
    private void startTimer() {
        // Arguments are the total span and the tick interval in milliseconds.
        countDownTimer = new CountDownTimer(1000000000, 10000) {
            public void onTick(long millisUntilFinished) {

                // The refresh is posted to the UI thread because it updates views.
                runOnUiThread(() -> {
                    try {
                        // Once MatchUtils reports the target reached the description is left
                        // unchanged.
                        if (!matchUtils.isRunAchieved(scorePad))
                            calculateRunRate();
                        // Flipping after each refresh makes the two rates take turns, e.g. current
                        // rate on one tick and required rate on the next.
                        timer = timer == 2 ? 3 : 2;

                    } catch (Exception ex) {

                    }
                });

            }

            public void onFinish() {

            }
        };

        // The timer starts 10 s after creation, unless the screen is destroyed by then, and ticks
        // every 10 s. Its 1,000,000,000 ms span means it runs for as long as the screen is open.
        new Handler().postDelayed(() -> {
            if (!isDestroyed())
                countDownTimer.start();
        }, 10000);
    }

    /**
     * Writes the description line from the score and overs shown on screen. First innings: current
     * run rate, or the toss result before any legal ball. Second innings: current and required
     * rates in turn following timer, or the target before the chasing side has a ball. Any parse
     * failure is swallowed and leaves the line as it was.
     */
    public void calculateRunRate() {

        try {
            // Innings A and B are mirror images; the difference is which list holds the other
            // side's total.
            if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {

                // Overs are parsed from the ball view text, e.g. "(3.2/10)" gives "3.2"; "0.0"
                // means no legal ball yet, so the toss result is shown.
                if (!textViewBall.getText().toString().split("/")[0].substring(1).equalsIgnoreCase("0.0")) {

                    // Balls in innings B while A is active mean A is chasing.
                    if (scorePad.getBallsB().size() != 0) {

                        // With innings A empty the chase has not started and the target is shown
                        // instead.
                        if (scorePad.getBallsA().size() != 0) {

                            // Even timer values show the current rate.
                            if (timer % 2 == 0) {

                                Double runs = Double.valueOf(textViewRun.getText().toString().split("/")[0]);

                                Double balls = Double.valueOf((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1]));

                                // Current rate is runs per six legal balls, e.g. 80 runs off 84
                                // balls (14.0 overs) gives 5.71.
                                Double rr = (runs / balls) * 6;

                                textViewDescription.setText("Curr. RR - " + String.format("%.02f", rr));
                            } else {
                                // Odd values show the rate needed, from the other side's total
                                // including extras.
                                int totalRuns = 0;

                                for (Ball ball : scorePad.getBallsB()) {
                                    totalRuns += ball.getRunNormal() + ball.getRunExtra();
                                }

                                // Runs still needed before adding the winning run; e.g. 120 to
                                // chase with 80 scored gives 40.
                                Double runs = Double.valueOf(totalRuns - Integer.valueOf(textViewRun.getText().toString().split("/")[0]));

                                // Balls left are the over limit times six minus legal balls
                                // bowled, e.g. 20 overs minus 14.0 gives 36.
                                Double balls = Double.valueOf((Integer.valueOf(scorePad.getMatchInfo().getOver()) * 6) - ((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1])));

                                // One run is added to pass the total, so 40 short with 36 balls
                                // left gives (41 / 36) × 6 = 6.83.
                                Double rr = ((runs + 1) / balls) * 6;

                                textViewDescription.setText("Req. RR - " + String.format("%.02f", rr));
                            }
                        } else {

                            // Shown once the second innings has started but no ball of the chasing
                            // side is recorded yet.
                            int totalRuns = 0;

                            for (Ball ball : scorePad.getBallsB()) {
                                totalRuns += ball.getRunNormal() + ball.getRunExtra();
                            }

                            textViewDescription.setText(scorePad.getMatchInfo().getTeamA() + " needs " + (totalRuns + 1) + " run(s) to win the match");
                        }
                    } else {

                        // First innings with balls bowled: only the current run rate applies.
                        if (scorePad.getBallsA().size() != 0) {

                            Double runs = Double.valueOf(textViewRun.getText().toString().split("/")[0]);

                            Double balls = Double.valueOf((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1]));

                            Double rr = (runs / balls) * 6;

                            textViewDescription.setText("Curr. RR - " + String.format("%.02f", rr));

                        } else
                            textViewDescription.setText((scorePad.getMatchInfo().getTossWon().equalsIgnoreCase("A") ? scorePad.getMatchInfo().getTeamA() : scorePad.getMatchInfo().getTeamB()) + " won the Toss and elected to " + scorePad.getMatchInfo().getTossOpted());
                    }

                } else {
                    // Without a legal ball yet, the description falls back to the toss result.
                    textViewDescription.setText((scorePad.getMatchInfo().getTossWon().equalsIgnoreCase("A") ? scorePad.getMatchInfo().getTeamA() : scorePad.getMatchInfo().getTeamB()) + " won the Toss and elected to " + scorePad.getMatchInfo().getTossOpted());
                }
            } else {

                // Mirror of the innings A logic, with innings A holding the target when B is
                // chasing.
                if (!textViewBall.getText().toString().split("/")[0].substring(1).equalsIgnoreCase("0.0")) {

                    // Balls in innings A while B is active mean B is chasing A's total.
                    if (scorePad.getBallsA().size() != 0) {
                        if (scorePad.getBallsB().size() != 0) {

                            if (timer % 2 == 0) {

                                Double runs = Double.valueOf(textViewRun.getText().toString().split("/")[0]);

                                Double balls = Double.valueOf((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1]));

                                Double rr = (runs / balls) * 6;

                                textViewDescription.setText("Curr. RR - " + String.format("%.02f", rr));

                            } else {
                                int totalRuns = 0;

                                for (Ball ball : scorePad.getBallsA()) {
                                    totalRuns += ball.getRunNormal() + ball.getRunExtra();
                                }

                                Double runs = Double.valueOf(totalRuns - Integer.valueOf(textViewRun.getText().toString().split("/")[0]));

                                Double balls = Double.valueOf((Integer.valueOf(scorePad.getMatchInfo().getOver()) * 6) - ((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1])));

                                Double rr = ((runs + 1) / balls) * 6;

                                textViewDescription.setText("Req. RR - " + String.format("%.02f", rr));
                            }
                        } else {

                            int totalRuns = 0;

                            for (Ball ball : scorePad.getBallsA()) {
                                totalRuns += ball.getRunNormal() + ball.getRunExtra();
                            }

                            textViewDescription.setText(scorePad.getMatchInfo().getTeamB() + " needs " + (totalRuns + 1) + " run(s) to win the match");

                        }
                    } else {

                        if (scorePad.getBallsB().size() != 0) {
                            Double runs = Double.valueOf(textViewRun.getText().toString().split("/")[0]);

                            Double balls = Double.valueOf((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1]));

                            Double rr = (runs / balls) * 6;

                            textViewDescription.setText("Curr. RR - " + String.format("%.02f", rr));
                        } else
                            textViewDescription.setText((scorePad.getMatchInfo().getTossWon().equalsIgnoreCase("A") ? scorePad.getMatchInfo().getTeamA() : scorePad.getMatchInfo().getTeamB()) + " won the Toss and elected to " + scorePad.getMatchInfo().getTossOpted());
                    }
                } else {
                    textViewDescription.setText((scorePad.getMatchInfo().getTossWon().equalsIgnoreCase("A") ? scorePad.getMatchInfo().getTeamA() : scorePad.getMatchInfo().getTeamB()) + " won the Toss and elected to " + scorePad.getMatchInfo().getTossOpted());
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Stops the refresh timer when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The timer object is created in onCreate, so it exists here even if the delayed start
        // never ran.
        countDownTimer.cancel();
    }
}
