/*
 * Runs a form that creates a match in two stages, or records the toss for an existing match when
 * the static isToss flag is set before the screen is created. In normal mode the start button
 * first validates the team panel (svTeams) and swaps it for the ball panel (svBalls); a second
 * press calls addNewMatch, which posts the settings to createMatch. In toss mode the start button
 * calls matchAction, which edits the scorePad passed in the intent and posts it to
 * updateScoreBoard. The static teamA and teamB hold the chosen teams, and onResume reads them back
 * after TeamsListActivity is opened from a team logo. The ground list is fetched in the background
 * and feeds the location field's suggestions.
 */
package com.seldadex.app.ui.team.start;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.DataList;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.ScorePad;
import com.seldadex.app.model.Teams;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.match.MatchesFragment;
import com.seldadex.app.ui.main.match.SeriesFragment;
import com.seldadex.app.ui.match.adapter.BallType;
import com.seldadex.app.ui.team.teamsList.TeamsListActivity;
import com.seldadex.app.utils.CircleTransform;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for the back, date, time, start, team logo, toss and location views in one
 * onClick switch; the checkboxes, the match-type radios and the seek bar use their own lambdas set
 * in initViews.
 */
public class NewMatchActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView imageViewBack, buttonStart;
    /**
     * Public and static, so they outlive this instance; initViews replaces both with empty
     * objects, and a null getId() is what start validation treats as no team picked.
     */
    public static Teams.Msg teamA, teamB;
    private EditText textViewA, textViewB;
    private ImageView ivLabelA, ivLabelB;
    private ToggleButton toggleButtonWB, toggleButtonNB, toggleButtonG, toggleButtonR;
    private Button buttonDate, buttonTime;
    private RadioButton radioButtonA, radioButtonB, radioButtonBall, radioButtonBat, radioButtonSingle, radioButtonSeries;
    private CheckBox checkBoxSchedule, checkBoxPlayNow;
    private SeekBar seekBar;
    private Spinner spinnerBall, spinnerMatches;
    private Dialog dialogLoader;
    private SharedPrefesHelper sharedPrefesHelper;
    private AutoCompleteTextView autoCompleteTextView;
    /**
     * Stays null until getGround succeeds; a click on the location field fetches again while it is
     * null or empty.
     */
    private List<String> grounds;
    private ScrollView svBalls, svTeams;
    private LinearLayout layoutMatches;
    /**
     * Read only in initViews and onClick, so it must be set before the activity is created;
     * onBackPressed and onDestroy set it back to false so the next launch opens in normal mode.
     */
    public static boolean isToss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_match);
        // Views must exist before initOnClickListeners attaches this activity to them; initViews
        // also ends by simulating a click on play-now, which sets the initial visible layout.
        initViews();
        initOnClickListeners();
        initLoader();
        getGround();
    }

    private void initViews() {
        seekBar = findViewById(R.id.seekbar_over);
        spinnerBall = findViewById(R.id.spinner_ball);
        spinnerMatches = findViewById(R.id.spinner_matches);
        toggleButtonWB = findViewById(R.id.tg_wb);
        toggleButtonNB = findViewById(R.id.tg_nb);
        toggleButtonG = findViewById(R.id.tg_g);
        toggleButtonR = findViewById(R.id.tg_r);
        radioButtonA = findViewById(R.id.rb_team_a);
        radioButtonB = findViewById(R.id.rb_team_b);
        radioButtonBall = findViewById(R.id.rb_ball);
        radioButtonBat = findViewById(R.id.rb_bat);
        radioButtonSingle = findViewById(R.id.rb_single);
        radioButtonSeries = findViewById(R.id.rb_series);
        textViewA = findViewById(R.id.tv_team_a);
        textViewB = findViewById(R.id.tv_team_b);
        checkBoxSchedule = findViewById(R.id.cb_schedule);
        checkBoxPlayNow = findViewById(R.id.cb_play);
        ivLabelA = findViewById(R.id.iv_team_a);
        ivLabelB = findViewById(R.id.iv_team_b);
        buttonDate = findViewById(R.id.btn_date);
        buttonTime = findViewById(R.id.btn_time);
        autoCompleteTextView = findViewById(R.id.edt_location);
        imageViewBack = findViewById(R.id.iv_back);
        buttonStart = findViewById(R.id.btn_start_match);
        svTeams = findViewById(R.id.sv_team);
        svBalls = findViewById(R.id.sv_ball);
        layoutMatches = findViewById(R.id.layout_matches);
        textViewA.setSelected(true);
        textViewB.setSelected(true);

        sharedPrefesHelper = new SharedPrefesHelper(this);
        // Fresh objects on every creation, so a team picked in an earlier visit does not carry
        // over, and onResume leaves the labels alone until a real team with an id is stored.
        teamA = new Teams.Msg();
        teamB = new Teams.Msg();

        Glide.with(this).load("***")
                .transform(new CircleTransform(this)).into(ivLabelA);
        Glide.with(this).load("***")
                .transform(new CircleTransform(this)).into(ivLabelB);

        // Schedule and play-now act as a pair of exclusive options: the click forces this box
        // checked, so clicking it again cannot clear both. The toss choices are cleared so that no
        // toss from an earlier play-now choice leaks into the request.
        checkBoxSchedule.setOnClickListener(view -> {
            checkBoxSchedule.setChecked(true);
            checkBoxPlayNow.setChecked(false);
            findViewById(R.id.layout_toss).setVisibility(View.GONE);
            findViewById(R.id.layout_time).setVisibility(View.VISIBLE);
            radioButtonA.setChecked(false);
            radioButtonB.setChecked(false);
            radioButtonBall.setChecked(false);
            radioButtonBat.setChecked(false);
        });

        // Shows the toss section but hides the opted section, which reappears only when a toss
        // winner radio is clicked, and clears the four toss radios so the choice starts empty.
        checkBoxPlayNow.setOnClickListener(view -> {
            checkBoxPlayNow.setChecked(true);
            checkBoxSchedule.setChecked(false);
            findViewById(R.id.layout_toss).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_time).setVisibility(View.GONE);
            findViewById(R.id.layout_opted).setVisibility(View.GONE);
            radioButtonA.setChecked(false);
            radioButtonB.setChecked(false);
            radioButtonBall.setChecked(false);
            radioButtonBat.setChecked(false);
        });

        // Single and series radios keep each other exclusive by hand. Resetting the spinner to
        // position 0 means a series defaults to two matches, since addNewMatch sends position + 2.
        radioButtonSingle.setOnClickListener(view -> {
            layoutMatches.setVisibility(View.GONE);
            spinnerMatches.setSelection(0);
            radioButtonSeries.setChecked(false);
        });

        radioButtonSeries.setOnClickListener(view -> {
            layoutMatches.setVisibility(View.VISIBLE);
            spinnerMatches.setSelection(0);
            radioButtonSingle.setChecked(false);
        });

        // Each over takes two seek bar steps with integer division: progress 7 shows 3 overs and
        // progress 1 shows 0. The same progress / 2 is checked on start and sent as "over".
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((TextView) findViewById(R.id.tv_overs))
                        .setText("Number Of Overs: " + progress / 2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // addNewMatch sends "T" for position 0 of this spinner and "L" for any other position.
        spinnerBall.setAdapter(new BallType(this));

        // Toss mode hides the team pickers, time, location, match type and overs, and reads the
        // match from the "scorePad" extra. If the extra is missing, Gson returns null and the
        // getMatchInfo call throws into the empty catch, as does an empty team name at
        // substring(0, 1); the labels then keep their layout text.
        if (isToss) {
            findViewById(R.id.layout_1).setVisibility(View.INVISIBLE);
            findViewById(R.id.layout_2).setVisibility(View.INVISIBLE);
            findViewById(R.id.layout_time).setVisibility(View.GONE);
            findViewById(R.id.layout_location).setVisibility(View.GONE);
            findViewById(R.id.layout_toss).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_opted).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_type).setVisibility(View.GONE);
            findViewById(R.id.tv_overs).setVisibility(View.GONE);
            layoutMatches.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_title)).setText("TOSS");

            ScorePad scorePad = new Gson().fromJson(getIntent().getStringExtra("scorePad"), ScorePad.class);

            try {
                ((TextView) findViewById(R.id.tv_label_a)).setText(scorePad.getMatchInfo().getTeamA().substring(0, 1));
                ((TextView) findViewById(R.id.tv_label_b)).setText(scorePad.getMatchInfo().getTeamB().substring(0, 1));
                textViewA.setText(scorePad.getMatchInfo().getTeamA());
                textViewB.setText(scorePad.getMatchInfo().getTeamB());
            } catch (Exception e) {
            }
        }

        // Runs the play-now listener, so every launch starts in play-now mode. In toss mode this
        // also hides layout_opted again after it was made visible above, so the opted section
        // shows only once a toss winner is chosen.
        checkBoxPlayNow.performClick();
    }

    private void initOnClickListeners() {
        imageViewBack.setOnClickListener(this);
        buttonDate.setOnClickListener(this);
        buttonTime.setOnClickListener(this);
        buttonStart.setOnClickListener(this);
        ivLabelA.setOnClickListener(this);
        ivLabelB.setOnClickListener(this);
        radioButtonA.setOnClickListener(this);
        radioButtonB.setOnClickListener(this);
        radioButtonBall.setOnClickListener(this);
        radioButtonBat.setOnClickListener(this);
        autoCompleteTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case handles one view id; cases end with break, while the time case returns early
        // when no date has been picked.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The minimum date is the current instant, so earlier days cannot be chosen.
            // monthOfYear is zero based, so month index 2 on day 5 becomes "05/03/" plus the year,
            // and index 9 becomes "10" with no padding; this dd/MM/yyyy text is what the time
            // check compares against.
            case R.id.btn_date: {
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        (view1, year, monthOfYear, dayOfMonth) -> {
                            String day = dayOfMonth < 10 ? "0" : "";
                            String month = monthOfYear >= 9 ? "" : "0";
                            buttonDate.setText(day + dayOfMonth + "/" + month + (monthOfYear + 1) + "/" + year);
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                datePickerDialog.show();
                break;
            }
            case R.id.btn_time: {
                // The past-time check below needs the picked date, so time picking is refused
                // while the date button still shows its initial "Select Date" text.
                if (buttonDate.getText().toString().equalsIgnoreCase("Select Date")) {
                    showToast("Please select Date first!");
                    return;
                }
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                        (view1, hourOfDay, minute) -> {
                            // Converts the 24-hour value to 12-hour text: 0 gives "12 AM", 7 gives
                            // "07 AM", 12 gives "12 PM", and 15 gives "3 PM", which the padding at
                            // the end turns into "03".
                            String hour, ampm;
                            if (String.valueOf(hourOfDay).length() == 1) {

                                if (hourOfDay == 0) {
                                    hour = "12";
                                } else {
                                    hour = "0" + hourOfDay;
                                }
                                ampm = " AM";
                            } else {
                                if (hourOfDay < 12) {
                                    hour = "" + hourOfDay;
                                    ampm = " AM";
                                } else {
                                    if (hourOfDay == 12)
                                        hour = "" + hourOfDay;
                                    else
                                        hour = "" + (hourOfDay - 12);

                                    ampm = " PM";
                                }
                            }

                            // Builds a Calendar for the current moment so that today's date and
                            // clock time can be formatted in the same patterns the picker results
                            // use.
                            String str = String.valueOf(System.currentTimeMillis());
                            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat formatter1 = new SimpleDateFormat("HH:mm");
                            Calendar cal = Calendar.getInstance();
                            cal.setTimeInMillis(Long.parseLong(str));

                            // On today's date the picked time must be later than the current time
                            if ((formatter.format(cal.getTime())).equalsIgnoreCase(buttonDate.getText().toString())
                                    && Integer.valueOf((formatter1.format(cal.getTime())).split(":")[0]) * 60
                                    + Integer.valueOf((formatter1.format(cal.getTime())).split(":")[1])
                                    >= hourOfDay * 60 + minute) {
                                showToast("Time should be greater!");
                                // Reopens the picker right away; the date guard passes because a
                                // date is already set.
                                buttonTime.performClick();
                                return;
                            }
                            // Pads single-digit hours and minutes, so 15:05 is shown as "03:05
                            // PM".
                            buttonTime.setText((hour.length() == 1 ? "0" + hour : hour) + ":" +
                                    (String.valueOf(minute).length() == 1 ? "0" + minute : minute) + ampm);
                        }, mHour, mMinute, false);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                break;
            }
            // The R and G toggles clear each other; tg_wb and tg_nb are independent and are read
            // only in addNewMatch.
            case R.id.tg_r:
                toggleButtonG.setChecked(false);
                break;
            case R.id.tg_g:
                toggleButtonR.setChecked(false);
                break;
            // Choosing a toss winner clears the other team and reveals the opted section hidden by
            // the play-now listener.
            case R.id.rb_team_a:
                radioButtonB.setChecked(false);
                findViewById(R.id.layout_opted).setVisibility(View.VISIBLE);
                break;
            case R.id.rb_team_b:
                radioButtonA.setChecked(false);
                findViewById(R.id.layout_opted).setVisibility(View.VISIBLE);
                break;
            case R.id.rb_ball:
                radioButtonBat.setChecked(false);
                break;
            case R.id.rb_bat:
                radioButtonBall.setChecked(false);
                break;
            case R.id.btn_start_match:
                // Toss mode needs both a winner and a choice before matchAction runs, since
                // matchAction treats an unchecked team A as B and an unchecked ball as bat.
                if (isToss) {
                    if (!radioButtonA.isChecked() && !radioButtonB.isChecked()) {
                        showToast("Select Toss won by Team?");
                        break;
                    }
                    if (!radioButtonBall.isChecked() && !radioButtonBat.isChecked()) {
                        showToast("Select Opted To?");
                        break;
                    }
                    matchAction();
                } else {
                    // The first press validates the team panel and swaps to the ball panel; a
                    // later press, with the team panel hidden, creates the match. onBackPressed
                    // swaps the panels back.
                    if (svTeams.getVisibility() == View.VISIBLE) {

                        if (teamA.getId() == null) {
                            showToast("Select Team A");
                            break;
                        }
                        if (teamB.getId() == null) {
                            showToast("Select Team B");
                            break;
                        }
                        // Uses the same halving as the label, so seek bar progress 0 or 1 means
                        // zero overs and is refused.
                        if (seekBar.getProgress() / 2 == 0) {
                            showToast("Invalid number of Overs!");
                            break;
                        }
                        // A scheduled match needs only a date; the time is optional and the toss
                        // checks are skipped.
                        if (checkBoxSchedule.isChecked()) {
                            if (buttonDate.getText().toString().equalsIgnoreCase("Select Date")) {
                                showToast("Select Date!");
                                break;
                            }
                            svTeams.setVisibility(View.GONE);
                            svBalls.setVisibility(View.VISIBLE);
                            break;
                        }

                        if (!radioButtonA.isChecked() && !radioButtonB.isChecked()) {
                            showToast("Select Toss won by Team?");
                            break;
                        }

                        if (!radioButtonBall.isChecked() && !radioButtonBat.isChecked()) {
                            showToast("Select Opted To?");
                            break;
                        }

                        svTeams.setVisibility(View.GONE);
                        svBalls.setVisibility(View.VISIBLE);
                    } else {
                        addNewMatch();
                    }
                }
                break;
            // Shows whatever suggestions are loaded and, if none arrived, fetches the grounds
            // again for a later tap.
            case R.id.edt_location:
                autoCompleteTextView.showDropDown();
                if (grounds == null || grounds.size() == 0)
                    getGround();
                break;
            case R.id.iv_team_a:
                // Team pickers are disabled in toss mode because the teams come from the scorePad;
                // the "for" extra tells the list screen which slot is being filled.
                if (!isToss)
                    startActivity(new Intent(this, TeamsListActivity.class).putExtra("for", "teamA"));
                break;
            case R.id.iv_team_b:
                if (!isToss)
                    startActivity(new Intent(this, TeamsListActivity.class).putExtra("for", "teamB"));
                break;
        }
    }


    /**
     * Parses the "scorePad" intent extra again, records the toss result and sets match status 1,
     * then posts it to the score board. On a 200 response, the locally edited scorePad is opened,
     * not the response body. Any other status dismisses the loader and shows a message.
     */
    public void matchAction() {
        dialogLoader.show();
        final ScorePad scorePad = new Gson().fromJson(getIntent().getStringExtra("scorePad"), ScorePad.class);
        // Relies on the validation in onClick: one team and one choice are checked, so the else
        // branches stand for team B and bat.
        scorePad.getMatchInfo().setTossWon(radioButtonA.isChecked() ? "A" : "B");
        scorePad.getMatchInfo().setTossOpted(radioButtonBall.isChecked() ? "Ball" : "Bat");
        scorePad.getMatchInfo().setMatchStatus(1);

        // Sets which team bats first from the toss: A won and batted gives A, A won and bowled
        // gives B, B won and batted gives B, and B won and bowled gives A. addNewMatch applies the
        // same rule.
        if (radioButtonA.isChecked()) {
            if (radioButtonBat.isChecked()) {
                scorePad.getMatchInfo().setInningId("A");
            } else {
                scorePad.getMatchInfo().setInningId("B");
            }
        } else {
            if (radioButtonBat.isChecked()) {
                scorePad.getMatchInfo().setInningId("B");
            } else {
                scorePad.getMatchInfo().setInningId("A");
            }
        }

        JsonObject object = new JsonObject();
        try {
            object.addProperty("fb_id", sharedPrefesHelper.getFbId());
            // The whole edited scorePad is sent as one JSON string inside the match_data field,
            // not as a nested object.
            object.addProperty("match_data", new Gson().toJson(scorePad));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiInterface apiInterface = ApiClient.getRetrofit("https://api.scores.example/aps/").create(ApiInterface.class);
        Call<Match> call = apiInterface.updateScoreBoard("application/json; charset=utf-8", object);
        call.enqueue(new Callback<Match>() {
            @Override
            public void onResponse(Call<Match> call, Response<Match> response) {
                dialogLoader.dismiss();
                if (response.code() == 200) {
                    try {
                        Log.d("matchAction", new Gson().toJson(response.body()));
                        startActivity(new Intent(NewMatchActivity.this, ScoreBoardTeamActivity.class)
                                .putExtra("scorePad", new Gson().toJson(scorePad)));
                        // Static flags on the two fragments are set just before finish so they can
                        // see that a match was added.
                        MatchesFragment.isFromAddMatch = true;
                        SeriesFragment.isFromAddMatch = true;
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("Failed to start match! Try again");
                }
            }

            @Override
            public void onFailure(Call<Match> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to start match! Try again");
            }
        });
    }

    private void addNewMatch() {
        dialogLoader.show();
        JsonObject object = new JsonObject();
        object.addProperty("fb_id", sharedPrefesHelper.getFbId());
        // Toss fields are sent as empty strings for a scheduled match, so the keys are always
        // present.
        if (checkBoxPlayNow.isChecked()) {
            object.addProperty("tossWon", radioButtonA.isChecked() ? "A" : "B");
            object.addProperty("tossOpted", radioButtonBall.isChecked() ? "Ball" : "Bat");
        } else {
            object.addProperty("tossWon", "");
            object.addProperty("tossOpted", "");
        }
        // Overs use the same progress / 2 as the label and the validation, e.g. progress 40 sends
        // 20.
        object.addProperty("over", seekBar.getProgress() / 2);
        object.addProperty("wideBallRun", toggleButtonWB.isChecked() ? "Y" : "N");
        object.addProperty("noBallRun", toggleButtonNB.isChecked() ? "Y" : "N");
        object.addProperty("groundName", autoCompleteTextView.getText().toString());
        object.addProperty("teamA", teamA.getId());
        object.addProperty("teamB", teamB.getId());
        object.addProperty("ballType", spinnerBall.getSelectedItemPosition() == 0 ? "T" : "L");

        // matchDate, and the time once one is picked, are only sent for a scheduled match.
        if (checkBoxSchedule.isChecked()) {
            object.addProperty("matchDate", buttonDate.getText().toString());
            // "Time" is taken as the time button's unpicked text, so matchTime is left out until a
            // time is chosen.
            if (!buttonTime.getText().toString().equalsIgnoreCase("Time"))
                object.addProperty("matchTime", buttonTime.getText().toString());
        }

        if (checkBoxPlayNow.isChecked()) {
            // JsonElement.toString returns the JSON form with quotes, such as "\"A\"", which is
            // why contains is used instead of an equality test on the raw value.
            if (object.get("tossWon").toString().contains("A")) {
                if (object.get("tossOpted").toString().contains("Bat")) {
                    object.addProperty("inningId", "A");
                } else {
                    object.addProperty("inningId", "B");
                }
            } else {
                if (object.get("tossOpted").toString().contains("Bat")) {
                    object.addProperty("inningId", "B");
                } else {
                    object.addProperty("inningId", "A");
                }
            }
        }
        // A series is sent as "TC" with numOfMatches of spinner position + 2, so position 0 sends
        // 2 and position 3 sends 5; single matches send "TS" and no count.
        if (radioButtonSingle.isChecked()) {
            object.addProperty("matchType", "TS");
        } else {
            object.addProperty("matchType", "TC");
            object.addProperty("numOfMatches", Integer.valueOf(spinnerMatches.getSelectedItemPosition() + 2));
        }

        Call<ResponseBody> call = ApiClient.getRetrofit("https://api.scores.example/aps/").create(ApiInterface.class)
                .createMatch("application/json; charset=utf-8", object);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Skips all view work if the activity was destroyed while the request ran; in
                    // that case the loader is not dismissed because its window is already gone.
                    if (!isDestroyed()) {
                        dialogLoader.dismiss();
                        // The body is parsed only after the status check. An unparsable success
                        // body throws into the catch, which leaves the loader dismissed and shows
                        // no message.
                        if (response.code() == 200) {
                            // The body can be read only once, so it is parsed into Match here and
                            // used straight away; a play-now match opens the score board with the
                            // scorePad from the server.
                            Match match = new Gson().fromJson(response.body().string(), Match.class);
                            if(checkBoxPlayNow.isChecked()){
                                startActivity(new Intent(NewMatchActivity.this, ScoreBoardTeamActivity.class)
                                        .putExtra("scorePad", new Gson().toJson(match.getScorePad())));
                            }else {
                                showToast("Match has been Scheduled!");
                                // Only scheduled matches set this flag on MainActivity; both
                                // branches then set the fragment flags and close this screen.
                                MainActivity.isMatchCreated = true;
                            }
                            MatchesFragment.isFromAddMatch = true;
                            SeriesFragment.isFromAddMatch = true;
                            finish();
                        } else {
                            showToast("Something went wrong! Try again");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialogLoader.dismiss();
                showToast("Failed to create match! Try Again");
            }
        });
    }

    /**
     * Loads the ground names for the location suggestions. It needs both an HTTP 200 and a body
     * code of "200"; any other result, a thrown exception or a network failure is silent and
     * leaves grounds as it was.
     */
    private void getGround() {
        ApiInterface apiInterface = ApiClient.getRetrofit("https://api.scores.example/aps/").create(ApiInterface.class);
        Call<DataList> call = apiInterface.getGrounds("application/json; charset=utf-8");
        call.enqueue(new Callback<DataList>() {
            @Override
            public void onResponse(Call<DataList> call, Response<DataList> response) {
                try {
                    if (!isDestroyed())
                        if (response.code() == 200 && response.body().getCode().equalsIgnoreCase("200")) {
                            // A new list each time, so a repeated fetch replaces the old
                            // suggestions instead of adding to them.
                            grounds = new ArrayList<>();
                            grounds.addAll(response.body().getMsg());
                            ArrayAdapter arrayAdapter = new ArrayAdapter(NewMatchActivity.this,
                                    android.R.layout.simple_list_item_1, grounds);
                            autoCompleteTextView.setAdapter(arrayAdapter);
                        }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DataList> call, Throwable t) {

            }
        });
    }

    /**
     * The loader cannot be cancelled by the user, so only the dismiss calls in the network
     * callbacks close it. requestWindowFeature runs before setContentView, as Android requires.
     */
    private void initLoader() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // From the ball panel, back returns to the team panel instead of leaving. Clicking single
        // there hides the match-count row and resets the spinner.
        if (svTeams.getVisibility() == View.VISIBLE)
            super.onBackPressed();
        else {
            svTeams.setVisibility(View.VISIBLE);
            svBalls.setVisibility(View.GONE);
            radioButtonSingle.performClick();
        }
        // Cleared on every back press, even when only the panels are swapped, so a later start
        // press in this screen follows the normal flow.
        isToss = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isToss = false;
    }

    /**
     * Runs after returning from TeamsListActivity and shows the stored teams' logos and names.
     * Each step has its own catch, so a missing logo or empty name does not stop the rest.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            Glide.with(this).load(teamA.getTeamLogo()).transform(new CircleTransform(this)).into(ivLabelA);
        } catch (Exception ignored) {
        }

        try {
            // Names are applied only once a team with an id is stored, so the names read from the
            // scorePad in toss mode are not overwritten by the empty objects.
            if (teamA.getId() != null) {
                textViewA.setText(teamA.getTeamName());
                radioButtonA.setText(teamA.getTeamName());
                ((TextView) findViewById(R.id.tv_label_a)).setText(teamA.getTeamName().substring(0, 1));
            }
        } catch (Exception e) {
        }

        try {
            Glide.with(this).load(teamB.getTeamLogo()).transform(new CircleTransform(this)).into(ivLabelB);
        } catch (Exception ignored) {
        }

        try {
            if (teamB.getId() != null) {
                textViewB.setText(teamB.getTeamName());
                radioButtonB.setText(teamB.getTeamName());
                ((TextView) findViewById(R.id.tv_label_b)).setText(teamB.getTeamName().substring(0, 1));
            }
        } catch (Exception e) {
        }
    }
}
