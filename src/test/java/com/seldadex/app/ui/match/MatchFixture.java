/*
 * Gives the match tests a signed-in scorer and ready-made quick matches. signIn writes the fb_id
 * preference, and quickMatch posts a full match body through the app's own Retrofit interface and
 * returns the created Match. schedule fills in a form's date and time pickers. Tests sign in
 * before making matches or building screens.
 */
package com.seldadex.app.ui.match;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.model.Match;
import com.seldadex.app.network.ApiClient;
import com.seldadex.app.network.ApiInterface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

/** The signed-in scorer and the quick matches the match tests start from, made through the app's API. */
public final class MatchFixture {

    /**
     * This number is the scorer's fb_id; the tiles test also creates a team under the same number.
     */
    public static final String ME = "9000000001";

    private MatchFixture() {
    }

    public static ApiInterface api() {
        // Each call builds a new interface from the app's ApiClient for this base address.
        return ApiClient.getRetrofit("https://api.example/aps/").create(ApiInterface.class);
    }

    public static void signIn(String fbId) {
        // commit is used rather than apply, so the value is written before the caller builds a
        // screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE)
                .edit().putString("fb_id", fbId).commit();
    }

    /** A quick match Lions v Tigers of the given overs, as AddMatchActivity creates it; tossWon "" schedules it. */
    public static Match quickMatch(String fbId, String tossWon, int overs, String matchType) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("fb_id", fbId);
        body.addProperty("tossWon", tossWon);
        // The toss choice is Bat only when a toss winner is given; an empty winner leaves both
        // fields empty, which the match list shows as Scheduled.
        body.addProperty("tossOpted", tossWon.isEmpty() ? "" : "Bat");
        body.addProperty("over", overs);
        body.addProperty("wideBallRun", "Y");
        body.addProperty("noBallRun", "Y");
        body.addProperty("groundName", "Oval");
        body.addProperty("teamA", "Lions");
        body.addProperty("teamB", "Tigers");
        body.addProperty("ballType", "T");
        body.addProperty("matchDate", "01/01/2030");
        body.addProperty("inningId", "A");
        body.addProperty("matchType", matchType);
        // numOfMatches 2 is the count the series screen lists for a "QC" match.
        body.addProperty("numOfMatches", 2);
        // execute runs the call synchronously on the test thread, and body() gives the decoded
        // Match, or null if the call failed.
        return api().addMatch("application/json; charset=utf-8", body).execute().body();
    }

    /** Ticks Schedule on a match form and picks 15 January 2030, 6:30 in the evening. */
    public static void schedule(Activity form) {
        form.findViewById(R.id.cb_schedule).performClick();
        form.findViewById(R.id.btn_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 0 is January.
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets anything posted by the positive button run before the time
        // picker opens.
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.btn_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The form stores 18:30 as 06:30 PM.
        time.updateTime(18, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String json(Object o) {
        return new Gson().toJson(o);
    }
}
