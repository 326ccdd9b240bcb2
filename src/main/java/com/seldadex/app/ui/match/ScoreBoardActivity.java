/*
 * Runs a live cricket scoring screen for one match, whose state arrives as a JSON score pad in the
 * launching intent. Each scoring button or dialog first fills a set of pending-ball fields.
 * addNewBall then appends a Ball to the current innings list, and calculateAndUpdateView
 * recomputes every total from that list, redraws the board and posts the whole score pad to the
 * server. The new striker, non-striker and bowler fields carry who is on the field between balls,
 * and dialogs change them after outs, over ends, edits and undo. A ten-second ticker refreshes the
 * run-rate line.
 */
package com.seldadex.app.ui.match;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Ball;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.Matches;
import com.seldadex.app.model.Player;
import com.seldadex.app.model.ScorePad;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.info.MatchInfoActivity;
import com.seldadex.app.ui.main.match.MatchesFragment;
import com.seldadex.app.ui.main.match.adapter.MatchesAdapter;
import com.seldadex.app.ui.match.adapter.BallsAdapter;
import com.seldadex.app.ui.match.modules.MatchUtils;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is also the single click listener for the board's controls, registered in
 * initOnClickListeners and dispatched by view id in onClick.
 */
public class ScoreBoardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The match being scored: match info (innings id "A" or "B", over limit, toss, wide and
     * no-ball run settings) and the ball lists of both innings. Totals on screen are recomputed
     * from these lists rather than kept in counters.
     */
    private ScorePad scorePad;
    private MatchUtils matchUtils;
    /**
     * These fields, down to normalRun, describe the ball being recorded. Each path that records a
     * ball sets all of them and then calls addNewBall, which copies them onto a new Ball. They
     * keep their values between balls, so a path that left one unset would carry the previous
     * ball's value into the next.
     */
    private String outByName;
    private String outType;
    private String ballType;
    /**
     * Id of the dismissed batsman, 0 when the ball took no wicket. isPreviousStateUpdated treats a
     * nonzero value on the latest ball as a dismissal that may still need a replacement.
     */
    private long outPlayerID;
    /**
     * Id of the bowler or fielder credited with the wicket. Bowler wicket counts compare it with
     * the bowler's id.
     */
    private long outById;
    /**
     * Flags of 1 or 0, stored on the ball as its six and four counts.
     */
    private int is6;
    private int is4;
    /**
     * Runs not credited to the batsman: wides, no-ball penalties, byes and leg byes. They go into
     * team and bowler totals but never into batsman totals.
     */
    private int extraRun;
    /**
     * Runs off the bat. They are credited to the striker as well as to the team and the bowler.
     */
    private int normalRun;
    /**
     * Long-running ticker built in startTimer and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Most of these dialogs are rebuilt every time they open. dialogLoader and dialogOptions are
     * built once in onCreate and reused. dialogEndInning is checked before it is rebuilt, so only
     * one copy is on screen.
     */
    private Dialog dialogLoader, dialogOpeningPlayersNames, dialogRename, dialogReplacePlayer, dialogOut, dialogOptions, dialogSettings, dialogWbNb, dialogLB, dialog57, dialogNewPlayer, dialogEndInning;
    private LinearLayout layoutOptions;
    private ImageView imageViewBack, imageViewCamera, imageViewVideo, imageViewEditStriker, imageViewEditNonStriker, imageViewShare, imageViewBall, imageViewEditBowler;
    private TextView textViewTeamName, textViewRun, textViewBall, textViewWbNb, textViewDescription, textViewUndo, textViewOut, textViewLB, textViewNB, textViewWB, textViewBye, textView57, textViewStriker, textViewNonStriker, textViewBowler;
    private TextView textViewStrikerScore, textViewNonStrikerScore, textViewBowlerStatus;
    private LinearLayout layout6s, layout4s;
    private TextView textView0, textView1, textView2, textView3;
    private RecyclerView recyclerViewBalls;
    /**
     * Players on the field as the next ball will record them. They are seeded from the opening
     * dialog or, on the first render, from the latest ball. After that, strike swaps,
     * replacements, renames and undo change them. Ids are numeric strings, because several paths
     * parse them with Integer.valueOf.
     */
    private String newStrikerId, newNonStrikerId, newBowlerId, newStrikerName, newNonStrikerName, newBowlerName;
    private SharedPrefesHelper sharedPrefesHelper;
    /**
     * While true, calculateAndUpdateView copies the players of the latest ball into the new*
     * fields. A render that does not stop at innings completion sets it to false. Undo sets it
     * back to true when it switches innings, so that innings' last players are reloaded.
     */
    private boolean isFirstTime = true;
    /**
     * True only while initReplacePlayerDialog(1) is built from an over end, so the title reads as
     * an over-completed prompt. The title is set during construction, which lets the flag be
     * cleared straight afterwards.
     */
    private boolean isFromOver = false;
    /**
     * Set when the opening dialog's Done succeeds. The dismiss listener finishes the activity
     * whenever that dialog closes without it.
     */
    boolean isSelected = false;
    /**
     * Flips between 2 and 3 on every tick. calculateRunRate shows the current rate when it is even
     * and the required rate when it is odd.
     */
    int timer = 2;

    /**
     * The loader is created before initViews because initViews may call calculateAndUpdateView,
     * which shows it. The ticker is started last, once the views it writes to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board);

        // Keeps the display on while this screen is visible, so it does not sleep between
        // deliveries.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initLoader();
        initViews();
        initOnClickListeners();
        initOptionsDialog();
        startTimer();

    }

    /**
     * Binds the views, loads the score pad from the intent and picks the first screen. That is the
     * opening-players dialog when the current innings has no balls, otherwise a full render.
     */
    private void initViews() {

        // Placeholder, replaced below by the score pad parsed from the intent.
        scorePad = new ScorePad();
        matchUtils = new MatchUtils();
        MatchesFragment.isFromAddMatch = true;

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

        // A TextView runs a marquee only while selected, so long names can scroll if the layout
        // asks for marquee ellipsizing.
        textViewStriker.setSelected(true);
        textViewNonStriker.setSelected(true);
        textViewBowler.setSelected(true);
        textViewTeamName.setSelected(true);

        // Horizontal strip of the current over's deliveries.
        recyclerViewBalls.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The launching intent must carry the score pad as JSON under "scorePad". Every later step
        // reads this object.
        scorePad = new Gson().fromJson(getIntent().getStringExtra("scorePad"), ScorePad.class);
        // Replaces the static MatchesAdapter.matchDetails with a fresh entry that carries only
        // this match id.
        MatchesAdapter.matchDetails = new Matches.Msg();
        MatchesAdapter.matchDetails.setId(scorePad.getMatchInfo().getMatchId());

        // Capitalises the first letter of each team name. An exception on team A, such as an empty
        // name, also skips team B, and both keep their current text.
        try {
            scorePad.getMatchInfo().setTeamA(scorePad.getMatchInfo().getTeamA().substring(0, 1).toUpperCase() + scorePad.getMatchInfo().getTeamA().substring(1));
            scorePad.getMatchInfo().setTeamB(scorePad.getMatchInfo().getTeamB().substring(0, 1).toUpperCase() + scorePad.getMatchInfo().getTeamB().substring(1));
        } catch (Exception e) {
        }

        // && binds tighter than ||, so the opening dialog appears when the innings being batted
        // has no balls yet, in either innings.
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsA().size() == 0 ||
                scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B") && scorePad.getBallsB().size() == 0)
            initOpeningPlayersDialog();
        else
            calculateAndUpdateView();

    }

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
     * Run buttons (0, 1, 2, 3, 4, 6) record a plain delivery directly. Extras and outs open a
     * dialog that records the ball on confirm. All of these first pass isPreviousStateUpdated,
     * which blocks scoring after innings completion or while a dismissed batsman awaits
     * replacement. Back, share, undo, options and the edit icons skip that gate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Back only finishes the screen. The score pad was last posted at the previous render.
            case R.id.iv_back:
                finish();
                break;

            // Sharing hands the current score pad to matchUtils.
            case R.id.iv_share:
                matchUtils.shareMatch(this, scorePad);
                break;

            // Opens the confirmation form of the shared runs dialog. The ball is removed only when
            // its OK is pressed.
            case R.id.tv_undo:
                initLBDialog(1);
                break;

            // Opens the options sheet built once in initOptionsDialog.
            case R.id.layout_options:
                dialogOptions.show();
                break;

            // Each run button resets every pending field, so nothing from the previous ball
            // carries over, then sets only the run count.
            case R.id.tv_0:
                if (!isPreviousStateUpdated())
                    break;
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
                    break;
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
                    break;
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
                    break;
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

            // Four and six also set is4 or is6, so the boundary counts include them.
            case R.id.ll_4:
                if (!isPreviousStateUpdated())
                    break;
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
                    break;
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

            // Type 2 opens the no-ball form and type 1 the wide form of initWbNbDialog.
            case R.id.tv_nb:
                if (!isPreviousStateUpdated())
                    break;
                initWbNbDialog(2);
                break;

            case R.id.tv_wb:
                if (!isPreviousStateUpdated())
                    break;
                initWbNbDialog(1);
                break;

            // Types 3 and 4 of initLBDialog record byes and leg byes.
            case R.id.tv_bye:
                if (!isPreviousStateUpdated())
                    break;
                initLBDialog(3);
                break;

            case R.id.tv_lb:
                if (!isPreviousStateUpdated())
                    break;
                initLBDialog(4);
                break;

            // Records a typed run count off the bat, up to 8.
            case R.id.tv_57:
                if (!isPreviousStateUpdated())
                    break;
                initDialog57();
                break;

            case R.id.tv_out:
                if (!isPreviousStateUpdated())
                    break;
                initOutDialog();
                break;

            // Passes the displayed name, which the rename dialog uses to find the player in every
            // ball.
            case R.id.iv_edit_striker:
                initEditPlayerDialog(textViewStriker.getText().toString(), 1);
                break;

            case R.id.iv_edit_non_striker:
                initEditPlayerDialog(textViewNonStriker.getText().toString(), 2);
                break;

            case R.id.iv_edit_bowler:
                initEditPlayerDialog(textViewBowler.getText().toString(), 3);
                break;

        }
    }

    /**
     * Gate run before any new ball. It returns false and opens the end-of-innings dialog if
     * matchUtils reports completion. It also returns false and opens a replacement dialog when the
     * latest ball dismissed a batsman who is still in the new* striker or non-striker fields.
     * Otherwise it returns true, and an empty innings passes straight through.
     */
    private boolean isPreviousStateUpdated() {
        if (matchUtils.isInningsOrRunsCompletion(scorePad)) {
            initEndInningsDialog();
            return false;
        }
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            // getOutPlayerId is unboxed and compared with 0. A zero id means the latest ball took
            // no wicket, so there is nothing to replace.
            if (scorePad.getBallsA().size() > 0 && scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId() != 0) {
                // Picks the end for the replacement. It is the striker end (type 3) when the
                // dismissed player was the striker and isToChangeStrike is false, or was the
                // non-striker and it is true. Otherwise it is the non-striker end (type 4). For
                // example, a striker dismissal while isToChangeStrike is true asks for a new
                // non-striker.
                if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getStrikerId()) && !matchUtils.isToChangeStrike(scorePad) || scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getNonStrikerId()) && matchUtils.isToChangeStrike(scorePad)) {
                    // The dialog opens only if the dismissed id is still on the field. Once
                    // addNewPlayerAt* has put someone in, the ids differ and the gate passes.
                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId))
                        initReplacePlayerDialog(3);
                    else
                        return true;
                } else {
                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId))
                        initReplacePlayerDialog(4);
                    else
                        return true;
                }
                // A replacement dialog is now open, so the tapped action is dropped. The user
                // repeats it after choosing the player.
                return false;
            }
        } else {
            // Same rules for innings B.
            if (scorePad.getBallsB().size() > 0 && scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId() != 0) {
                if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getStrikerId()) && !matchUtils.isToChangeStrike(scorePad) || scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getNonStrikerId()) && matchUtils.isToChangeStrike(scorePad)) {
                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId))
                        initReplacePlayerDialog(3);
                    else
                        return true;
                } else {
                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId))
                        initReplacePlayerDialog(4);
                    else
                        return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a Ball from the new* players and the pending fields. It stamps the ball with the
     * current wide and no-ball run settings, an over label and a 1-based ball count, appends it to
     * the current innings list, then re-renders, which also saves the match. Callers must set
     * every pending field first.
     */
    private void addNewBall() {
        Ball ball = new Ball();
        ball.setStrikerId(newStrikerId);
        ball.setStrikerName(newStrikerName);
        ball.setNonStrikerId(newNonStrikerId);
        ball.setNonStrikerName(newNonStrikerName);
        ball.setBowlerId(newBowlerId);
        ball.setBowlerName(newBowlerName);
        ball.setBalltype(ballType);
        ball.setRunNormal(normalRun);
        ball.setRunExtra(extraRun);
        ball.setRun4s(is4);
        ball.setRun6s(is6);
        ball.setOutType(outType);
        ball.setOutPlayerId(outPlayerID);
        ball.setOutById(outById);
        ball.setOutByName(outByName);
        // The settings are stored on each ball, so a later change in the settings dialog replaces
        // only the match-info value, not what earlier balls hold.
        ball.setNoBallRun(scorePad.getMatchInfo().getNoBallRun());
        ball.setWideBallRun(scorePad.getMatchInfo().getWideBallRun());
        // Only legal deliveries (normal, LB, BYE) advance the over count; wides and no-balls keep the previous over
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            // Over labels run N.1 to N.5, and the sixth legal ball is labelled (N+1).0. For
            // example, a legal ball after "2.3" gets "2.4", and after "2.5" it gets "3.0".
            if (scorePad.getBallsA().size() > 0) {
                if (ballType.equalsIgnoreCase("") || ballType.equalsIgnoreCase("LB") || ballType.equalsIgnoreCase("BYE")) {
                    String over = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver();
                    try {
                        // The float 2.3 plus 0.1 gives about 2.39999995, which %.1f rounds to
                        // "2.4". Locale.US keeps the decimal point that the later splits on "."
                        // rely on. A parse failure is swallowed, and the ball is appended without
                        // an over label set here.
                        if (Integer.valueOf(over.split("[.]")[1]) < 5)
                            ball.setOver(String.format(Locale.US, "%.1f", Float.valueOf(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver()) + 0.1));
                        else
                            ball.setOver(String.format(Locale.US, "%.1f", Float.valueOf(over.split("[.]")[0]) + 1.0));
                    } catch (Exception e) {
                    }
                } else
                    ball.setOver(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver());
            } else {
                // First ball of the innings: a legal ball is "0.1", while a wide or no-ball is
                // "0.0". The next legal ball then advances "0.0" to "0.1".
                if (ballType.equalsIgnoreCase("") || ballType.equalsIgnoreCase("LB") || ballType.equalsIgnoreCase("BYE"))
                    ball.setOver("0.1");
                else
                    ball.setOver("0.0");
            }
            // The ball count is the 1-based position in the list, so extras get a count too. It is
            // assigned once here.
            ball.setBallCount(String.valueOf(scorePad.getBallsA().size() + 1));
            scorePad.getBallsA().add(ball);
        } else {
            if (scorePad.getBallsB().size() > 0) {
                if (ballType.equalsIgnoreCase("") || ballType.equalsIgnoreCase("LB") || ballType.equalsIgnoreCase("BYE")) {
                    String over = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver();
                    try {
                        if (Integer.valueOf(over.split("[.]")[1]) < 5)
                            ball.setOver(String.format(Locale.US, "%.1f", Float.valueOf(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver()) + 0.1));
                        else
                            ball.setOver(String.format(Locale.US, "%.1f", Float.valueOf(over.split("[.]")[0]) + 1.0));
                    } catch (Exception e) {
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
        // Rendering right after the append refreshes totals, swaps strike if needed and posts the
        // updated score pad.
        calculateAndUpdateView();
    }

    /**
     * Recomputes the scoreboard for the current innings: team runs and wickets, legal balls, the
     * batsmen's and bowler's figures, and the deliveries of the current over. It then writes the
     * chase description, applies any automatic strike change and saves the match with status 1.
     * Finally it checks for innings completion or a finished over, either of which opens the
     * matching dialog.
     */
    private void calculateAndUpdateView() {
        dialogLoader.show();
        // The locals start from the new* fields, which is what shows while the innings has no
        // balls. Otherwise they are replaced with the players on the latest ball.
        String newStriker = newStrikerName;
        String newNonStriker = newNonStrikerName;
        String newBowler = newBowlerName;
        String strikerId = newStrikerId;
        String nonStrikerId = newNonStrikerId;
        String bowlerId = newBowlerId;

        int runs = 0;
        int wickets = 0;
        int balls = 0;
        int sRuns = 0;
        int sBalls = 0;
        int nSRuns = 0;
        int nsBalls = 0;
        int bBalls = 0;
        int bRuns = 0;
        int bWickets = 0;
        List<Ball> ballToPlay = new ArrayList<>();
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            if (scorePad.getBallsA().size() > 0) {
                newStriker = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getStrikerName();
                newNonStriker = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getNonStrikerName();
                newBowler = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBowlerName();
                strikerId = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getStrikerId();
                nonStrikerId = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getNonStrikerId();
                bowlerId = scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBowlerId();
                // On the first render, and after undo switches innings, the new* fields are loaded
                // from the latest ball, so the next ball continues with those players.
                if (isFirstTime) {
                    newStrikerName = newStriker;
                    newNonStrikerName = newNonStriker;
                    newBowlerName = newBowler;
                    newStrikerId = strikerId;
                    newNonStrikerId = nonStrikerId;
                    newBowlerId = bowlerId;
                }
            }

            // The board shows the players of the latest ball. changePlayersPositions below may
            // swap the batsmen afterwards.
            textViewStriker.setText(newStriker);
            textViewNonStriker.setText(newNonStriker);
            textViewBowler.setText(newBowler);
            textViewTeamName.setText(scorePad.getMatchInfo().getTeamA());
            for (Ball ball : scorePad.getBallsA()) {

                // Team runs include extras, and a wicket is any ball with a nonempty out type. A
                // ball counts toward overs unless its type contains "NB" (NBS, NBB, NBL, NBN) or
                // equals "WB".
                runs += (ball.getRunNormal() + ball.getRunExtra());
                wickets += ball.getOutType().isEmpty() ? 0 : 1;
                balls += ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;

                // Batsman figures count runs off the bat only, and balls faced exclude wides but
                // include no-balls. The non-striker's figures also come from balls that player
                // faced as striker.
                if (ball.getStrikerId().equalsIgnoreCase(strikerId)) {
                    sRuns += ball.getRunNormal();
                    sBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
                if (ball.getStrikerId().equalsIgnoreCase(nonStrikerId)) {
                    nSRuns += ball.getRunNormal();
                    nsBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
                // Bowler figures: runs include all extras, wickets count balls whose out-by id
                // equals this bowler's id, and balls exclude wides and no-balls. bowlerId must
                // parse as a long.
                if (ball.getBowlerId().equalsIgnoreCase(bowlerId)) {
                    bRuns += (ball.getRunExtra() + ball.getRunNormal());
                    bWickets += ball.getOutById() == Long.parseLong(bowlerId) ? 1 : 0;
                    bBalls += ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }

            }
            // Walk back from the latest ball to collect the balls of the current over
            if (scorePad.getBallsA().size() > 0) {
                // Walks back from the newest ball and stops at the first ball of the current over.
                // Worked case with labels 0.5, 1.0, 1.1, 1.2: at 1.2 the last branch adds it. At
                // 1.1 the previous decimal is 0 and the one before is 5, so they differ, and 1.1
                // is added with a break, giving 1.1 and 1.2. A ball whose whole part is 0 is added
                // without stopping, so the first over includes its ball labelled 1.0.
                for (int i = scorePad.getBallsA().size() - 1; i >= 0; i--) {
                    if (scorePad.getBallsA().get(i).getOver().split("[.]")[0].equalsIgnoreCase("0"))
                        ballToPlay.add(scorePad.getBallsA().get(i));
                    else if (scorePad.getBallsA().get(i).getOver().split("[.]")[1].equalsIgnoreCase("1") && !(scorePad.getBallsA().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase("1")) && !scorePad.getBallsA().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase(scorePad.getBallsA().get(i - 2).getOver().split("[.]")[1])) {
                        ballToPlay.add(scorePad.getBallsA().get(i));
                        break;
                    } else if (scorePad.getBallsA().get(i).getOver().split("[.]")[1].equalsIgnoreCase("0")) {
                        // For a ball labelled x.0, if the previous ball ends in .5, this ball
                        // closes an over and the walk continues into it. If instead the ball two
                        // back ends in .5, this x.0 is an extra bowled after the over ended, so it
                        // opens the new over and the walk stops. Example: 1.5, 2.0, 2.0 (wide),
                        // 2.1 yields the wide and 2.1.
                        if (scorePad.getBallsA().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase("5"))
                            ballToPlay.add(scorePad.getBallsA().get(i));
                        else if (scorePad.getBallsA().get(i - 2).getOver().split("[.]")[1].equalsIgnoreCase("5")) {
                            ballToPlay.add(scorePad.getBallsA().get(i));
                            break;
                        } else
                            ballToPlay.add(scorePad.getBallsA().get(i));
                    } else {
                        ballToPlay.add(scorePad.getBallsA().get(i));
                    }
                }
            }
        } else {
            // Innings B repeats the innings A steps with team B's name and list.
            if (scorePad.getBallsB().size() > 0) {
                newStriker = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getStrikerName();
                newNonStriker = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getNonStrikerName();
                newBowler = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBowlerName();
                strikerId = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getStrikerId();
                nonStrikerId = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getNonStrikerId();
                bowlerId = scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBowlerId();
                if (isFirstTime) {
                    newStrikerName = newStriker;
                    newNonStrikerName = newNonStriker;
                    newBowlerName = newBowler;
                    newStrikerId = strikerId;
                    newNonStrikerId = nonStrikerId;
                    newBowlerId = bowlerId;
                }
            }

            textViewStriker.setText(newStriker);
            textViewNonStriker.setText(newNonStriker);
            textViewBowler.setText(newBowler);
            textViewTeamName.setText(scorePad.getMatchInfo().getTeamB());
            for (Ball ball : scorePad.getBallsB()) {

                runs += (ball.getRunNormal() + ball.getRunExtra());
                wickets += ball.getOutType().isEmpty() ? 0 : 1;
                balls += ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;

                if (ball.getStrikerId().equalsIgnoreCase(strikerId)) {
                    sRuns += ball.getRunNormal();
                    sBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
                if (ball.getStrikerId().equalsIgnoreCase(nonStrikerId)) {
                    nSRuns += ball.getRunNormal();
                    nsBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
                if (ball.getBowlerId().equalsIgnoreCase(bowlerId)) {
                    bRuns += (ball.getRunExtra() + ball.getRunNormal());
                    bWickets += ball.getOutById() == Long.parseLong(bowlerId) ? 1 : 0;
                    bBalls += ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }

            }
            // Walk back from the latest ball to collect the balls of the current over
            if (scorePad.getBallsB().size() > 0) {
                // Same over walk as for innings A.
                for (int i = scorePad.getBallsB().size() - 1; i >= 0; i--) {
                    if (scorePad.getBallsB().get(i).getOver().split("[.]")[0].equalsIgnoreCase("0"))
                        ballToPlay.add(scorePad.getBallsB().get(i));
                    else if (scorePad.getBallsB().get(i).getOver().split("[.]")[1].equalsIgnoreCase("1") && !(scorePad.getBallsB().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase("1")) && !scorePad.getBallsB().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase(scorePad.getBallsB().get(i - 2).getOver().split("[.]")[1])) {
                        ballToPlay.add(scorePad.getBallsB().get(i));
                        break;
                    } else if (scorePad.getBallsB().get(i).getOver().split("[.]")[1].equalsIgnoreCase("0")) {
                        if (scorePad.getBallsB().get(i - 1).getOver().split("[.]")[1].equalsIgnoreCase("5"))
                            ballToPlay.add(scorePad.getBallsB().get(i));
                        else if (scorePad.getBallsB().get(i - 2).getOver().split("[.]")[1].equalsIgnoreCase("5")) {
                            ballToPlay.add(scorePad.getBallsB().get(i));
                            break;
                        } else
                            ballToPlay.add(scorePad.getBallsB().get(i));
                    } else {
                        ballToPlay.add(scorePad.getBallsB().get(i));
                    }
                }
            }
        }
        // The walk collected the newest ball first. Reversing puts the over in bowling order for
        // the adapter, and the strip scrolls to its newest item.
        Collections.reverse(ballToPlay);
        textViewRun.setText(runs + "/" + wickets);
        // Overs are shown from legal balls, so 15 balls in a 20-over match gives "(2.3/20)".
        // calculateRunRate, the end-of-innings dialog and revise over parse this exact text, so
        // its "(overs.balls/limit)" form must stay.
        textViewBall.setText("(" + balls / 6 + "." + balls % 6 + "/" + scorePad.getMatchInfo().getOver() + ")");
        textViewStrikerScore.setText(sRuns + " (" + sBalls + ")");
        textViewNonStrikerScore.setText(nSRuns + " (" + nsBalls + ")");
        // Bowler row as overs | runs | wickets. For example, 8 legal balls, 11 runs and 1 wicket
        // give "1.2 | 11 | 1".
        textViewBowlerStatus.setText(bBalls / 6 + "." + bBalls % 6 + " | " + bRuns + " | " + bWickets);
        recyclerViewBalls.setAdapter(new BallsAdapter(this, scorePad, ballToPlay));
        recyclerViewBalls.scrollToPosition(ballToPlay.size() - 1);
        // The ball icon depends on the match ball type: "T" uses one drawable and any other value
        // the other.
        imageViewBall.setImageDrawable(getDrawable(scorePad.getMatchInfo().getBallType().equalsIgnoreCase("T") ? R.drawable.boll_g : R.drawable.boll_r));
        // Shows the current wide and no-ball run settings, "Y" or "N", one per line.
        textViewWbNb.setText("WideBall Run : " + scorePad.getMatchInfo().getWideBallRun() + "\n" + "NoBall Run : " + scorePad.getMatchInfo().getNoBallRun());

        // While the other innings has no balls this is the first innings, so the toss result is
        // shown. Otherwise the target is the other innings' total plus one, so 142 gives "needs
        // 143 run(s)".
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsB().size() == 0 ||
                scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B") && scorePad.getBallsA().size() == 0) {
            textViewDescription.setText((scorePad.getMatchInfo().getTossWon().equalsIgnoreCase("A") ? scorePad.getMatchInfo().getTeamA() : scorePad.getMatchInfo().getTeamB()) + " won the Toss and elected to " + scorePad.getMatchInfo().getTossOpted());
        } else if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            int otherInningsRuns = 0;
            for (Ball ball : scorePad.getBallsB()) {
                otherInningsRuns = otherInningsRuns + ball.getRunNormal() + ball.getRunExtra();
            }
            textViewDescription.setText(textViewTeamName.getText().toString() + " needs " + (otherInningsRuns + 1) + " run(s) to win the match");
        } else {
            int otherInningsRuns = 0;
            for (Ball ball : scorePad.getBallsA()) {
                otherInningsRuns = otherInningsRuns + ball.getRunNormal() + ball.getRunExtra();
            }
            textViewDescription.setText(textViewTeamName.getText().toString() + " needs " + (otherInningsRuns + 1) + " run(s) to win the match");
        }

        // Applies the automatic strike change after the figures are drawn. It updates the new*
        // fields and redraws both batsman rows.
        changePlayersPositions(false);

        // Every render posts the whole score pad with status 1, so each ball, undo and innings
        // switch is saved. The request is queued asynchronously, and the loader is dismissed right
        // after queuing rather than when the reply arrives.
        matchAction(scorePad.getMatchInfo().getMatchId(), 1);
        dialogLoader.dismiss();

        // On completion the end dialog opens, and the method returns before the run rate, the
        // over-end prompt and the isFirstTime reset.
        if (matchUtils.isInningsOrRunsCompletion(scorePad)) {
            initEndInningsDialog();
            return;
        }
        // Replaces the chase text just written with the run-rate line for the current timer phase.
        calculateRunRate();
        // The flag is set only around construction, because initReplacePlayerDialog reads it while
        // building its title.
        if (matchUtils.isBowlerCompletedOver(scorePad)) {
            isFromOver = true;
            initReplacePlayerDialog(1);
            isFromOver = false;
        }

        // Later renders keep the new* fields as dialogs and strike swaps left them.
        isFirstTime = false;

    }

    /**
     * Swaps the new* striker and non-striker when forced, or when matchUtils.isToChangeStrike says
     * the latest ball requires it. It then redraws both rows from the current innings. Only a
     * forced swap shows a toast.
     */
    private void changePlayersPositions(boolean forceChange) {

        boolean toChangePosition = forceChange;

        if (!forceChange)
            toChangePosition = matchUtils.isToChangeStrike(scorePad);

        if (toChangePosition) {
            String playerName = newStrikerName;
            String playerId = newStrikerId;

            newStrikerName = newNonStrikerName;
            newStrikerId = newNonStrikerId;

            newNonStrikerName = playerName;
            newNonStrikerId = playerId;

            // Figures are recounted for the swapped ids rather than exchanged between the views.
            // They use the same rules as calculateAndUpdateView: runs off the bat, balls excluding
            // wides.
            int sRuns = 0;
            int sBalls = 0;
            int nSRuns = 0;
            int nsBalls = 0;

            if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
                for (Ball ball : scorePad.getBallsA()) {
                    if (ball.getStrikerId().equalsIgnoreCase(newStrikerId)) {
                        sRuns += ball.getRunNormal();
                        sBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                    }
                    if (ball.getStrikerId().equalsIgnoreCase(newNonStrikerId)) {
                        nSRuns += ball.getRunNormal();
                        nsBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                    }
                }
            } else {
                for (Ball ball : scorePad.getBallsB()) {
                    if (ball.getStrikerId().equalsIgnoreCase(newStrikerId)) {
                        sRuns += ball.getRunNormal();
                        sBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                    }
                    if (ball.getStrikerId().equalsIgnoreCase(newNonStrikerId)) {
                        nSRuns += ball.getRunNormal();
                        nsBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                    }
                }
            }
            textViewStriker.setText(newStrikerName);
            textViewNonStriker.setText(newNonStrikerName);
            textViewStrikerScore.setText(sRuns + " (" + sBalls + ")");
            textViewNonStrikerScore.setText(nSRuns + " (" + nsBalls + ")");

            if (forceChange)
                showToast("Strike position has been Changed!");

        }

    }

    /**
     * Asks for the opening striker, non-striker and bowler, with suggestions from matchUtils
     * lists. On Done it resolves each name to an id, sets the new* fields and renders. Closing or
     * dismissing without a successful Done finishes the activity, so scoring never starts without
     * openers.
     */
    private void initOpeningPlayersDialog() {
        // Reset, so a dismissal before Done finishes the screen even if an earlier opening dialog
        // succeeded.
        isSelected = false;
        dialogOpeningPlayersNames = new Dialog(this);
        dialogOpeningPlayersNames.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOpeningPlayersNames.setCancelable(true);
        dialogOpeningPlayersNames.setContentView(R.layout.dialog_opening_players);
        dialogOpeningPlayersNames.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AutoCompleteTextView editTextStriker = dialogOpeningPlayersNames.findViewById(R.id.edt_striker);
        AutoCompleteTextView editTextNonStriker = dialogOpeningPlayersNames.findViewById(R.id.edt_non_striker);
        AutoCompleteTextView editTextBowler = dialogOpeningPlayersNames.findViewById(R.id.edt_bowler);
        TextView textViewDone = dialogOpeningPlayersNames.findViewById(R.id.tv_done);
        TextView textViewClose = dialogOpeningPlayersNames.findViewById(R.id.tv_close);
        List<Player> strikers = new ArrayList<>();
        List<Player> bowlers = new ArrayList<>();
        List<String> strikersName = new ArrayList<>();
        List<String> bowlersName = new ArrayList<>();
        List<Long> strikersId = new ArrayList<>();
        List<Long> bowlersId = new ArrayList<>();
        // Batsman suggestions come from getOpeningStrikers and bowler suggestions from getBowlers.
        // Names and ids are kept in parallel lists, so the index of a name gives its id.
        strikers.addAll(matchUtils.getOpeningStrikers(scorePad));
        bowlers.addAll(matchUtils.getBowlers(scorePad));
        for (Player p : strikers) {
            strikersName.add(p.getPlayerName());
            strikersId.add(p.getPlayerId());
        }
        for (Player p : bowlers) {
            bowlersName.add(p.getPlayerName());
            bowlersId.add(p.getPlayerId());
        }
        ArrayAdapter<String> strikerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, strikersName);
        ArrayAdapter<String> bowlerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, bowlersName);
        editTextStriker.setAdapter(strikerAdapter);
        // Both batsman fields share one suggestion list.
        editTextNonStriker.setAdapter(strikerAdapter);
        editTextBowler.setAdapter(bowlerAdapter);

        // For the second innings an extra title view is shown.
        if ((scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsB().size() != 0) || (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B") && scorePad.getBallsA().size() != 0)) {
            dialogOpeningPlayersNames.findViewById(R.id.tv_titles).setVisibility(View.VISIBLE);
        }

        // Close and dismiss both end the screen. isSelected tells the dismiss listener whether
        // Done caused the dismissal.
        textViewClose.setOnClickListener(view -> {
            isSelected = false;
            finish();
        });
        dialogOpeningPlayersNames.setOnDismissListener(dialog -> {
            if (!isSelected) {
                finish();
            }
        });

        textViewDone.setOnClickListener(view -> {

            // Fields are checked in order, and only the first empty one is reported.
            if (editTextStriker.getText().toString().isEmpty())
                showToast("Enter Striker Name!");
            else if (editTextNonStriker.getText().toString().isEmpty())
                showToast("Enter Non Striker Name!");
            else if (editTextBowler.getText().toString().isEmpty())
                showToast("Enter Bowler Name!");
            else {
                newStrikerName = editTextStriker.getText().toString();
                newNonStrikerName = editTextNonStriker.getText().toString();
                newBowlerName = editTextBowler.getText().toString();
                // A batsman name that appears in the bowlers list is adjusted through
                // matchUtils.getNewName and given a fresh id rather than the bowler's.
                if (!bowlersName.contains(editTextStriker.getText().toString())) {
                    // A known batsman keeps their stored id; a new name gets the last four digits
                    // of the millisecond clock as a number, without leading zeros, as the out
                    // player id is kept.
                    if (strikersName.contains(editTextStriker.getText().toString()))
                        newStrikerId = strikersId.get(strikersName.indexOf(editTextStriker.getText().toString())).toString();
                    else
                        newStrikerId = String.valueOf(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)));
                } else {
                    // The field is rewritten first, so the stored name is the adjusted one.
                    editTextStriker.setText(matchUtils.getNewName(scorePad, editTextStriker.getText().toString()));
                    newStrikerName = editTextStriker.getText().toString();
                    newStrikerId = String.valueOf(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)));
                }
                // The non-striker uses the clock plus 1 ms and the bowler plus 2 ms, so fresh ids
                // made within the same millisecond differ. For example, if the last four digits
                // are 0042, the ids are 42, 43 and 44, with leading zeros dropped by Long.valueOf.
                if (!bowlersName.contains(editTextNonStriker.getText().toString())) {
                    if (strikersName.contains(editTextNonStriker.getText().toString()))
                        newNonStrikerId = strikersId.get(strikersName.indexOf(editTextNonStriker.getText().toString())).toString();
                    else
                        newNonStrikerId = String.valueOf(Long.valueOf(String.valueOf(System.currentTimeMillis() + 1).substring(9, 13)));
                } else {
                    editTextNonStriker.setText(matchUtils.getNewName(scorePad, editTextNonStriker.getText().toString()));
                    newNonStrikerName = editTextNonStriker.getText().toString();
                    newNonStrikerId = String.valueOf(Long.valueOf(String.valueOf(System.currentTimeMillis() + 1).substring(9, 13)));
                }
                // For the bowler the check is reversed. A name found among the batsmen is adjusted
                // and given a fresh id, while a known bowler keeps its id.
                if (!strikersName.contains(editTextBowler.getText().toString())) {
                    if (bowlersName.contains(editTextBowler.getText().toString()))
                        newBowlerId = bowlersId.get(bowlersName.indexOf(editTextBowler.getText().toString())).toString();
                    else
                        newBowlerId = String.valueOf(Long.valueOf(String.valueOf(System.currentTimeMillis() + 2).substring(9, 13)));
                } else {
                    editTextBowler.setText(matchUtils.getNewName(scorePad, editTextBowler.getText().toString()));
                    newBowlerName = editTextBowler.getText().toString();
                    newBowlerId = String.valueOf(Long.valueOf(String.valueOf(System.currentTimeMillis() + 2).substring(9, 13)));
                }
                // Names must differ pairwise, ignoring case. On a clash the dialog stays open for
                // another try.
                if (newStrikerName.equalsIgnoreCase(newNonStrikerName) || newStrikerName.equalsIgnoreCase(newBowlerName) || newNonStrikerName.equalsIgnoreCase(newBowlerName))
                    showToast("Names must be different!");
                else {
                    // Set before dismiss, so the dismiss listener does not finish the activity.
                    isSelected = true;
                    dialogOpeningPlayersNames.dismiss();
                    calculateAndUpdateView();
                }
            }
        });

        dialogOpeningPlayersNames.show();

    }

    /**
     * Renames the striker (type 1), non-striker (2) or bowler (3). The old name is matched,
     * ignoring case, against every ball of both innings in all three roles, so the player's
     * history follows the rename. Ids are left as they are.
     */
    private void initEditPlayerDialog(String name, int type) {
        dialogRename = new Dialog(this);
        dialogRename.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRename.setCancelable(true);
        dialogRename.setContentView(R.layout.dialog_rename);
        dialogRename.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textViewTitle = dialogRename.findViewById(R.id.tv_title);
        EditText editTextName = dialogRename.findViewById(R.id.edt_player_name);
        TextView textViewCancel = dialogRename.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogRename.findViewById(R.id.tv_ok);

        if (type == 1)
            textViewTitle.setText("Rename Striker");
        else if (type == 2)
            textViewTitle.setText("Rename NonStriker");
        else
            textViewTitle.setText("Rename Bowler");

        editTextName.setText(name);

        // Cancel leaves every name unchanged.
        textViewCancel.setOnClickListener(view -> dialogRename.dismiss());
        textViewOk.setOnClickListener(view -> {
            // Checks run in order: an empty name, an unchanged name (which just closes), a name
            // matchUtils reports unavailable, then a clash with any of the three names on the
            // field.
            if (editTextName.getText().toString().isEmpty())
                showToast("Enter Player Name!");
            else if (name.equalsIgnoreCase(editTextName.getText().toString()))
                dialogRename.dismiss();
            else if (!matchUtils.isNameAvailable(scorePad, editTextName.getText().toString()))
                showToast("Use a different name!");
            else if (editTextName.getText().toString().equalsIgnoreCase(textViewStriker.getText().toString()) || editTextName.getText().toString().equalsIgnoreCase(textViewNonStriker.getText().toString()) || editTextName.getText().toString().equalsIgnoreCase(textViewBowler.getText().toString()))
                showToast("Use a different name!");
            else {
                for (int i = 0; i < scorePad.getBallsA().size(); i++) {
                    if (scorePad.getBallsA().get(i).getStrikerName().equalsIgnoreCase(name))
                        scorePad.getBallsA().get(i).setStrikerName(editTextName.getText().toString());
                    if (scorePad.getBallsA().get(i).getNonStrikerName().equalsIgnoreCase(name))
                        scorePad.getBallsA().get(i).setNonStrikerName(editTextName.getText().toString());
                    if (scorePad.getBallsA().get(i).getBowlerName().equalsIgnoreCase(name))
                        scorePad.getBallsA().get(i).setBowlerName(editTextName.getText().toString());
                }
                for (int i = 0; i < scorePad.getBallsB().size(); i++) {
                    if (scorePad.getBallsB().get(i).getStrikerName().equalsIgnoreCase(name))
                        scorePad.getBallsB().get(i).setStrikerName(editTextName.getText().toString());
                    if (scorePad.getBallsB().get(i).getNonStrikerName().equalsIgnoreCase(name))
                        scorePad.getBallsB().get(i).setNonStrikerName(editTextName.getText().toString());
                    if (scorePad.getBallsB().get(i).getBowlerName().equalsIgnoreCase(name))
                        scorePad.getBallsB().get(i).setBowlerName(editTextName.getText().toString());
                }
                // Only the field and view for the edited role are updated.
                if (type == 1) {
                    newStrikerName = editTextName.getText().toString();
                    textViewStriker.setText(editTextName.getText().toString());
                } else if (type == 2) {
                    newNonStrikerName = editTextName.getText().toString();
                    textViewNonStriker.setText(editTextName.getText().toString());
                } else {
                    newBowlerName = editTextName.getText().toString();
                    textViewBowler.setText(editTextName.getText().toString());
                }
                dialogRename.dismiss();
            }
        });

        dialogRename.show();

    }

    /**
     * Removes the latest ball of the current innings and restores the players from the ball before
     * it. If the current innings is empty but the other has balls, it instead switches back to
     * that innings without removing a ball, so the next undo works there.
     */
    private void undoLastBall() {

        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            if (scorePad.getBallsA().size() > 0) {
                // The players are taken from the ball before the removed one. The render
                // afterwards runs the automatic strike check on the remaining list.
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
                // Removal comes after the players are restored, then the board is recomputed and
                // saved.
                scorePad.getBallsA().remove(scorePad.getBallsA().size() - 1);
                calculateAndUpdateView();
            } else if (scorePad.getBallsB().size() > 0) {
                scorePad.getMatchInfo().setInningId("B");
                // isFirstTime makes the render reload the players from the last ball of innings B.
                isFirstTime = true;
                calculateAndUpdateView();
            } else
                showToast("Nothing to Undo!");
        } else {
            // Innings B mirror of the branch above.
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
     * Summarises the innings being batted (runs, extras, overs, wickets) and offers to end it. It
     * returns at once if this dialog is already showing, and with no balls in the current innings
     * it only shows a toast. OK calls endInnings. The dialog cannot be cancelled by back or by a
     * touch outside.
     */
    private void initEndInningsDialog() {
        if (dialogEndInning != null && dialogEndInning.isShowing())
            return;
        dialogEndInning = new Dialog(this, R.style.DialogTheme);
        dialogEndInning.setCancelable(false);
        dialogEndInning.setContentView(R.layout.dialog_end_of_innings);

        TextView textViewSubtitle = dialogEndInning.findViewById(R.id.tv_subtitle);
        TextView textViewRuns = dialogEndInning.findViewById(R.id.tv_runs);
        TextView textViewOvers = dialogEndInning.findViewById(R.id.tv_overs);
        TextView textViewExtras = dialogEndInning.findViewById(R.id.tv_extras);
        TextView textViewWickets = dialogEndInning.findViewById(R.id.tv_wickets);
        TextView textViewCancel = dialogEndInning.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogEndInning.findViewById(R.id.tv_ok);

        // Cancel only closes the dialog. While completion holds, isPreviousStateUpdated reopens it
        // on the next scoring tap.
        textViewCancel.setOnClickListener(view -> dialogEndInning.dismiss());
        textViewOk.setOnClickListener(view -> {
            dialogEndInning.dismiss();
            endInnings();
        });

        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsA().size() == 0 || scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B") && scorePad.getBallsB().size() == 0)
            showToast("No balls played yet!");
        else {
            // Runs here are off the bat only, with extras counted separately. The title helper
            // receives their sum.
            long runs = 0;
            long extras = 0;
            if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
                for (Ball ball : scorePad.getBallsA()) {
                    runs += ball.getRunNormal();
                    extras += ball.getRunExtra();
                }
                textViewRuns.setText(String.valueOf(runs));
                textViewExtras.setText(String.valueOf(extras));
                // Overs are cut from the board text: "(2.3/20)" splits on "/" to "(2.3", and
                // dropping the bracket gives "2.3".
                textViewOvers.setText(textViewBall.getText().toString().split("/")[0].substring(1, textViewBall.getText().toString().split("/")[0].length()));
            } else {
                for (Ball ball : scorePad.getBallsB()) {
                    runs += ball.getRunNormal();
                    extras += ball.getRunExtra();
                }
                textViewRuns.setText(String.valueOf(runs));
                textViewExtras.setText(String.valueOf(extras));
                textViewOvers.setText(textViewBall.getText().toString().split("/")[0].substring(1, textViewBall.getText().toString().split("/")[0].length()));
            }
            // Wickets are the text after "/" in the score, so "125/4" gives "4".
            textViewWickets.setText(textViewRun.getText().toString().split("/")[1]);
            textViewSubtitle.setText(matchUtils.getEndInningsTitle(scorePad, runs + extras));
            dialogEndInning.show();
        }

    }

    /**
     * When both innings have balls, the match is finished through matchAction with action 0.
     * Otherwise the other innings becomes current and the opening-players dialog starts it.
     */
    private void endInnings() {

        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            if (scorePad.getBallsA().size() != 0) {
                if (scorePad.getBallsB().size() != 0) {
                    matchAction(scorePad.getMatchInfo().getMatchId(), 0);
                } else {
                    // The innings id is switched before the dialog, so its Done render draws the
                    // new innings. The second-innings title shows because the other innings now
                    // has balls.
                    scorePad.getMatchInfo().setInningId("B");
                    initOpeningPlayersDialog();
                }
            } else
                showToast("No balls played yet!");
        } else {
            if (scorePad.getBallsB().size() != 0) {
                if (scorePad.getBallsA().size() != 0) {
                    matchAction(scorePad.getMatchInfo().getMatchId(), 0);
                } else {
                    // Same switch, from innings B to A.
                    scorePad.getMatchInfo().setInningId("A");
                    initOpeningPlayersDialog();
                }
            } else
                showToast("No balls played yet!");
        }

    }

    /**
     * Built once in onCreate and reused by the options button. Each action dismisses the sheet
     * first. Bowler change, batsman swap and strike change also pass isPreviousStateUpdated, while
     * revise over, full scorecard and end innings do not.
     */
    private void initOptionsDialog() {
        dialogOptions = new Dialog(this, R.style.DialogTheme);
        dialogOptions.setCancelable(true);
        dialogOptions.setContentView(R.layout.dialog_more);

        ImageView imageViewBlank = dialogOptions.findViewById(R.id.view_blank);
        LinearLayout layoutSwapBatsman = dialogOptions.findViewById(R.id.ll_swap_batsman);
        LinearLayout layoutChangeBowler = dialogOptions.findViewById(R.id.ll_change_bowler);
        LinearLayout layoutReviseOver = dialogOptions.findViewById(R.id.ll_revise_over);
        LinearLayout layoutFullScoreCard = dialogOptions.findViewById(R.id.ll_full_score_card);
        LinearLayout layoutEndInning = dialogOptions.findViewById(R.id.ll_end_inning);
        LinearLayout layoutChangeStrike = dialogOptions.findViewById(R.id.ll_change_strike);

        // Tapping the blank area outside the sheet closes it.
        imageViewBlank.setOnClickListener(view -> dialogOptions.dismiss());
        // Change bowler opens the bowler replacement and records no ball.
        layoutChangeBowler.setOnClickListener(view -> {
            dialogOptions.dismiss();
            if (!isPreviousStateUpdated())
                return;
            initReplacePlayerDialog(1);
        });
        // Swap batsman opens the replace dialog as type 2, where the user picks which end to
        // replace.
        layoutSwapBatsman.setOnClickListener(view -> {
            dialogOptions.dismiss();
            if (!isPreviousStateUpdated())
                return;
            initReplacePlayerDialog(2);
        });
        // Change strike forces a swap with a toast and records no ball.
        layoutChangeStrike.setOnClickListener(view -> {
            dialogOptions.dismiss();
            if (!isPreviousStateUpdated())
                return;
            changePlayersPositions(true);
        });
        layoutReviseOver.setOnClickListener(view -> {
            dialogOptions.dismiss();
            // Revising overs is allowed only while the other innings has no balls, that is, during
            // the first innings.
            if ((scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsB().size() == 0) || (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B") && scorePad.getBallsA().size() == 0))
                initLBDialog(2);
            else
                showToast("Not allowed after 1st inning get completed!");
        });
        layoutFullScoreCard.setOnClickListener(view -> {
            dialogOptions.dismiss();
            startActivity(new Intent(this, MatchInfoActivity.class));
        });
        layoutEndInning.setOnClickListener(view -> {
            dialogOptions.dismiss();
            // End innings skips the scoring gate. initEndInningsDialog itself refuses an innings
            // with no balls.
            initEndInningsDialog();
        });

    }

    /**
     * Records a typed run count off the bat with no extras and no wicket. The boundary checkbox
     * stays hidden.
     */
    private void initDialog57() {
        dialog57 = new Dialog(this);
        dialog57.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog57.setCancelable(true);
        dialog57.setContentView(R.layout.dialog_5_7);
        dialog57.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText editTextRuns = dialog57.findViewById(R.id.edt_runs);
        TextView textViewCancel = dialog57.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialog57.findViewById(R.id.tv_ok);
        CheckBox checkBoxBoundary = dialog57.findViewById(R.id.cb_boundary);

        checkBoxBoundary.setVisibility(View.GONE);

        textViewCancel.setOnClickListener(view -> dialog57.dismiss());
        textViewOk.setOnClickListener(view -> {
            // Empty input, exactly "0", and any value above 8 are refused. Other numbers are
            // stored as normal runs.
            if (editTextRuns.getText().toString().isEmpty() || editTextRuns.getText().toString().equalsIgnoreCase("0")) {
                showToast("Run can't be less than 0");
            } else if (Integer.valueOf(editTextRuns.getText().toString()) > 8) {
                showToast("Can't be scored more than 7 runs!");
            } else {
                ballType = "";
                normalRun = Integer.valueOf(editTextRuns.getText().toString());
                extraRun = 0;
                is4 = 0;
                is6 = 0;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";
                dialog57.dismiss();
                addNewBall();
            }
        });

        dialog57.show();

    }

    /**
     * Shared runs dialog with four uses by type: 1 confirms undo, 2 revises the match overs, 3
     * records byes and 4 leg byes. Toggles 1 to 4 write their value into the hidden run field,
     * while the plus toggle shows the field for typed input. The OK handler branches on the same
     * type.
     */
    private void initLBDialog(int type) {
        dialogLB = new Dialog(this);
        dialogLB.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLB.setCancelable(true);
        dialogLB.setContentView(R.layout.dialog_l_b);
        dialogLB.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textViewCancel = dialogLB.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogLB.findViewById(R.id.tv_ok);
        TextView textViewRun = dialogLB.findViewById(R.id.tv_run);
        TextView textViewTitle = dialogLB.findViewById(R.id.tv_title);
        TextView textViewSubtitle = dialogLB.findViewById(R.id.tv_subtitle);
        ToggleButton toggle1 = dialogLB.findViewById(R.id.tg_1);
        ToggleButton toggle2 = dialogLB.findViewById(R.id.tg_2);
        ToggleButton toggle3 = dialogLB.findViewById(R.id.tg_3);
        ToggleButton toggle4 = dialogLB.findViewById(R.id.tg_4);
        ToggleButton toggle5 = dialogLB.findViewById(R.id.tg_plus);
        CheckBox checkBoxBoundary = dialogLB.findViewById(R.id.cb_boundary);
        EditText editText = dialogLB.findViewById(R.id.edt_runs);

        checkBoxBoundary.setVisibility(View.GONE);
        checkBoxBoundary.setChecked(false);

        // The toggles act as a single choice: each click checks itself and unchecks the rest.
        toggle1.setOnClickListener(view -> {
            toggle1.setChecked(true);
            toggle2.setChecked(false);
            toggle3.setChecked(false);
            toggle4.setChecked(false);
            toggle5.setChecked(false);
            editText.setText("1");
            toggle1.setVisibility(View.VISIBLE);
            toggle2.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
        });
        toggle2.setOnClickListener(view -> {
            toggle1.setChecked(false);
            toggle2.setChecked(true);
            toggle3.setChecked(false);
            toggle4.setChecked(false);
            toggle5.setChecked(false);
            editText.setText("2");
            toggle1.setVisibility(View.VISIBLE);
            toggle2.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
        });
        toggle3.setOnClickListener(view -> {
            toggle1.setChecked(false);
            toggle2.setChecked(false);
            toggle3.setChecked(true);
            toggle4.setChecked(false);
            toggle5.setChecked(false);
            editText.setText("3");
            toggle1.setVisibility(View.VISIBLE);
            toggle2.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
        });
        toggle4.setOnClickListener(view -> {
            toggle1.setChecked(false);
            toggle2.setChecked(false);
            toggle3.setChecked(false);
            toggle4.setChecked(true);
            toggle5.setChecked(false);
            editText.setText("4");
            toggle1.setVisibility(View.VISIBLE);
            toggle2.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
        });
        // Plus clears the field and shows it, hiding toggles 1 and 2. Toggles 3 and 4 stay
        // visible.
        toggle5.setOnClickListener(view -> {
            toggle1.setChecked(false);
            toggle2.setChecked(false);
            toggle3.setChecked(false);
            toggle4.setChecked(false);
            toggle5.setChecked(true);
            editText.setText("");
            toggle1.setVisibility(View.GONE);
            toggle2.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        });

        // Undo and revise over hide every toggle. Revise over types the overs into the field, and
        // undo, below, hides the field too.
        if (type == 1 || type == 2) {
            toggle1.setVisibility(View.GONE);
            toggle2.setVisibility(View.GONE);
            toggle3.setVisibility(View.GONE);
            toggle4.setVisibility(View.GONE);
            toggle5.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        }

        if (type == 1) {
            textViewTitle.setText("Are you sure want to undo?");
            textViewSubtitle.setVisibility(View.GONE);
            textViewRun.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
        } else if (type == 2) {
            textViewTitle.setText("Revise Over");
            textViewRun.setText("   Over(s)");
            textViewSubtitle.setVisibility(View.GONE);
        } else {
            // Preselects 1 run for byes and leg byes. It runs before the text watcher is attached,
            // so the "1" it writes does not reach the boundary logic.
            toggle1.performClick();
            try {
                if (type == 3)
                    textViewTitle.setText("Bye");
                else if (type == 4)
                    textViewTitle.setText("Leg Bye");
                textViewSubtitle.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }

        // The boundary checkbox appears checked for byes of 4 or 5 and for leg byes of 4 or more.
        // Whenever it is hidden it is also unchecked, so OK cannot mark a boundary from a stale
        // tick.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (type == 3) {
                    if (charSequence.toString().length() != 0 && Integer.valueOf(charSequence.toString().trim()) >= 4 && Integer.valueOf(charSequence.toString().trim()) < 6) {
                        checkBoxBoundary.setVisibility(View.VISIBLE);
                        checkBoxBoundary.setChecked(true);
                    } else {
                        checkBoxBoundary.setVisibility(View.GONE);
                        checkBoxBoundary.setChecked(false);
                    }
                } else if (type == 4) {
                    if (charSequence.toString().length() != 0 && Integer.valueOf(charSequence.toString().trim()) >= 4) {
                        checkBoxBoundary.setVisibility(View.VISIBLE);
                        checkBoxBoundary.setChecked(true);
                    } else {
                        checkBoxBoundary.setVisibility(View.GONE);
                        checkBoxBoundary.setChecked(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        textViewCancel.setOnClickListener(view -> dialogLB.dismiss());
        // OK acts by type: undo closes and calls undoLastBall, revise over validates and saves the
        // new limit, and byes and leg byes record a ball.
        textViewOk.setOnClickListener(view -> {
            if (type == 1) {
                dialogLB.dismiss();
                undoLastBall();
            } else if (type == 2) {
                if (editText.getText().toString().isEmpty() || editText.getText().toString().equalsIgnoreCase("0"))
                    showToast("Overs can't be less than 1");
                else {
                    // The new limit must leave room for the balls already bowled. It must be
                    // greater than the whole overs of the latest ball, or equal to them when that
                    // ball ends in .0. Example: latest "4.3" allows 5 but not 4, and latest "4.0"
                    // allows 4.
                    boolean isOverIncreased = scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsA().size() > 0 ? Integer.valueOf(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver().split("[.]")[0]) < Integer.valueOf(editText.getText().toString()) || Integer.valueOf(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver().split("[.]")[0]) == Integer.valueOf(editText.getText().toString()) && scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver().split("[.]")[1].equalsIgnoreCase("0") : scorePad.getBallsB().size() > 0 && (Integer.valueOf(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver().split("[.]")[0]) < Integer.valueOf(editText.getText().toString()) || Integer.valueOf(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver().split("[.]")[0]) == Integer.valueOf(editText.getText().toString()) && scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver().split("[.]")[1].equalsIgnoreCase("0"));
                    // With no balls in either innings, any value other than empty or "0" is
                    // accepted.
                    if ((scorePad.getBallsA().size() == 0 && scorePad.getBallsB().size() == 0) || isOverIncreased) {
                        dialogLB.dismiss();
                        scorePad.getMatchInfo().setOver(editText.getText().toString());
                        // Patches the board text in place, so "(2.3/20)" with 25 becomes
                        // "(2.3/25)", then saves the score pad.
                        textViewBall.setText(textViewBall.getText().toString().split("/")[0] + "/" + editText.getText().toString() + ")");
                        matchAction(scorePad.getMatchInfo().getMatchId(), 1);
                    } else
                        showToast("Overs must be greater!");
                }
            } else {
                // Byes and leg byes accept values up to 8. Empty input or "0" is refused with a
                // toast.
                if (editText.getText().toString().isEmpty() || editText.getText().toString().equalsIgnoreCase("0"))
                    showToast("Run can't be less than 0");
                else if (Integer.valueOf(editText.getText().toString()) > 8)
                    showToast("Can't be scored more than 7 runs!");
                else {
                    // Byes and leg byes put all runs into extraRun, and normalRun stays 0, so the
                    // batsman is not credited.
                    normalRun = 0;
                    is4 = 0;
                    is6 = 0;
                    outType = "";
                    outPlayerID = 0;
                    outById = 0;
                    outByName = "";
                    try {
                        extraRun = Integer.valueOf(editText.getText().toString());
                        if (type == 3) {
                            ballType = "BYE";
                            // is4 is set for 4 or more only with the checkbox ticked. Leg byes of
                            // 6 or more replace it with is6, and byes do not set is6 here.
                            if (extraRun >= 4 && checkBoxBoundary.isChecked())
                                is4 = 1;
                        } else if (type == 4) {
                            ballType = "LB";
                            if (extraRun >= 4 && checkBoxBoundary.isChecked())
                                is4 = 1;
                            if (extraRun >= 6 && checkBoxBoundary.isChecked()) {
                                is4 = 0;
                                is6 = 1;
                            }
                        }
                    } catch (Exception e) {
                    }
                    dialogLB.dismiss();
                    addNewBall();
                }
            }
        });

        dialogLB.show();

    }

    /**
     * Records a dismissal and brings in the next batsman. Types 1 to 4 are bowled ("B"), caught
     * ("C"), hit wicket ("H") and stumped ("S"), charged to the striker and credited to the
     * current bowler. Type 5 is run out ("R"), where the user picks the dismissed batsman, who
     * effected it, the runs and the ball type. OK records the ball and places the new batsman,
     * while End Inning records it and opens the end-of-innings dialog.
     */
    private void initNewPlayerDialog(int type) {
        dialogNewPlayer = new Dialog(this);
        dialogNewPlayer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNewPlayer.setCancelable(true);
        dialogNewPlayer.setContentView(R.layout.dialog_new_player);
        dialogNewPlayer.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textViewTitle = dialogNewPlayer.findViewById(R.id.tv_title);
        TextView textViewCancel = dialogNewPlayer.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogNewPlayer.findViewById(R.id.tv_ok);
        TextView textViewType = dialogNewPlayer.findViewById(R.id.tv_type);
        TextView textViewEndInning = dialogNewPlayer.findViewById(R.id.tv_end_inning);
        AutoCompleteTextView editTextName = dialogNewPlayer.findViewById(R.id.edt_player);
        EditText editTextRun = dialogNewPlayer.findViewById(R.id.edt_runs);
        AutoCompleteTextView editTextOutby = dialogNewPlayer.findViewById(R.id.edt_out_by);
        LinearLayout layoutOutBy = dialogNewPlayer.findViewById(R.id.layout_out_by);
        LinearLayout layoutRuns = dialogNewPlayer.findViewById(R.id.layout_runs);
        LinearLayout layoutRadio = dialogNewPlayer.findViewById(R.id.layout_radio);
        LinearLayout layoutBalls = dialogNewPlayer.findViewById(R.id.layout_balls);
        LinearLayout layoutRadioBallType = dialogNewPlayer.findViewById(R.id.layout_radio_ball_type);
        RadioButton radioButtonStriker = dialogNewPlayer.findViewById(R.id.rb_striker);
        RadioButton radioButtonNonStriker = dialogNewPlayer.findViewById(R.id.rb_non_striker);
        CheckBox checkBoxLb = dialogNewPlayer.findViewById(R.id.rb_lb);
        CheckBox checkBoxBye = dialogNewPlayer.findViewById(R.id.rb_bye);
        CheckBox checkBoxNb = dialogNewPlayer.findViewById(R.id.rb_nb);
        CheckBox checkBoxWb = dialogNewPlayer.findViewById(R.id.rb_wb);
        RadioButton radioButtonWithBat = dialogNewPlayer.findViewById(R.id.rb_with_bat);
        RadioButton radioButtonWithBye = dialogNewPlayer.findViewById(R.id.rb_with_bye);
        RadioButton radioButtonWithLb = dialogNewPlayer.findViewById(R.id.rb_with_lb);

        // Hidden until a no-ball with runs needs the source of those runs.
        layoutRadioBallType.setVisibility(View.GONE);

        List<Player> strikers = new ArrayList<>();
        List<String> strikersName = new ArrayList<>();
        List<Long> strikersId = new ArrayList<>();
        strikers.addAll(matchUtils.getStrikers(scorePad));

        for (Player p : strikers) {
            strikersName.add(p.getPlayerName());
            strikersId.add(p.getPlayerId());
        }
        ArrayAdapter<String> strikerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, strikersName);
        List<Player> bowlers = new ArrayList<>();
        List<String> bowlersName = new ArrayList<>();
        List<Long> bowlersId = new ArrayList<>();
        bowlers.addAll(matchUtils.getBowlers(scorePad));

        for (Player p : bowlers) {
            bowlersName.add(p.getPlayerName());
            bowlersId.add(p.getPlayerId());
        }
        ArrayAdapter<String> bowlerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, bowlersName);
        editTextName.setAdapter(strikerAdapter);
        editTextOutby.setAdapter(bowlerAdapter);

        // Run out labels the two radios with the current batsmen. Other types hide the runs, radio
        // and out-by sections.
        if (type == 5) {
            textViewTitle.setText("Run Out Details");
            radioButtonStriker.setText(newStrikerName);
            radioButtonNonStriker.setText(newNonStrikerName);
        } else {
            textViewTitle.setText("Add New Striker");
            layoutRuns.setVisibility(View.GONE);
            layoutRadio.setVisibility(View.GONE);
            layoutOutBy.setVisibility(View.GONE);
            layoutBalls.setVisibility(View.GONE);
            // Stumped keeps the ball-type row with only the wide box visible, which the OK handler
            // reads to record a stumping off a wide.
            if (type == 4) {
                layoutBalls.setVisibility(View.VISIBLE);
                checkBoxBye.setVisibility(View.GONE);
                checkBoxLb.setVisibility(View.GONE);
                checkBoxNb.setVisibility(View.GONE);
            }
        }

        // The striker and non-striker radios are kept exclusive by hand.
        radioButtonStriker.setOnClickListener(view -> radioButtonNonStriker.setChecked(false));
        radioButtonNonStriker.setOnClickListener(view -> radioButtonStriker.setChecked(false));

        // The four ball-type boxes act as one optional choice, so checking one unchecks the
        // others. Only the no-ball box, and only with a nonzero run count, shows the run-source
        // radios.
        checkBoxLb.setOnClickListener(view -> {
            checkBoxBye.setChecked(false);
            checkBoxNb.setChecked(false);
            checkBoxWb.setChecked(false);
            layoutRadioBallType.setVisibility(View.GONE);
        });
        checkBoxBye.setOnClickListener(view -> {
            checkBoxNb.setChecked(false);
            checkBoxWb.setChecked(false);
            checkBoxLb.setChecked(false);
            layoutRadioBallType.setVisibility(View.GONE);
        });
        // The run source is cleared on each click, so a stale choice is not carried into a new
        // no-ball.
        checkBoxNb.setOnClickListener(view -> {
            checkBoxBye.setChecked(false);
            checkBoxWb.setChecked(false);
            checkBoxLb.setChecked(false);
            radioButtonWithBat.setChecked(false);
            radioButtonWithBye.setChecked(false);
            radioButtonWithLb.setChecked(false);
            if (checkBoxNb.isChecked() && editTextRun.getText().toString().length() > 0 && !editTextRun.getText().toString().equalsIgnoreCase("0"))
                layoutRadioBallType.setVisibility(View.VISIBLE);
            else
                layoutRadioBallType.setVisibility(View.GONE);
        });
        checkBoxWb.setOnClickListener(view -> {
            checkBoxBye.setChecked(false);
            checkBoxNb.setChecked(false);
            checkBoxLb.setChecked(false);
            layoutRadioBallType.setVisibility(View.GONE);
        });
        radioButtonWithBat.setOnClickListener(view -> {
            radioButtonWithBye.setChecked(false);
            radioButtonWithLb.setChecked(false);
        });
        radioButtonWithLb.setOnClickListener(view -> {
            radioButtonWithBat.setChecked(false);
            radioButtonWithBye.setChecked(false);
        });
        radioButtonWithBye.setOnClickListener(view -> {
            radioButtonWithBat.setChecked(false);
            radioButtonWithLb.setChecked(false);
        });

        // Keeps the run-source row in step with the typed runs while no-ball is checked in run-out
        // mode.
        editTextRun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (type == 5) {
                    if (checkBoxNb.isChecked()) {
                        if (charSequence.toString().trim().length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("0"))
                            layoutRadioBallType.setVisibility(View.VISIBLE);
                        else
                            layoutRadioBallType.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        textViewCancel.setOnClickListener(view -> dialogNewPlayer.dismiss());
        // OK handler. Run out and the other dismissals take separate branches, and each completed
        // path dismisses the dialog before addNewBall.
        textViewOk.setOnClickListener(view -> {

            if (type == 5) {

                // Run out requires choosing the dismissed batsman, whose id is parsed from the
                // new* fields.
                if (!(radioButtonStriker.isChecked() || radioButtonNonStriker.isChecked())) {
                    showToast("Select out player!");
                } else {
                    if (radioButtonStriker.isChecked())
                        outPlayerID = Integer.valueOf(newStrikerId);
                    else if (radioButtonNonStriker.isChecked())
                        outPlayerID = Integer.valueOf(newNonStrikerId);

                    // Without an out-by name the handler stops here and the dialog stays open.
                    if (editTextOutby.getText().toString().isEmpty())
                        showToast("Enter out by player name!");
                    else {
                        // A fielder named from the bowlers list keeps that id. Any other name gets
                        // a clock-based id, and an adjusted name if matchUtils reports it
                        // unavailable.
                        if (bowlersName.contains(editTextOutby.getText().toString())) {
                            outById = bowlersId.get(bowlersName.indexOf(editTextOutby.getText().toString()));
                            outByName = bowlersName.get(bowlersName.indexOf(editTextOutby.getText().toString()));
                        } else {
                            if (matchUtils.isNameAvailable(scorePad, editTextOutby.getText().toString())) {
                                outById = Integer.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13));
                                outByName = editTextOutby.getText().toString();
                            } else {
                                editTextOutby.setText(matchUtils.getNewName(scorePad, editTextOutby.getText().toString()));
                                outById = Integer.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13));
                                outByName = editTextOutby.getText().toString();
                            }
                        }
                        // The new batsman's name is checked after the out fields are set. If it is
                        // empty, the dialog stays open.
                        if (editTextName.getText().toString().isEmpty()) {
                            showToast("Enter new player name!");
                            return;
                        }
                        // A new name equal to a player on the field is adjusted through
                        // matchUtils.getNewName.
                        if (editTextName.getText().toString().equalsIgnoreCase(textViewStriker.getText().toString()) || editTextName.getText().toString().equalsIgnoreCase(textViewNonStriker.getText().toString()) || editTextName.getText().toString().equalsIgnoreCase(textViewBowler.getText().toString()))
                            editTextName.setText(matchUtils.getNewName(scorePad, editTextName.getText().toString()));
                        is4 = 0;
                        is6 = 0;
                        outType = "R";
                        // The ball type decides where the runs go. Leg byes and byes go to
                        // extraRun, no-balls and wides follow the same rules as initWbNbDialog,
                        // and with no box checked the runs are off the bat.
                        if (checkBoxLb.isChecked()) {
                            ballType = "LB";
                            extraRun = editTextRun.getText().toString().isEmpty() ? 0 : Integer.valueOf(editTextRun.getText().toString());
                            normalRun = 0;
                            dialogNewPlayer.dismiss();
                            addNewBall();
                        } else if (checkBoxBye.isChecked()) {
                            ballType = "BYE";
                            extraRun = editTextRun.getText().toString().isEmpty() ? 0 : Integer.valueOf(editTextRun.getText().toString());
                            normalRun = 0;
                            dialogNewPlayer.dismiss();
                            addNewBall();
                        } else if (checkBoxNb.isChecked()) {
                            // On a no-ball, runs above 0 need a source. Without one the dialog
                            // stays open.
                            if (!editTextRun.getText().toString().isEmpty() && Integer.valueOf(editTextRun.getText().toString()) > 0 && !radioButtonWithBye.isChecked() && !radioButtonWithBat.isChecked() && !radioButtonWithLb.isChecked()) {
                                showToast("Select run scored by!");
                                return;
                            }
                            // With the no-ball run setting at "Y" the penalty adds 1. Runs off the
                            // bat stay in normalRun with extraRun 1, and other runs go to extraRun
                            // plus 1. Example: 2 byes off a no-ball gives NBB with extraRun 3, or
                            // 2 under "N".
                            if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                                if (radioButtonWithBat.isChecked()) {
                                    ballType = "NBS";
                                    normalRun = editTextRun.getText().toString().length() == 0 ? 0 : Integer.valueOf(editTextRun.getText().toString());
                                    extraRun = 1;
                                } else {
                                    if (radioButtonWithBye.isChecked())
                                        ballType = "NBB";
                                    else if (radioButtonWithLb.isChecked())
                                        ballType = "NBL";
                                    else
                                        ballType = "NBN";
                                    normalRun = 0;
                                    extraRun = editTextRun.getText().toString().length() == 0 ? 1 : 1 + Integer.valueOf(editTextRun.getText().toString());
                                }
                            } else {
                                if (radioButtonWithBat.isChecked()) {
                                    ballType = "NBS";
                                    normalRun = editTextRun.getText().toString().length() == 0 ? 0 : Integer.valueOf(editTextRun.getText().toString());
                                    extraRun = 0;
                                } else {
                                    if (radioButtonWithBye.isChecked())
                                        ballType = "NBB";
                                    else if (radioButtonWithLb.isChecked())
                                        ballType = "NBL";
                                    else
                                        ballType = "NBN";
                                    normalRun = 0;
                                    extraRun = editTextRun.getText().toString().length() == 0 ? 0 : Integer.valueOf(editTextRun.getText().toString());
                                }
                            }
                            dialogNewPlayer.dismiss();
                            addNewBall();
                        } else if (checkBoxWb.isChecked()) {
                            ballType = "WB";
                            normalRun = 0;
                            // Wide: under "Y" extraRun is the typed runs plus 1, so 2 gives 3.
                            // Under "N" it is just the typed runs.
                            if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"))
                                extraRun = editTextRun.getText().toString().length() == 0 ? 1 : 1 + Integer.valueOf(editTextRun.getText().toString());
                            else
                                extraRun = editTextRun.getText().toString().length() == 0 ? 0 : Integer.valueOf(editTextRun.getText().toString());
                            dialogNewPlayer.dismiss();
                            addNewBall();
                        } else {
                            // No ball-type box: the runs are off the bat and the delivery is
                            // legal.
                            ballType = "";
                            extraRun = 0;
                            normalRun = editTextRun.getText().toString().isEmpty() ? 0 : Integer.valueOf(editTextRun.getText().toString());
                            dialogNewPlayer.dismiss();
                            addNewBall();
                        }
                        // Put the new batsman at the end the run-out player left
                        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
                            // Uses the same end rule as isPreviousStateUpdated, applied after
                            // addNewBall has rendered and possibly swapped strike. The new batsman
                            // goes in only while the dismissed id is still in a new* field, and
                            // always with a clock-based id.
                            if (scorePad.getBallsA().size() > 0 && scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId() != 0) {
                                if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getStrikerId()) && !matchUtils.isToChangeStrike(scorePad) || scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getNonStrikerId()) && matchUtils.isToChangeStrike(scorePad)) {
                                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId))
                                        addNewPlayerAtStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                                } else if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId)) {
                                    addNewPlayerAtNonStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                                }
                            }
                        } else {
                            if (scorePad.getBallsB().size() > 0 && scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId() != 0) {
                                if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getStrikerId()) && !matchUtils.isToChangeStrike(scorePad) || scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getNonStrikerId()) && matchUtils.isToChangeStrike(scorePad)) {
                                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId))
                                        addNewPlayerAtStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                                } else if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newStrikerId) || scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOutPlayerId().toString().equalsIgnoreCase(newNonStrikerId)) {
                                    addNewPlayerAtNonStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                                }
                            }
                        }
                    }
                }
            } else {
                // Other dismissals: the striker is out, the current bowler is credited, and no
                // runs are scored.
                if (editTextName.getText().toString().isEmpty())
                    showToast("Enter player name!");
                else {
                    if (editTextName.getText().toString().equalsIgnoreCase(textViewStriker.getText().toString()) || editTextName.getText().toString().equalsIgnoreCase(textViewNonStriker.getText().toString()) || editTextName.getText().toString().equalsIgnoreCase(textViewBowler.getText().toString()))
                        editTextName.setText(matchUtils.getNewName(scorePad, editTextName.getText().toString()));
                    ballType = "";
                    normalRun = 0;
                    extraRun = 0;
                    is4 = 0;
                    is6 = 0;
                    // Integer.valueOf needs the striker and bowler ids to be numeric strings, as
                    // the id generation in this class produces.
                    outPlayerID = Integer.valueOf(newStrikerId);
                    outById = Integer.valueOf(newBowlerId);
                    outByName = newBowlerName;
                    // Out type codes by dialog type: 1 is B, 2 is C, 3 is H, anything else is S.
                    if (type == 1)
                        outType = "B";
                    else if (type == 2)
                        outType = "C";
                    else if (type == 3)
                        outType = "H";
                    else
                        outType = "S";
                    // A stumping off a wide is recorded as "WB", with 1 extra run when the wide
                    // run setting is "Y". The wide does not count as a legal ball.
                    if (type == 4 && checkBoxWb.isChecked()) {
                        ballType = "WB";
                        if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"))
                            extraRun = 1;
                    }
                    dialogNewPlayer.dismiss();
                    addNewBall();
                    // The new batsman takes the non-striker end when matchUtils.isLastBallOfOver
                    // says the latest over label ends an over, and the striker end otherwise. A
                    // name already in the batsmen list keeps its id.
                    if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
                        if (matchUtils.isLastBallOfOver(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver(), scorePad, 1)) {
                            if (strikersName.contains(editTextName.getText().toString()))
                                addNewPlayerAtNonStriker(strikersId.get(strikersName.indexOf(editTextName.getText().toString())), editTextName.getText().toString());
                            else
                                addNewPlayerAtNonStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                        } else {
                            if (strikersName.contains(editTextName.getText().toString()))
                                addNewPlayerAtStriker(strikersId.get(strikersName.indexOf(editTextName.getText().toString())), editTextName.getText().toString());
                            else
                                addNewPlayerAtStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                        }
                    } else {
                        if (matchUtils.isLastBallOfOver(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver(), scorePad, 2)) {
                            if (strikersName.contains(editTextName.getText().toString()))
                                addNewPlayerAtNonStriker(strikersId.get(strikersName.indexOf(editTextName.getText().toString())), editTextName.getText().toString());
                            else
                                addNewPlayerAtNonStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                        } else {
                            if (strikersName.contains(editTextName.getText().toString()))
                                addNewPlayerAtStriker(strikersId.get(strikersName.indexOf(editTextName.getText().toString())), editTextName.getText().toString());
                            else
                                addNewPlayerAtStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                        }
                    }
                }
            }
        });

        // End Inning records the same dismissal without asking for a new batsman, then opens the
        // end-of-innings dialog.
        textViewEndInning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 5) {

                    if (!(radioButtonStriker.isChecked() || radioButtonNonStriker.isChecked())) {
                        showToast("Select out player!");
                    } else {
                        if (radioButtonStriker.isChecked())
                            outPlayerID = Integer.valueOf(newStrikerId);
                        else if (radioButtonNonStriker.isChecked())
                            outPlayerID = Integer.valueOf(newNonStrikerId);

                        if (editTextOutby.getText().toString().isEmpty())
                            showToast("Enter out by player name!");
                        else {
                            if (bowlersName.contains(editTextOutby.getText().toString())) {
                                outById = bowlersId.get(bowlersName.indexOf(editTextOutby.getText().toString()));
                                outByName = bowlersName.get(bowlersName.indexOf(editTextOutby.getText().toString()));
                            } else {
                                if (matchUtils.isNameAvailable(scorePad, editTextOutby.getText().toString())) {
                                    outById = Integer.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13));
                                    outByName = editTextOutby.getText().toString();
                                } else {
                                    editTextOutby.setText(matchUtils.getNewName(scorePad, editTextOutby.getText().toString()));
                                    outById = Integer.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13));
                                    outByName = editTextOutby.getText().toString();
                                }
                            }
                            is4 = 0;
                            is6 = 0;
                            outType = "R";
                            if (checkBoxLb.isChecked()) {
                                ballType = "LB";
                                extraRun = editTextRun.getText().toString().isEmpty() ? 0 : Integer.valueOf(editTextRun.getText().toString());
                                normalRun = 0;
                                dialogNewPlayer.dismiss();
                                addNewBall();
                            } else if (checkBoxBye.isChecked()) {
                                ballType = "BYE";
                                extraRun = editTextRun.getText().toString().isEmpty() ? 0 : Integer.valueOf(editTextRun.getText().toString());
                                normalRun = 0;
                                dialogNewPlayer.dismiss();
                                addNewBall();
                            } else if (checkBoxNb.isChecked()) {
                                if (!editTextRun.getText().toString().isEmpty() && Integer.valueOf(editTextRun.getText().toString()) > 0 && !radioButtonWithBye.isChecked() && !radioButtonWithBat.isChecked() && !radioButtonWithLb.isChecked()) {
                                    showToast("Select run scored by!");
                                    return;
                                }
                                if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                                    if (radioButtonWithBat.isChecked()) {
                                        ballType = "NBS";
                                        normalRun = editTextRun.getText().toString().length() == 0 ? 0 : Integer.valueOf(editTextRun.getText().toString());
                                        extraRun = 1;
                                    } else {
                                        if (radioButtonWithBye.isChecked())
                                            ballType = "NBB";
                                        else if (radioButtonWithLb.isChecked())
                                            ballType = "NBL";
                                        else
                                            ballType = "NBN";
                                        normalRun = 0;
                                        extraRun = editTextRun.getText().toString().length() == 0 ? 1 : 1 + Integer.valueOf(editTextRun.getText().toString());
                                    }
                                } else {
                                    if (radioButtonWithBat.isChecked()) {
                                        ballType = "NBS";
                                        normalRun = editTextRun.getText().toString().length() == 0 ? 0 : Integer.valueOf(editTextRun.getText().toString());
                                        extraRun = 0;
                                    } else {
                                        if (radioButtonWithBye.isChecked())
                                            ballType = "NBB";
                                        else if (radioButtonWithLb.isChecked())
                                            ballType = "NBL";
                                        else
                                            ballType = "NBN";
                                        normalRun = 0;
                                        extraRun = editTextRun.getText().toString().length() == 0 ? 0 : Integer.valueOf(editTextRun.getText().toString());
                                    }
                                }
                                dialogNewPlayer.dismiss();
                                addNewBall();
                            } else if (checkBoxWb.isChecked()) {
                                ballType = "WB";
                                normalRun = 0;
                                if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"))
                                    extraRun = editTextRun.getText().toString().length() == 0 ? 1 : 1 + Integer.valueOf(editTextRun.getText().toString());
                                else
                                    extraRun = editTextRun.getText().toString().length() == 0 ? 0 : Integer.valueOf(editTextRun.getText().toString());
                                dialogNewPlayer.dismiss();
                                addNewBall();
                            } else {
                                ballType = "";
                                extraRun = 0;
                                normalRun = editTextRun.getText().toString().isEmpty() ? 0 : Integer.valueOf(editTextRun.getText().toString());
                                dialogNewPlayer.dismiss();
                                addNewBall();
                            }
                            // addNewBall may already have opened this dialog on completion. Its
                            // isShowing check keeps a second copy from appearing.
                            initEndInningsDialog();
                        }
                    }
                } else {
                    ballType = "";
                    normalRun = 0;
                    extraRun = 0;
                    is4 = 0;
                    is6 = 0;
                    outPlayerID = Integer.valueOf(newStrikerId);
                    outById = Integer.valueOf(newBowlerId);
                    outByName = newBowlerName;
                    if (type == 1)
                        outType = "B";
                    else if (type == 2)
                        outType = "C";
                    else if (type == 3)
                        outType = "H";
                    else
                        outType = "S";
                    if (type == 4 && checkBoxWb.isChecked()) {
                        ballType = "WB";
                        if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"))
                            extraRun = 1;
                    }
                    dialogNewPlayer.dismiss();
                    addNewBall();
                    initEndInningsDialog();
                }
            }
        });

        dialogNewPlayer.show();

    }

    /**
     * Reuses the new-player layout to replace the bowler (type 1) or a batsman at an end chosen by
     * radio (2), or to fill the striker (3) or non-striker (4) end after a dismissal. Everything
     * except the name field, and for type 2 the end choice, is hidden. Confirming calls one of the
     * addNewPlayerAt* methods, and no ball is recorded.
     */
    private void initReplacePlayerDialog(int type) {
        dialogReplacePlayer = new Dialog(this);
        dialogReplacePlayer.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogReplacePlayer.setCancelable(true);
        dialogReplacePlayer.setContentView(R.layout.dialog_new_player);
        dialogReplacePlayer.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textViewTitle = dialogReplacePlayer.findViewById(R.id.tv_title);
        TextView textViewCancel = dialogReplacePlayer.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogReplacePlayer.findViewById(R.id.tv_ok);
        TextView textViewType = dialogReplacePlayer.findViewById(R.id.tv_type);
        TextView textViewEndInning = dialogReplacePlayer.findViewById(R.id.tv_end_inning);
        AutoCompleteTextView editTextName = dialogReplacePlayer.findViewById(R.id.edt_player);
        EditText editText = dialogReplacePlayer.findViewById(R.id.edt_runs);
        LinearLayout layoutOutBy = dialogReplacePlayer.findViewById(R.id.layout_out_by);
        LinearLayout layoutRuns = dialogReplacePlayer.findViewById(R.id.layout_runs);
        LinearLayout layoutRadio = dialogReplacePlayer.findViewById(R.id.layout_radio);
        LinearLayout layoutBalls = dialogReplacePlayer.findViewById(R.id.layout_balls);
        LinearLayout layoutRadioBallType = dialogReplacePlayer.findViewById(R.id.layout_radio_ball_type);
        RadioButton radioButtonStriker = dialogReplacePlayer.findViewById(R.id.rb_striker);
        RadioButton radioButtonNonStriker = dialogReplacePlayer.findViewById(R.id.rb_non_striker);

        layoutRuns.setVisibility(View.GONE);
        layoutRadio.setVisibility(View.GONE);
        layoutRadioBallType.setVisibility(View.GONE);
        layoutOutBy.setVisibility(View.GONE);
        layoutBalls.setVisibility(View.GONE);
        textViewEndInning.setVisibility(View.GONE);

        List<Player> strikers = new ArrayList<>();
        List<String> strikersName = new ArrayList<>();
        List<Long> strikersId = new ArrayList<>();
        strikers.addAll(matchUtils.getStrikers(scorePad));

        for (Player p : strikers) {
            strikersName.add(p.getPlayerName());
            strikersId.add(p.getPlayerId());
        }
        ArrayAdapter<String> strikerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, strikersName);
        List<Player> bowlers = new ArrayList<>();
        List<String> bowlersName = new ArrayList<>();
        List<Long> bowlersId = new ArrayList<>();
        bowlers.addAll(matchUtils.getBowlers(scorePad));

        for (Player p : bowlers) {
            bowlersName.add(p.getPlayerName());
            bowlersId.add(p.getPlayerId());
        }
        ArrayAdapter<String> bowlerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, bowlersName);

        // Type 1 offers bowler suggestions, and the other types offer batsman suggestions.
        if (type == 1) {
            textViewTitle.setText("Replace Bowler");
            if (isFromOver)
                textViewTitle.setText("Over Completed, Add New Bowler");
            // For the bowler prompt Cancel reads "Skip", and dismissing keeps the current bowler.
            textViewCancel.setText("Skip");
            textViewOk.setText("Replace");
            editTextName.setAdapter(bowlerAdapter);
        } else {
            textViewTitle.setText("Replace Striker/Non Striker");
            textViewOk.setText("Replace");
            textViewType.setText("Replace at?");
            layoutRadio.setVisibility(View.VISIBLE);
            editTextName.setAdapter(strikerAdapter);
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

        textViewCancel.setOnClickListener(view -> dialogReplacePlayer.dismiss());
        textViewOk.setOnClickListener(view -> {
            if (type == 1) {
                if (editTextName.getText().toString().isEmpty())
                    showToast("Enter bowler name!");
                else {
                    // A known bowler name keeps its id, so its figures continue. A new name gets a
                    // clock-based id and is adjusted if unavailable or equal to a current
                    // batsman's name.
                    if (bowlersName.contains(editTextName.getText().toString())) {
                        dialogReplacePlayer.dismiss();
                        addNewPlayerAtBowler(bowlersId.get(bowlersName.indexOf(editTextName.getText().toString())), editTextName.getText().toString());
                    } else {
                        if (!matchUtils.isNameAvailable(scorePad, editTextName.getText().toString()) || editTextName.getText().toString().equalsIgnoreCase(newStrikerName) || editTextName.getText().toString().equalsIgnoreCase(newNonStrikerName)) {
                            editTextName.setText(matchUtils.getNewName(scorePad, editTextName.getText().toString()));
                            dialogReplacePlayer.dismiss();
                            addNewPlayerAtBowler(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                        } else {
                            dialogReplacePlayer.dismiss();
                            addNewPlayerAtBowler(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                        }
                    }
                }
            } else {
                if (editTextName.getText().toString().isEmpty())
                    showToast("Enter player name!");
                else {

                    // Types 3 and 4 hide the radios and check the fixed end in code, so the shared
                    // branch below serves all three batsman types.
                    if (type == 3)
                        radioButtonStriker.setChecked(true);
                    if (type == 4)
                        radioButtonNonStriker.setChecked(true);

                    if (radioButtonStriker.isChecked() || radioButtonNonStriker.isChecked()) {
                        if (radioButtonStriker.isChecked()) {
                            // Re-entering the player already at that end just closes. A name equal
                            // to the player at the other end is adjusted, so the two ends differ.
                            if (editTextName.getText().toString().equalsIgnoreCase(textViewStriker.getText().toString())) {
                                dialogReplacePlayer.dismiss();
                                return;
                            } else if (editTextName.getText().toString().equalsIgnoreCase(textViewNonStriker.getText().toString()))
                                editTextName.setText(matchUtils.getNewName(scorePad, editTextName.getText().toString()));
                        }
                        if (radioButtonNonStriker.isChecked()) {
                            if (editTextName.getText().toString().equalsIgnoreCase(textViewNonStriker.getText().toString())) {
                                dialogReplacePlayer.dismiss();
                                return;
                            } else if (editTextName.getText().toString().equalsIgnoreCase(textViewStriker.getText().toString()))
                                editTextName.setText(matchUtils.getNewName(scorePad, editTextName.getText().toString()));
                        }
                        // A name from the batsmen list keeps its id, and the recount in
                        // addNewPlayerAt* restores that batsman's earlier figures.
                        if (strikersName.contains(editTextName.getText().toString())) {
                            dialogReplacePlayer.dismiss();
                            if (radioButtonStriker.isChecked())
                                addNewPlayerAtStriker(strikersId.get(strikersName.indexOf(editTextName.getText().toString())), editTextName.getText().toString());
                            else if (radioButtonNonStriker.isChecked())
                                addNewPlayerAtNonStriker(strikersId.get(strikersName.indexOf(editTextName.getText().toString())), editTextName.getText().toString());
                        } else {
                            // A new name is adjusted when matchUtils reports it unavailable or it
                            // matches the other batsman or the bowler, and it then gets a
                            // clock-based id.
                            if (radioButtonStriker.isChecked()) {
                                if (!matchUtils.isNameAvailable(scorePad, editTextName.getText().toString()) || editTextName.getText().toString().equalsIgnoreCase(newNonStrikerName) || editTextName.getText().toString().equalsIgnoreCase(newBowlerName)) {
                                    editTextName.setText(matchUtils.getNewName(scorePad, editTextName.getText().toString()));
                                    dialogReplacePlayer.dismiss();
                                    addNewPlayerAtStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                                } else {
                                    dialogReplacePlayer.dismiss();
                                    addNewPlayerAtStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                                }
                            } else if (radioButtonNonStriker.isChecked()) {
                                if (!matchUtils.isNameAvailable(scorePad, editTextName.getText().toString()) || editTextName.getText().toString().equalsIgnoreCase(newStrikerName) || editTextName.getText().toString().equalsIgnoreCase(newBowlerName)) {
                                    editTextName.setText(matchUtils.getNewName(scorePad, editTextName.getText().toString()));
                                    dialogReplacePlayer.dismiss();
                                    addNewPlayerAtNonStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                                } else {
                                    dialogReplacePlayer.dismiss();
                                    addNewPlayerAtNonStriker(Long.valueOf(String.valueOf(System.currentTimeMillis()).substring(9, 13)), editTextName.getText().toString());
                                }
                            }
                        }

                    } else
                        showToast("Select position to change!");
                }
            }
        });

        dialogReplacePlayer.show();

    }

    /**
     * Makes the given id and name the bowler for the next ball. It redraws the bowler row from
     * every ball of the current innings bowled under that id, so a returning bowler resumes
     * earlier figures. Example: 14 legal balls, 20 runs and 2 wickets show "2.2 | 20 | 2".
     */
    private void addNewPlayerAtBowler(Long id, String name) {
        newBowlerId = String.valueOf(id);
        newBowlerName = name;
        int bBalls = 0;
        int bRuns = 0;
        int bWickets = 0;

        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            for (Ball ball : scorePad.getBallsA()) {
                if (ball.getBowlerId().equalsIgnoreCase(newBowlerId)) {
                    bRuns += (ball.getRunExtra() + ball.getRunNormal());
                    // Wickets compare the out-by id, as text, with the bowler id.
                    bWickets += ball.getOutById().toString().equalsIgnoreCase(newBowlerId) ? 1 : 0;
                    bBalls += ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
            }
        } else {
            for (Ball ball : scorePad.getBallsB()) {
                if (ball.getBowlerId().equalsIgnoreCase(newBowlerId)) {
                    bRuns += (ball.getRunExtra() + ball.getRunNormal());
                    bWickets += ball.getOutById().toString().equalsIgnoreCase(newBowlerId) ? 1 : 0;
                    bBalls += ball.getBalltype().contains("NB") || ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
            }
        }
        textViewBowler.setText(newBowlerName);
        textViewBowlerStatus.setText(bBalls / 6 + "." + bBalls % 6 + " | " + bRuns + " | " + bWickets);
    }

    /**
     * Makes the given player the striker and redraws that row. Runs are off the bat, and balls
     * faced exclude wides.
     */
    private void addNewPlayerAtStriker(Long id, String name) {
        newStrikerId = String.valueOf(id);
        newStrikerName = name;

        int sRuns = 0;
        int sBalls = 0;

        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            for (Ball ball : scorePad.getBallsA()) {
                if (ball.getStrikerId().equalsIgnoreCase(newStrikerId)) {
                    sRuns += ball.getRunNormal();
                    sBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
            }
        } else {
            for (Ball ball : scorePad.getBallsB()) {
                if (ball.getStrikerId().equalsIgnoreCase(newStrikerId)) {
                    sRuns += ball.getRunNormal();
                    sBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
            }
        }
        textViewStriker.setText(newStrikerName);
        textViewStrikerScore.setText(sRuns + " (" + sBalls + ")");
    }

    /**
     * Same as addNewPlayerAtStriker for the non-striker end. The figures come from balls this id
     * faced as striker.
     */
    private void addNewPlayerAtNonStriker(Long id, String name) {
        newNonStrikerId = String.valueOf(id);
        newNonStrikerName = name;
        int nSRuns = 0;
        int nsBalls = 0;

        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            for (Ball ball : scorePad.getBallsA()) {
                if (ball.getStrikerId().equalsIgnoreCase(newNonStrikerId)) {
                    nSRuns += ball.getRunNormal();
                    nsBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
            }
        } else {
            for (Ball ball : scorePad.getBallsB()) {
                if (ball.getStrikerId().equalsIgnoreCase(newNonStrikerId)) {
                    nSRuns += ball.getRunNormal();
                    nsBalls += ball.getBalltype().equalsIgnoreCase("WB") ? 0 : 1;
                }
            }
        }
        textViewNonStriker.setText(newNonStrikerName);
        textViewNonStrikerScore.setText(nSRuns + " (" + nsBalls + ")");

    }

    /**
     * Edits the wide (type 1) or no-ball (type 2) run setting as "Y" or "N". OK stores it on the
     * match info, closes itself and the open extras dialog, and reopens that dialog so its labels
     * follow the new setting. It opens only from the settings icon of dialogWbNb, which must exist
     * when OK runs.
     */
    private void initWbNbSettings(int type) {
        dialogSettings = new Dialog(this);
        dialogSettings.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSettings.setCancelable(true);
        dialogSettings.setContentView(R.layout.dialog_settings_nbwb);
        dialogSettings.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textViewType = dialogSettings.findViewById(R.id.tv_type);
        TextView textViewCancel = dialogSettings.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogSettings.findViewById(R.id.tv_ok);
        ToggleButton toggle = dialogSettings.findViewById(R.id.tg_btn);

        if (type == 2) {
            textViewType.setText("No-Ball Run");
            toggle.setChecked(scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y"));
        } else {
            textViewType.setText("Wide-Ball Run");
            toggle.setChecked(scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"));
        }

        textViewCancel.setOnClickListener(view -> dialogSettings.dismiss());
        // The setting is not posted here. The next render's matchAction carries it with the score
        // pad.
        textViewOk.setOnClickListener(view -> {
            if (type == 2)
                scorePad.getMatchInfo().setNoBallRun(toggle.isChecked() ? "Y" : "N");
            else
                scorePad.getMatchInfo().setWideBallRun(toggle.isChecked() ? "Y" : "N");
            dialogSettings.dismiss();
            dialogWbNb.dismiss();
            initWbNbDialog(type);
        });

        dialogSettings.show();

    }

    /**
     * Records a wide (type 1) or a no-ball (type 2) with optional extra runs. The label shows the
     * total the ball will add, including the one-run penalty when the matching setting is "Y". For
     * a no-ball with runs, the user says whether they came off the bat, as byes or as leg byes,
     * and that choice selects the stored ball type.
     */
    private void initWbNbDialog(int type) {
        dialogWbNb = new Dialog(this);
        dialogWbNb.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWbNb.setCancelable(true);
        dialogWbNb.setContentView(R.layout.dialog_w_n);
        dialogWbNb.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText editText = dialogWbNb.findViewById(R.id.edt_runs);
        LinearLayout layoutRadio = dialogWbNb.findViewById(R.id.layout_radio);
        CheckBox checkBoxBoundary = dialogWbNb.findViewById(R.id.cb_boundary);
        TextView textViewTitle = dialogWbNb.findViewById(R.id.tv_title);
        TextView textViewType = dialogWbNb.findViewById(R.id.tv_type);
        TextView textViewRun = dialogWbNb.findViewById(R.id.tv_run);
        TextView textViewRuns = dialogWbNb.findViewById(R.id.tv_runs);
        TextView textViewCancel = dialogWbNb.findViewById(R.id.tv_cancel);
        TextView textViewOk = dialogWbNb.findViewById(R.id.tv_ok);
        ImageView imageViewSettings = dialogWbNb.findViewById(R.id.iv_settings);
        RadioButton radioButtonFromBat = dialogWbNb.findViewById(R.id.rb_from_bat);
        RadioButton radioButtonLb = dialogWbNb.findViewById(R.id.rb_lb);
        RadioButton radioButtonBye = dialogWbNb.findViewById(R.id.rb_bye);

        checkBoxBoundary.setVisibility(View.GONE);
        layoutRadio.setVisibility(View.GONE);
        checkBoxBoundary.setChecked(false);

        // The starting label, with no runs typed, is 1 under "Y" and 0 under "N".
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

        // The settings icon opens the run-setting editor for the same type, and its OK rebuilds
        // this dialog.
        imageViewSettings.setOnClickListener(view -> initWbNbSettings(type));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For a wide, the boundary box appears checked for 4 or 5 typed runs. Under "Y"
                // the total label is the typed runs plus 1, so 4 gives "= 5 Runs".
                if (type == 1) {
                    if (charSequence.toString().length() != 0 && Integer.valueOf(charSequence.toString().trim()) >= 4 && Integer.valueOf(charSequence.toString().trim()) < 6) {
                        checkBoxBoundary.setVisibility(View.VISIBLE);
                        checkBoxBoundary.setChecked(true);
                    } else {
                        checkBoxBoundary.setVisibility(View.GONE);
                        checkBoxBoundary.setChecked(false);
                    }
                    if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y")) {
                        if (charSequence.toString().trim().length() > 0)
                            textViewRuns.setText("  = " + (Integer.valueOf(charSequence.toString()) + 1) + " Runs");
                        else
                            textViewRuns.setText("  = 1 Runs");
                    } else {
                        if (charSequence.toString().trim().length() > 0)
                            textViewRuns.setText("  = " + Integer.valueOf(charSequence.toString()) + " Runs");
                        else
                            textViewRuns.setText("  = 0 Runs");
                    }
                } else {
                    // For a no-ball, any nonzero run count shows the source radios, and 4 or more
                    // also shows the boundary box checked.
                    if (charSequence.toString().trim().length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("0")) {
                        layoutRadio.setVisibility(View.VISIBLE);
                        if (Integer.valueOf(charSequence.toString().trim()) >= 4) {
                            checkBoxBoundary.setVisibility(View.VISIBLE);
                            checkBoxBoundary.setChecked(true);
                        } else {
                            checkBoxBoundary.setVisibility(View.GONE);
                            checkBoxBoundary.setChecked(false);
                        }
                    } else {
                        layoutRadio.setVisibility(View.GONE);
                        checkBoxBoundary.setVisibility(View.GONE);
                        checkBoxBoundary.setChecked(false);
                    }
                    // The total label follows the no-ball run setting in the same way as for
                    // wides.
                    if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                        if (charSequence.toString().trim().length() > 0)
                            textViewRuns.setText("  = " + (Integer.valueOf(charSequence.toString()) + 1) + " Runs");
                        else
                            textViewRuns.setText("  = 1 Runs");
                    } else {
                        if (charSequence.toString().trim().length() > 0)
                            textViewRuns.setText("  = " + Integer.valueOf(charSequence.toString()) + " Runs");
                        else
                            textViewRuns.setText("  = 0 Runs");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The source radios are handled by hand as one choice: each click unchecks the other two.
        radioButtonFromBat.setOnClickListener(view -> {
            radioButtonBye.setChecked(false);
            radioButtonLb.setChecked(false);
        });
        radioButtonBye.setOnClickListener(view -> {
            radioButtonLb.setChecked(false);
            radioButtonFromBat.setChecked(false);
        });
        radioButtonLb.setOnClickListener(view -> {
            radioButtonBye.setChecked(false);
            radioButtonFromBat.setChecked(false);
        });

        textViewCancel.setOnClickListener(view -> dialogWbNb.dismiss());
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
                // The boundary test uses extraRun, which includes the penalty. Under "Y", typed 4
                // gives 5, and with the box ticked that sets is4.
                if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y"))
                    extraRun = editText.getText().toString().length() == 0 ? 1 : Integer.valueOf(editText.getText().toString()) + 1;
                else
                    extraRun = editText.getText().toString().length() == 0 ? 0 : Integer.valueOf(editText.getText().toString());
                if (extraRun >= 4 && checkBoxBoundary.isChecked())
                    is4 = 1;
                dialogWbNb.dismiss();
                addNewBall();
            } else {
                // Runs above 0 without a chosen source are refused, and the dialog stays open.
                if (!editText.getText().toString().isEmpty() && Integer.valueOf(editText.getText().toString()) > 0 && !radioButtonBye.isChecked() && !radioButtonFromBat.isChecked() && !radioButtonLb.isChecked()) {
                    showToast("Select run scored by!");
                    return;
                }
                is4 = 0;
                is6 = 0;
                outType = "";
                outPlayerID = 0;
                outById = 0;
                outByName = "";
                // Ball type codes: NBS for runs off the bat, NBB for byes, NBL for leg byes, and
                // NBN when no source is chosen. Off the bat, the runs go to normalRun with
                // extraRun 1 under "Y" or 0 under "N". Other sources put all runs in extraRun,
                // plus 1 under "Y".
                if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                    if (radioButtonFromBat.isChecked()) {
                        ballType = "NBS";
                        normalRun = editText.getText().toString().length() == 0 ? 0 : Integer.valueOf(editText.getText().toString());
                        extraRun = 1;
                    } else {
                        if (radioButtonBye.isChecked())
                            ballType = "NBB";
                        else if (radioButtonLb.isChecked())
                            ballType = "NBL";
                        else
                            ballType = "NBN";
                        normalRun = 0;
                        extraRun = editText.getText().toString().length() == 0 ? 1 : Integer.valueOf(editText.getText().toString()) + 1;
                    }
                } else {
                    if (radioButtonFromBat.isChecked()) {
                        ballType = "NBS";
                        normalRun = editText.getText().toString().length() == 0 ? 0 : Integer.valueOf(editText.getText().toString());
                        extraRun = 0;
                    } else {
                        if (radioButtonBye.isChecked())
                            ballType = "NBB";
                        else if (radioButtonLb.isChecked())
                            ballType = "NBL";
                        else
                            ballType = "NBN";
                        normalRun = 0;
                        extraRun = editText.getText().toString().length() == 0 ? 0 : Integer.valueOf(editText.getText().toString());
                    }
                }
                // Boundary flags are decided from extraRun with the box ticked: 4 or more sets
                // is4, and 6 or more replaces it with is6.
                if (extraRun >= 4 && checkBoxBoundary.isChecked())
                    is4 = 1;
                if (extraRun >= 6 && checkBoxBoundary.isChecked()) {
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
     * Full-width menu of dismissal types. Each icon closes it and opens initNewPlayerDialog with 1
     * for bowled, 2 caught, 3 hit wicket, 4 stumped or 5 run out.
     */
    private void initOutDialog() {
        dialogOut = new Dialog(this, R.style.DialogTheme);
        dialogOut.setCancelable(true);
        dialogOut.setContentView(R.layout.dialog_out);

        ImageView imageViewBlank = dialogOut.findViewById(R.id.view_blank);
        ImageView imageViewBowled = dialogOut.findViewById(R.id.iv_bowled);
        ImageView imageViewCaught = dialogOut.findViewById(R.id.iv_caught);
        ImageView imageViewRunOut = dialogOut.findViewById(R.id.iv_run_out);
        ImageView imageViewHitWicket = dialogOut.findViewById(R.id.iv_hit_wicket);
        ImageView imageViewStumped = dialogOut.findViewById(R.id.iv_stumped);

        imageViewBlank.setOnClickListener(view -> dialogOut.dismiss());
        imageViewBowled.setOnClickListener(view -> {
            dialogOut.dismiss();
            initNewPlayerDialog(1);
        });
        imageViewCaught.setOnClickListener(view -> {
            dialogOut.dismiss();
            initNewPlayerDialog(2);
        });
        imageViewHitWicket.setOnClickListener(view -> {
            dialogOut.dismiss();
            initNewPlayerDialog(3);
        });
        imageViewStumped.setOnClickListener(view -> {
            dialogOut.dismiss();
            initNewPlayerDialog(4);
        });
        imageViewRunOut.setOnClickListener(view -> {
            dialogOut.dismiss();
            initNewPlayerDialog(5);
        });

        dialogOut.show();

    }

    /**
     * Posts the whole score pad to the score-board service. Action 0 marks the match finished
     * (status 0), shows the loader and, on a 200 reply, opens MatchInfoActivity and closes this
     * screen. Any other action marks it live (status 1) and only saves. The call is asynchronous,
     * so the score pad may change again before the reply arrives.
     */
    public void matchAction(String matchId, Integer actionType) {
        if (actionType == 0) {
            dialogLoader.show();
            // The status is written into the score pad before it is serialised below.
            scorePad.getMatchInfo().setMatchStatus(0);
        } else
            scorePad.getMatchInfo().setMatchStatus(1);
        JsonObject object = new JsonObject();

        try {
            // The body holds the stored fb id, plus the score pad serialised as a JSON string
            // inside match_data rather than as a nested object.
            object.addProperty("fb_id", sharedPrefesHelper.getFbId());
            object.addProperty("match_data", new Gson().toJson(scorePad));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("matchAction: ", object.toString());
        // A Retrofit service is created on every call. The request is queued, and on Android
        // Retrofit delivers its callbacks on the main thread.
        ApiInterface apiService = ApiClient.getRetrofit("https://cricket-api.example/aps/").create(ApiInterface.class);
        // The content type is passed as an explicit argument to updateScoreBoard.
        Call<Match> call = apiService.updateScoreBoard("application/json; charset=utf-8", object);
        call.enqueue(new Callback<Match>() {
            @Override
            public void onResponse(Call<Match> call, Response<Match> response) {
                dialogLoader.dismiss();
                // Only status 200 counts as success. Other codes and transport failures show
                // separate toasts numbered #1 and #2.
                if (response.code() == 200) {
                    try {
                        // Action 0 shows a toast, opens the match info screen and finishes. Action
                        // 1 does nothing further.
                        Log.d("matchAction", new Gson().toJson(response.body()));
                        if (actionType == 0) {
                            showToast("Match completed!");
                            startActivity(new Intent(ScoreBoardActivity.this, MatchInfoActivity.class));
                            finish();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    showToast("Score updation failed! #1");
            }

            @Override
            public void onFailure(Call<Match> call, Throwable t) {
                // A failure only informs the user. The score pad stays in memory, and the next
                // render sends it again.
                dialogLoader.dismiss();
                showToast("Score updation failed! #2");
            }
        });
    }

    /**
     * Non-cancellable transparent progress dialog shared by rendering and match completion.
     * Android requires requestWindowFeature to come before setContentView.
     */
    private void initLoader() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);

    }

    public void showLoader() {
        dialogLoader.show();
    }

    public void hideLoader() {
        dialogLoader.dismiss();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * A duration of one billion ms, about 11.5 days, with a tick every 10 s keeps the ticker
     * running for the life of the screen. onDestroy cancels it.
     */
    private void startTimer() {
        // Every 10 seconds alternate the description between current and required run rate
        countDownTimer = new CountDownTimer(1000000000, 10000) {
            @Override
            public void onTick(long l) {
                runOnUiThread(() -> {
                    try {
                        // The run rate is refreshed unless matchUtils reports the target reached.
                        // timer is flipped afterwards, so the next tick shows the other rate.
                        // Exceptions inside a tick are swallowed.
                        if (!matchUtils.isRunAchieved(scorePad))
                            calculateRunRate();
                        if (timer == 2)
                            timer = 3;
                        else
                            timer = 2;
                    } catch (Exception e) {

                    }
                });
            }

            @Override
            public void onFinish() {

            }
        };
        // Starting the timer is delayed 10 seconds after onCreate; a screen destroyed by then
        // starts none.
        new Handler().postDelayed(() -> {
            if (!isDestroyed())
                countDownTimer.start();
        }, 10000);
    }

    /**
     * Writes the run-rate line from the board text rather than the ball lists, so it must run
     * after calculateAndUpdateView has drawn the score and overs. At "0.0" overs the toss text is
     * shown. In the second innings it alternates with timer, showing the current rate when even
     * and the required rate when odd, while the first innings shows the current rate only. Any
     * parse or arithmetic exception is swallowed, leaving the previous text.
     */
    public void calculateRunRate() {
        try {
            if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
                if (!textViewBall.getText().toString().split("/")[0].substring(1).equalsIgnoreCase("0.0")) {
                    if (scorePad.getBallsB().size() != 0) {
                        if (scorePad.getBallsA().size() != 0) {
                            if (timer % 2 == 0) {
                                // Current rate is runs divided by legal balls, times 6. Example:
                                // "45/2" and "(2.3/20)" give 45 / 15 x 6 = 18.00.
                                Double runs = Double.valueOf(textViewRun.getText().toString().split("/")[0]);
                                Double ballCount = Double.valueOf((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1]));
                                Double runRate = runs / ballCount * 6;
                                textViewDescription.setText("Curr. RR - " + String.format("%.02f", runRate));
                            } else {
                                // Required rate is (runs still needed + 1) divided by balls left,
                                // times 6, where balls left are the limit x 6 minus legal balls.
                                // Example: other innings 150, score 45 after 2.3 of 20 overs gives
                                // (105 + 1) / 105 x 6 = 6.06.
                                int otherInningsRuns = 0;
                                for (Ball ball : scorePad.getBallsB()) {
                                    otherInningsRuns = otherInningsRuns + ball.getRunNormal() + ball.getRunExtra();
                                }
                                Double runs = (double) (otherInningsRuns - Integer.valueOf(textViewRun.getText().toString().split("/")[0]));
                                Double ballCount = Double.valueOf((Integer.valueOf(scorePad.getMatchInfo().getOver()) * 6) - ((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1])));
                                Double runRate = (runs + 1) / ballCount * 6;
                                textViewDescription.setText("Req. RR - " + String.format("%.02f", runRate));
                            }
                        } else {
                            // The second innings has started but has no balls yet, so the target,
                            // the other total plus one, is shown.
                            int otherInningsRuns = 0;
                            for (Ball ball : scorePad.getBallsB()) {
                                otherInningsRuns = otherInningsRuns + ball.getRunNormal() + ball.getRunExtra();
                            }
                            // Team A's name is used directly, since innings A is the one chasing
                            // here.
                            textViewDescription.setText(scorePad.getMatchInfo().getTeamA() + " needs " + (otherInningsRuns + 1) + " run(s) to win the match");
                        }
                    } else {
                        // First innings: only the current rate, since there is no target yet.
                        if (scorePad.getBallsA().size() != 0) {
                            Double runs = Double.valueOf(textViewRun.getText().toString().split("/")[0]);
                            Double ballCount = (double) ((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1]));
                            Double runRate = runs / ballCount * 6;
                            textViewDescription.setText("Curr. RR - " + String.format("%.02f", runRate));
                        } else
                            textViewDescription.setText((scorePad.getMatchInfo().getTossWon().equalsIgnoreCase("A") ? scorePad.getMatchInfo().getTeamA() : scorePad.getMatchInfo().getTeamB()) + " won the Toss and elected to " + scorePad.getMatchInfo().getTossOpted());

                    }
                } else
                    textViewDescription.setText((scorePad.getMatchInfo().getTossWon().equalsIgnoreCase("A") ? scorePad.getMatchInfo().getTeamA() : scorePad.getMatchInfo().getTeamB()) + " won the Toss and elected to " + scorePad.getMatchInfo().getTossOpted());
            } else {
                // Mirror of the innings A branch with the two lists swapped.
                if (!textViewBall.getText().toString().split("/")[0].substring(1).equalsIgnoreCase("0.0")) {
                    if (scorePad.getBallsA().size() != 0) {
                        if (scorePad.getBallsB().size() != 0) {
                            if (timer % 2 == 0) {
                                Double runs = Double.valueOf(textViewRun.getText().toString().split("/")[0]);
                                Double ballCount = Double.valueOf((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1]));
                                Double runRate = runs / ballCount * 6;
                                textViewDescription.setText("Curr. RR - " + String.format("%.02f", runRate));
                            } else {
                                int otherInningsRuns = 0;
                                for (Ball ball : scorePad.getBallsA()) {
                                    otherInningsRuns = otherInningsRuns + ball.getRunNormal() + ball.getRunExtra();
                                }
                                Double runs = (double) (otherInningsRuns - Integer.valueOf(textViewRun.getText().toString().split("/")[0]));
                                Double ballCount = Double.valueOf((Integer.valueOf(scorePad.getMatchInfo().getOver()) * 6) - ((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1])));
                                Double runRate = (runs + 1) / ballCount * 6;
                                textViewDescription.setText("Req. RR - " + String.format("%.02f", runRate));
                            }
                        } else {
                            int otherInningsRuns = 0;
                            for (Ball ball : scorePad.getBallsA()) {
                                otherInningsRuns = otherInningsRuns + ball.getRunNormal() + ball.getRunExtra();
                            }
                            textViewDescription.setText(scorePad.getMatchInfo().getTeamB() + " needs " + (otherInningsRuns + 1) + " run(s) to win the match");
                        }
                    } else {
                        if (scorePad.getBallsB().size() != 0) {
                            Double runs = Double.valueOf(textViewRun.getText().toString().split("/")[0]);
                            Double ballCount = (double) ((Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[0]) * 6) + Integer.valueOf(textViewBall.getText().toString().split("/")[0].substring(1).split("[.]")[1]));
                            Double runRate = runs / ballCount * 6;
                            textViewDescription.setText("Curr. RR - " + String.format("%.02f", runRate));
                        } else
                            textViewDescription.setText((scorePad.getMatchInfo().getTossWon().equalsIgnoreCase("A") ? scorePad.getMatchInfo().getTeamA() : scorePad.getMatchInfo().getTeamB()) + " won the Toss and elected to " + scorePad.getMatchInfo().getTossOpted());
                    }
                } else
                    textViewDescription.setText((scorePad.getMatchInfo().getTossWon().equalsIgnoreCase("A") ? scorePad.getMatchInfo().getTeamA() : scorePad.getMatchInfo().getTeamB()) + " won the Toss and elected to " + scorePad.getMatchInfo().getTossOpted());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Cancels the ticker so no tick runs against a destroyed screen. countDownTimer is set in
     * onCreate through startTimer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
