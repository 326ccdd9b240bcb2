/*
 * Builds a new cricket match from a two-page form and posts it to the server, or, when the static
 * isToss flag is set, records the toss for a match passed in as a scorePad JSON extra. onCreate
 * looks up the views, wires listeners and loads ground names for the location field. The start
 * button first validates the team page and swaps to the ball page, then a second press calls
 * addNewMatch. In toss mode that same button calls matchAction instead. Both paths show the shared
 * loader dialog, call the API through Retrofit and, on success, set static flags on the match
 * fragments and finish, sometimes opening ScoreBoardActivity first.
 */
package com.seldadex.app.ui.match;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.DataList;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.ScorePad;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.match.MatchesFragment;
import com.seldadex.app.ui.main.match.SeriesFragment;
import com.seldadex.app.ui.match.adapter.BallType;
import com.seldadex.app.utils.FileUtils;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMatchActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it is set before this activity starts and read in onCreate; onBackPressed and
     * onDestroy reset it to false so the next launch opens in create mode.
     */
    public static boolean isToss;
    private SharedPrefesHelper sharedPrefesHelper;
    private RadioGroup tossWonRadiogroup, optedForRadiogroup;
    private ImageView buttonStart;
    private SeekBar seekBar;
    private Button buttonDate, buttonTime;
    private ScrollView svTeams, svBalls;
    private ToggleButton toggleButtonWB, toggleButtonNB;
    private AutoCompleteTextView autoCompleteTextView;
    private CheckBox checkBoxSchedule, checkBoxPlayNow;
    private ImageView imageViewBack;
    private Spinner spinnerBall, spinnerMatches;
    private RadioButton radioButtonA, radioButtonB, radioButtonBall, radioButtonBat, radioButtonSingle, radioButtonSeries;
    /**
     * dialogLoader is built once in initLoader and shared by every network call; dialogRename is
     * replaced with a new Dialog on each initTeamDialog call.
     */
    private Dialog dialogLoader, dialogRename;
    private TextView editTextTeamA, editTextTeamB, textViewA, textViewB;
    private LinearLayout layoutMatches;
    /**
     * Stays null until getGround succeeds; the location click retries the load while it is null or
     * empty.
     */
    private List<String> grounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_match);
        // Views must be looked up before listeners are attached, and the loader must exist before
        // any call could show it.
        initViews();
        initOnClickListeners();
        initLoader();
        getGround();
    }

    private void initViews() {
        tossWonRadiogroup = findViewById(R.id.toss_won_radiogroup);
        optedForRadiogroup = findViewById(R.id.opted_for_radiogroup);
        seekBar = findViewById(R.id.seekbar_over);
        spinnerBall = findViewById(R.id.spinner_ball);
        spinnerMatches = findViewById(R.id.spinner_matches);
        toggleButtonWB = findViewById(R.id.tg_wb);
        toggleButtonNB = findViewById(R.id.tg_nb);
        editTextTeamA = findViewById(R.id.edt_team_a);
        editTextTeamB = findViewById(R.id.edt_team_b);
        radioButtonA = findViewById(R.id.rb_team_a);
        radioButtonB = findViewById(R.id.rb_team_b);
        radioButtonBall = findViewById(R.id.rb_ball);
        radioButtonBat = findViewById(R.id.rb_bat);
        radioButtonSingle = findViewById(R.id.rb_single);
        radioButtonSeries = findViewById(R.id.rb_series);
        checkBoxSchedule = findViewById(R.id.cb_schedule);
        checkBoxPlayNow = findViewById(R.id.cb_play);
        textViewA = findViewById(R.id.tv_team_a);
        textViewB = findViewById(R.id.tv_team_b);
        buttonDate = findViewById(R.id.btn_date);
        buttonTime = findViewById(R.id.btn_time);
        autoCompleteTextView = findViewById(R.id.edt_location);
        imageViewBack = findViewById(R.id.iv_back);
        buttonStart = findViewById(R.id.btn_start_match);
        svTeams = findViewById(R.id.sv_team);
        svBalls = findViewById(R.id.sv_ball);
        layoutMatches = findViewById(R.id.layout_matches);
        sharedPrefesHelper = new SharedPrefesHelper(this);
        // addNewMatch maps position 0 of this spinner to ball type "T" and any other position to
        // "L".
        spinnerBall.setAdapter(new BallType(this));
    }

    private void initOnClickListeners() {
        imageViewBack.setOnClickListener(this);
        buttonDate.setOnClickListener(this);
        buttonTime.setOnClickListener(this);
        buttonStart.setOnClickListener(this);
        radioButtonA.setOnClickListener(this);
        radioButtonB.setOnClickListener(this);
        radioButtonBall.setOnClickListener(this);
        radioButtonBat.setOnClickListener(this);
        autoCompleteTextView.setOnClickListener(this);
        editTextTeamB.setOnClickListener(this);
        editTextTeamA.setOnClickListener(this);
        textViewA.setOnClickListener(this);
        textViewB.setOnClickListener(this);

        // Single and Series act as a pair: each one unchecks the other and resets the match-count
        // spinner to position 0, which addNewMatch sends as 2 matches.
        radioButtonSingle.setOnClickListener(v -> {
            layoutMatches.setVisibility(View.GONE);
            spinnerMatches.setSelection(0);
            radioButtonSeries.setChecked(false);
        });

        radioButtonSeries.setOnClickListener(v -> {
            layoutMatches.setVisibility(View.VISIBLE);
            spinnerMatches.setSelection(0);
            radioButtonSingle.setChecked(false);
        });

        // The schedule and play-now boxes behave like radio buttons: clicking either one re-checks
        // itself, so one of them stays checked, and both clear any toss choice already made.
        checkBoxSchedule.setOnClickListener(v -> {
            checkBoxSchedule.setChecked(true);
            checkBoxPlayNow.setChecked(false);
            findViewById(R.id.layout_toss).setVisibility(View.GONE);
            findViewById(R.id.layout_time).setVisibility(View.VISIBLE);
            radioButtonA.setChecked(false);
            radioButtonB.setChecked(false);
            radioButtonBall.setChecked(false);
            radioButtonBat.setChecked(false);
        });

        // Play now shows the toss section, hides the date/time section and hides the opted-for row
        // until a team is picked as toss winner.
        checkBoxPlayNow.setOnClickListener(v -> {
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

        // Mirrors the team name into the toss radio button label and falls back to "Team A" when
        // the field is emptied; the Team B watcher below does the same.
        editTextTeamA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    radioButtonA.setText(s);
                } else {
                    radioButtonA.setText("Team A");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The bar moves in half-over steps, so progress is halved with integer division: progress
        // 7 shows 3 overs, and progress 0 or 1 shows 0.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((TextView) findViewById(R.id.tv_overs)).setText("Number Of Overs: " + (progress / 2));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        editTextTeamB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    radioButtonB.setText(s);
                } else {
                    radioButtonB.setText("Team B");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Toss mode hides the team, type and overs controls and shows only the toss and opted-for
        // sections.
        if (isToss) {
            findViewById(R.id.layout_1).setVisibility(View.INVISIBLE);
            findViewById(R.id.layout_2).setVisibility(View.INVISIBLE);
            findViewById(R.id.layout_time).setVisibility(View.GONE);
            findViewById(R.id.layout_toss).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_opted).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_type).setVisibility(View.GONE);
            findViewById(R.id.tv_overs).setVisibility(View.GONE);
            layoutMatches.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_title)).setText("TOSS");

            // The team names are filled from the passed match, and the text watchers copy them
            // into the radio labels. A missing extra or an empty team name throws, and the
            // exception is swallowed, leaving the defaults.
            ScorePad scorePad = new Gson().fromJson(getIntent().getStringExtra("scorePad"), ScorePad.class);
            try {
                ((TextView) findViewById(R.id.edt_team_a)).setText(FileUtils.toTitleCase(scorePad.getMatchInfo().getTeamA()));
                ((TextView) findViewById(R.id.edt_team_b)).setText(FileUtils.toTitleCase(scorePad.getMatchInfo().getTeamB()));
                // Initial letter of each team for the round badges, taken before title-casing.
                textViewA.setText(scorePad.getMatchInfo().getTeamA().substring(0, 1));
                textViewB.setText(scorePad.getMatchInfo().getTeamB().substring(0, 1));
            } catch (Exception ignored) {
            }
        }

        // Runs last so play-now is the starting mode. In toss mode this hides the opted-for row
        // shown above until a team is picked.
        checkBoxPlayNow.performClick();
    }

    @Override
    public void onClick(View v) {
        // Handles every view registered with this in initOnClickListeners.
        switch (v.getId()) {
            case R.id.btn_date:
                Calendar mcurrentDate = Calendar.getInstance();
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mYear = mcurrentDate.get(Calendar.YEAR);

                // Writes the picked date as dd/MM/yyyy, the same pattern the time check and
                // addNewMatch compare against or send; 5 March 2025 becomes "05/03/2025".
                DatePickerDialog mDatePicker = new DatePickerDialog(this, (datepicker, selectedyear, selectedmonth, selectedday) -> {
                    String d = "";
                    String m = "";
                    if (selectedday < 10) d = "0";
                    // The picker month is zero-based, so index 9 and up (October onward) already
                    // has two digits once 1 is added.
                    if (selectedmonth >= 9) m = "";
                    else m = "0";

                    buttonDate.setText(d + selectedday + "/" + m + (selectedmonth + 1) + "/" + selectedyear);

                }, mYear, mMonth, mDay);
                // Today is the earliest selectable date, so a scheduled match cannot be set in the
                // past.
                mDatePicker.getDatePicker().setMinDate(mcurrentDate.getTimeInMillis());
                mDatePicker.show();
                break;

            case R.id.btn_time:
                // The time check below needs a date to compare with, so the date must be picked
                // first.
                if (buttonDate.getText().toString().equalsIgnoreCase("Select Date")) {
                    showToast("Please select Date first!");
                    return;
                }
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                // Opens at the current time in 12-hour mode (the last argument false).
                TimePickerDialog mTimePicker = new TimePickerDialog(this, (timePicker, selectedHour, selectedMinute) -> {
                    String am_pm = " AM";
                    String hourText;

                    // Convert the 24-hour value to a 12-hour label
                    if (String.valueOf(selectedHour).length() == 1) {
                        // Midnight is labelled 12 AM rather than 0.
                        if (selectedHour == 0) {
                            hourText = "12";
                        } else {
                            hourText = "0" + selectedHour;
                        }
                    } else if (selectedHour < 12) {
                        hourText = "" + selectedHour;
                    } else {
                        // Noon stays 12 PM; 13 to 23 drop by 12, so 14 becomes "2" and is padded
                        // to "02 PM" below.
                        if (selectedHour == 12) {
                            hourText = "" + selectedHour;
                        } else {
                            hourText = "" + (selectedHour - 12);
                        }
                        am_pm = " PM";
                    }

                    // Today's date and time are formatted with the same patterns as the date
                    // button so they can be compared as strings.
                    String millis = String.valueOf(System.currentTimeMillis());
                    DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                    DateFormat format1 = new SimpleDateFormat("HH:mm");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(Long.parseLong(millis));
                    if (format.format(calendar.getTime()).equalsIgnoreCase(buttonDate.getText().toString())) {
                        // Both times become minutes since midnight: 18:40 is 1120, and a pick of
                        // 18:30 (1110) is rejected.
                        int currentHour = Integer.valueOf(format1.format(calendar.getTime()).split(":")[0]);
                        int currentMinute = Integer.valueOf(format1.format(calendar.getTime()).split(":")[1]);
                        // On today's date the chosen time must be later than now
                        if (currentHour * 60 + currentMinute >= selectedHour * 60 + selectedMinute) {
                            showToast("Time should be greater!");
                            // Reopens the time picker right away so the user can pick again.
                            buttonTime.performClick();
                            return;
                        }
                    }

                    // Pads hour and minute to two digits: 9:05 becomes "09:05 AM" and 0:30 becomes
                    // "12:30 AM".
                    buttonTime.setText((hourText.length() == 1 ? "0" + hourText : hourText) + ":" + (String.valueOf(selectedMinute).length() == 1 ? "0" + selectedMinute : selectedMinute) + am_pm);

                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
                break;

            case R.id.btn_start_match:
                // In toss mode there is only one page, so both toss choices are required before
                // the match is started.
                if (isToss) {
                    if (!radioButtonA.isChecked() && !radioButtonB.isChecked()) {
                        showToast("Select Toss won by Team?");
                        return;
                    }
                    if (!radioButtonBall.isChecked() && !radioButtonBat.isChecked()) {
                        showToast("Select Opted To?");
                        return;
                    }
                    matchAction();
                } else {
                    // The team page is visible on the first press; after its checks pass it is
                    // swapped for the ball page, and a press on that page submits.
                    if (svTeams.getVisibility() == View.VISIBLE) {
                        // Progress that gives zero overs is rejected.
                        if (seekBar.getProgress() / 2 == 0) {
                            showToast("Invalid number of Overs!");
                            return;
                        }
                        // A scheduled match needs a date but no toss; the time is optional.
                        if (checkBoxSchedule.isChecked()) {
                            if (buttonDate.getText().toString().equalsIgnoreCase("Select Date")) {
                                showToast("Select Date!");
                                return;
                            }
                            svTeams.setVisibility(View.GONE);
                            svBalls.setVisibility(View.VISIBLE);
                        } else {
                            // Play-now needs both the toss winner and the opted-for choice.
                            if (!radioButtonA.isChecked() && !radioButtonB.isChecked()) {
                                showToast("Select Toss won by Team?");
                                return;
                            }
                            if (!radioButtonBall.isChecked() && !radioButtonBat.isChecked()) {
                                showToast("Select Opted To?");
                                return;
                            }
                            svTeams.setVisibility(View.GONE);
                            svBalls.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Only reached from the ball page, after the team-page checks have passed.
                        addNewMatch();
                    }
                }
                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            // Unchecks the other button so at most one of bat and ball stays checked.
            case R.id.rb_ball:
                radioButtonBat.setChecked(false);
                break;

            case R.id.rb_bat:
                radioButtonBall.setChecked(false);
                break;

            // Keeps one toss winner checked and reveals the opted-for row, which play-now hides
            // until a team is picked.
            case R.id.rb_team_a:
                radioButtonB.setChecked(false);
                findViewById(R.id.layout_opted).setVisibility(View.VISIBLE);
                break;

            case R.id.edt_team_a:
            case R.id.tv_team_a:
                // Team names are fixed in toss mode, so the rename dialog only opens when creating
                // a match.
                if (!isToss) initTeamDialog(editTextTeamA.getText().toString(), 1);
                break;

            case R.id.edt_team_b:
            case R.id.tv_team_b:
                if (!isToss) initTeamDialog(editTextTeamB.getText().toString(), 2);
                break;

            case R.id.rb_team_b:
                radioButtonA.setChecked(false);
                findViewById(R.id.layout_opted).setVisibility(View.VISIBLE);
                break;

            // Shows whatever grounds are loaded, and fetches them again if the first load left the
            // list null or empty.
            case R.id.edt_location:
                autoCompleteTextView.showDropDown();
                if (grounds == null || grounds.size() == 0) getGround();
                break;
        }
    }

    /**
     * Collects the form into a JSON body, posts it to addMatch, and on success either opens the
     * scoreboard or reports the scheduled match.
     */
    private void addNewMatch() {

        dialogLoader.show();
        String millis = String.valueOf(System.currentTimeMillis());
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(millis));

        JsonObject object = new JsonObject();
        object.addProperty("fb_id", sharedPrefesHelper.getFbId());
        // Sends an empty string when the group reports no checked button, which is the scheduled
        // case where the toss is cleared.
        if (tossWonRadiogroup.getCheckedRadioButtonId() == -1)
            object.addProperty("tossWon", "");
        else object.addProperty("tossWon", radioButtonA.isChecked() ? "A" : "B");

        if (optedForRadiogroup.getCheckedRadioButtonId() == -1)
            object.addProperty("tossOpted", "");
        else object.addProperty("tossOpted", radioButtonBall.isChecked() ? "Ball" : "Bat");

        // Same halving as the seek bar label: progress 12 is sent as 12 overs' worth of half
        // steps, that is 6.
        object.addProperty("over", seekBar.getProgress() / 2);
        object.addProperty("wideBallRun", toggleButtonWB.isChecked() ? "Y" : "N");
        object.addProperty("noBallRun", toggleButtonNB.isChecked() ? "Y" : "N");
        object.addProperty("groundName", autoCompleteTextView.getText().toString());
        object.addProperty("teamA", editTextTeamA.getText().toString().isEmpty() ? "Team A" : FileUtils.toTitleCase(editTextTeamA.getText().toString()));
        object.addProperty("teamB", editTextTeamB.getText().toString().isEmpty() ? "Team B" : FileUtils.toTitleCase(editTextTeamB.getText().toString()));
        // Position 0 of the ball spinner is sent as "T", any other position as "L".
        object.addProperty("ballType", spinnerBall.getSelectedItemPosition() == 0 ? "T" : "L");
        object.addProperty("matchDate", format.format(calendar.getTime()));

        // This replaces today's date from above with the picked date. Both use dd/MM/yyyy, the
        // same format the date picker writes into the button. A picked time goes with it.
        if(checkBoxSchedule.isChecked()) {
            object.addProperty("matchDate", buttonDate.getText().toString());
            if (!buttonTime.getText().toString().equalsIgnoreCase("Time"))
                object.addProperty("matchTime", buttonTime.getText().toString());
        }

        // get(...).toString() returns the quoted JSON text, so contains matches the value inside
        // the quotes. A wins and bats gives "A"; A wins and bowls gives "B"; B wins and bats gives
        // "B"; anything else, including an empty toss, gives "A".
        if (object.get("tossWon").toString().contains("A")) {
            if (object.get("tossOpted").toString().contains("Bat"))
                object.addProperty("inningId", "A");
            else object.addProperty("inningId", "B");
        } else {
            if (object.get("tossOpted").toString().contains("Bat"))
                object.addProperty("inningId", "B");
            else object.addProperty("inningId", "A");
        }

        // Series games send the match count as spinner position plus 2, so position 0 means 2
        // matches and position 3 means 5.
        if (radioButtonSingle.isChecked()) {
            object.addProperty("matchType", "QS");
        } else {
            object.addProperty("matchType", "QC");
            object.addProperty("numOfMatches", spinnerMatches.getSelectedItemPosition() + 2);
        }

        // The same base URL and JSON content type are used for every request here.
        ApiClient.getRetrofit("https://api.cricket-scores.example/aps/").create(ApiInterface.class).addMatch("application/json; charset=utf-8", object).enqueue(new Callback<Match>() {
            @Override
            public void onResponse(Call<Match> call, Response<Match> response) {
                try {
                    // The response can arrive after the activity is gone; skipping the dialog and
                    // navigation then avoids touching a destroyed activity.
                    if (!isDestroyed()) {
                        dialogLoader.dismiss();
                        if (response.code() == 200) {

                            // Play-now matches go straight to the scoreboard with the server's
                            // scorePad; scheduled ones only set MainActivity's flag.
                            if (checkBoxPlayNow.isChecked()) {
                                startActivity(new Intent(AddMatchActivity.this, ScoreBoardActivity.class)
                                        .putExtra("scorePad", new Gson().toJson(response.body().getScorePad())));
                            } else {
                                showToast("Match has been Scheduled!");
                                MainActivity.isMatchCreated = true;
                            }

                            // Both fragments read these flags in their own code; they are set on
                            // every successful create.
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
            public void onFailure(Call<Match> call, Throwable t) {
                // Network failure clears the loader and asks the user to retry; the form keeps its
                // values.
                dialogLoader.dismiss();
                showToast("Failed to create match! Try Again");
            }
        });
    }

    /**
     * Writes the chosen toss into the match passed in the intent, marks it status 1, saves it with
     * updateScoreBoard and, on HTTP 200, opens the scoreboard with it.
     */
    public void matchAction() {

        dialogLoader.show();

        // The extra is parsed again here rather than reused from initOnClickListeners; a missing
        // extra makes getMatchInfo fail here.
        ScorePad scorePad = new Gson().fromJson(getIntent().getStringExtra("scorePad"), ScorePad.class);
        scorePad.getMatchInfo().setTossWon(radioButtonA.isChecked() ? "A" : "B");
        scorePad.getMatchInfo().setTossOpted(radioButtonBall.isChecked() ? "Ball" : "Bat");
        scorePad.getMatchInfo().setMatchStatus(1);
        // Same batting-first rule as in addNewMatch: the toss winner bats first if it chose bat,
        // otherwise the other team does.
        if (radioButtonA.isChecked()) {
            if (radioButtonBat.isChecked()) scorePad.getMatchInfo().setInningId("A");
            else scorePad.getMatchInfo().setInningId("B");
        } else {
            if (radioButtonBat.isChecked()) scorePad.getMatchInfo().setInningId("B");
            else scorePad.getMatchInfo().setInningId("A");
        }

        JsonObject object = new JsonObject();
        try {
            object.addProperty("fb_id", sharedPrefesHelper.getFbId());
            // The whole match is sent as a JSON string inside the body, not as a nested object.
            object.addProperty("match_data", new Gson().toJson(scorePad));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.getRetrofit("https://api.cricket-scores.example/aps/").create(ApiInterface.class).updateScoreBoard("application/json; charset=utf-8", object).enqueue(new Callback<Match>() {
            @Override
            public void onResponse(Call<Match> call, Response<Match> response) {
                dialogLoader.dismiss();
                // Any other status closes the loader and shows an error.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    try {
                        Log.d("matchAction", new Gson().toJson(response.body()));
                        // The scoreboard gets the locally updated scorePad; the response body is
                        // only logged.
                        startActivity(new Intent(AddMatchActivity.this, ScoreBoardActivity.class)
                                .putExtra("scorePad", new Gson().toJson(scorePad)));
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

    /**
     * Loads ground names into the location field's dropdown; called from onCreate and again from
     * the location click while the list is empty.
     */
    private void getGround() {
        ApiClient.getRetrofit("https://api.cricket-scores.example/aps/").create(ApiInterface.class).getGrounds("application/json; charset=utf-8").enqueue(new Callback<DataList>() {
            @Override
            public void onResponse(Call<DataList> call, Response<DataList> response) {
                try {
                    if (!isDestroyed())
                        if (response.code() == HttpURLConnection.HTTP_OK && response.body().getCode().equalsIgnoreCase("200")) {
                            // A new list replaces any earlier one, so repeated loads do not add
                            // duplicate grounds.
                            grounds = new ArrayList<>();
                            grounds.addAll(response.body().getMsg());
                            ArrayAdapter adapter = new ArrayAdapter(AddMatchActivity.this, android.R.layout.simple_list_item_1, grounds);
                            autoCompleteTextView.setAdapter(adapter);
                        }
                } catch (Exception ignored) {
                }
            }

            // Failures are ignored here; a later tap on the location field tries again.
            @Override
            public void onFailure(Call<DataList> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the shared, non-cancelable loader with a transparent window and no title.
     */
    private void initLoader() {
        dialogLoader = new Dialog(this);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Window features must be requested before the content view is set, so this line has to
        // stay above setContentView.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    public void showToast(String mess) {
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
    }

    /**
     * From the ball page, back returns to the team page instead of leaving the activity.
     */
    @Override
    public void onBackPressed() {
        if (svTeams.getVisibility() == View.VISIBLE) super.onBackPressed();
        else {
            svTeams.setVisibility(View.VISIBLE);
            svBalls.setVisibility(View.GONE);
            // Resets the match type to single, hiding the match-count row and resetting its
            // spinner.
            radioButtonSingle.performClick();
        }
        // Reset on both branches, so after any back press a later start button press follows the
        // create-match path.
        isToss = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static flag even when the activity is closed by finish rather than by back.
        isToss = false;
    }

    /**
     * Opens a rename dialog for team 1 (A) or 2 (B), prefilled with the current name in title
     * case.
     */
    private void initTeamDialog(String oldName, int selected) {
        dialogRename = new Dialog(this);
        dialogRename.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRename.setCancelable(true);
        dialogRename.setContentView(R.layout.dialog_team_name);
        TextView tvHeading = (TextView) dialogRename.findViewById(R.id.tv_title);
        EditText editText = (EditText) dialogRename.findViewById(R.id.edt_player_name);
        TextView textViewCancel = (TextView) dialogRename.findViewById(R.id.tv_cancel);
        TextView textViewOk = (TextView) dialogRename.findViewById(R.id.tv_ok);
        editText.requestFocus();
        if (selected == 1) {
            tvHeading.setText("Team A");
        } else if (selected == 2) {
            tvHeading.setText("Team B");
        }
        editText.setText(FileUtils.toTitleCase(oldName));
        textViewCancel.setOnClickListener(v -> dialogRename.dismiss());
        // A blank name does nothing here; a name is written only when it differs from the other
        // team's name.
        textViewOk.setOnClickListener(v -> {

            // Empty or blank input leaves the dialog open and changes nothing.
            if (editText.getText().toString().trim().length() > 0) {
                if (selected == 1) {
                    // The comparison ignores case, so "Lions" is refused for Team A when Team B is
                    // "lions".
                    if (!editText.getText().toString().equalsIgnoreCase(editTextTeamB.getText().toString())) {
                        editTextTeamA.setText(FileUtils.toTitleCase(editText.getText().toString()));
                        // The badge takes the first character of the saved, trimmed name.
                        textViewA.setText(FileUtils.toTitleCase(editTextTeamA.getText().toString().trim().substring(0, 1)));
                        dialogRename.dismiss();
                    } else {
                        showToast("Use a different name!");
                    }
                } else if (selected == 2) {
                    if (!editText.getText().toString().equalsIgnoreCase(editTextTeamA.getText().toString())) {
                        editTextTeamB.setText(FileUtils.toTitleCase(editText.getText().toString()));
                        textViewB.setText(FileUtils.toTitleCase(editTextTeamB.getText().toString().trim().substring(0, 1)));
                        dialogRename.dismiss();
                    } else {
                        showToast("Use a different name!");
                    }

                } else showToast("Enter Team Name!");
            }
        });

        // A new dialog is built and shown on every tap; the previous one is not reused.
        dialogRename.show();
    }
}
