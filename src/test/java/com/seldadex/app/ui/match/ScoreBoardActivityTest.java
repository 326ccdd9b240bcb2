/*
 * Tests the scoring screen under Robolectric against a stub server. MatchFixture creates a match,
 * and its score pad goes to ScoreBoardActivity as a JSON extra. Taps on run, out and dialog
 * buttons then play balls, and settle runs after each step so queued work finishes before the next
 * one. Results are read from on-screen text, from the match JSON the stub server stores, and from
 * the score card the app's API returns. Tests cover a whole one-over match, over labels in a
 * comma-decimal locale, a run-out of an opener whose id starts with zero, a screen left early, and
 * crediting a wicket to a bowler.
 */
package com.seldadex.app.ui.match;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Looper;
import android.widget.TextView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldadex.app.model.Ball;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.ScoreCard;
import com.seldadex.app.model.ScorePad;
import com.seldadex.app.ui.info.MatchInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.MatchApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardActivityTest extends ServerTest {

    /**
     * Fills the openers dialog, which must be the latest dialog shown, with striker, non-striker
     * and bowler names. It then confirms with tv_done and settles. Each innings calls it once at
     * its start.
     */
    public static void openers(String striker, String nonStriker, String bowler) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_striker)).setText(striker);
        ((TextView) dialog.findViewById(R.id.edt_non_striker)).setText(nonStriker);
        ((TextView) dialog.findViewById(R.id.edt_bowler)).setText(bowler);
        dialog.findViewById(R.id.tv_done).performClick();
        settle();
    }

    /**
     * Clicks one scoring control and settles, so the screen shows the ball's effect before the
     * next assertion reads it.
     */
    static void tap(ScoreBoardActivity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Lions make 7/1 from six deliveries (1, 4, bowled, 0, 2, 0). Tigers then hit 6 and 4, which
     * makes 10 and passes the target of 8. The test then checks the match's end on screen and on
     * the server.
     */
    @Test
    public void oneOverMatchIsScoredBallByBallToItsEnd() throws Exception {
        MatchFixture.signIn(MatchFixture.ME);
        // The match id is kept so the stored record and the score card can be found once the match
        // is over.
        Match match = MatchFixture.quickMatch(MatchFixture.ME, "A", 1, "QS");
        String id = match.getScorePad().getMatchInfo().getMatchId();
        // setup drives the activity to resumed, and settle then lets its startup work finish
        // before the openers dialog is filled.
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                new Intent().putExtra("scorePad", MatchFixture.json(match.getScorePad()))).setup().get();
        settle();
        openers("Amit", "Bala", "Zed");

        tap(activity, R.id.tv_1);
        // An odd run mid-over rotates the strike, so Bala now faces.
        assertEquals("Bala", ((TextView) activity.findViewById(R.id.tv_striker)).getText().toString());
        tap(activity, R.id.ll_4);
        // Bowled removes the striker, Bala, who made the 4. The new-batsman dialog that follows
        // brings in Chetan.
        tap(activity, R.id.tv_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_bowled).performClick();
        Dialog newBatsman = ShadowDialog.getLatestDialog();
        ((TextView) newBatsman.findViewById(R.id.edt_player)).setText("Chetan");
        newBatsman.findViewById(R.id.tv_ok).performClick();
        settle();
        tap(activity, R.id.tv_0);
        tap(activity, R.id.tv_2);
        tap(activity, R.id.tv_0);
        // 1 + 4 + 0 + 2 + 0 = 7 for 1, after six deliveries including the wicket ball.
        assertEquals("7/1", ((TextView) activity.findViewById(R.id.tv_run)).getText().toString());
        // the over limit is reached: the innings ends and Tigers need 8
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        // Second-innings openers; Amit, who batted first, now bowls.
        openers("Dev", "Eshan", "Amit");
        tap(activity, R.id.ll_6);
        tap(activity, R.id.ll_4);
        // The 10 passes the target, and confirming this dialog ends the match.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();

        // Closing the result dialog opens the match info screen.
        assertEquals(MatchInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, StubServer.api(MatchApi.class).matches.get(id).get("status").getAsInt());
        // The score card is fetched with a matchId body. Innings entry 1 is the second batsman,
        // Bala, with 4 runs and "b Zed".
        ScoreCard.Msg card = MatchFixture.api().scoreCard("application/json", body("matchId", id)).execute().body().getMsg();
        assertEquals("7", card.getTeamA().getTotal().getRun());
        assertEquals("1", card.getTeamA().getTotal().getWkts());
        assertEquals("1.0", card.getTeamA().getTotal().getOver());
        assertEquals("b Zed", card.getTeamA().getInining().get(1).getDescription());
        assertEquals(Integer.valueOf(4), card.getTeamA().getInining().get(1).getR());
        assertEquals("10", card.getTeamB().getTotal().getRun());
        assertEquals("Amit", card.getTeamB().getBowling().get(0).getName());
    }

    /** The scoring screen of a new one-over quick match, Lions batting. */
    private static ActivityController<ScoreBoardActivity> open() throws Exception {
        MatchFixture.signIn(MatchFixture.ME);
        Match match = MatchFixture.quickMatch(MatchFixture.ME, "A", 1, "QS");
        // Returns the controller rather than the activity so that callers can drive the lifecycle,
        // as timerStartedAfterLeaving does.
        ActivityController<ScoreBoardActivity> controller = Robolectric.buildActivity(ScoreBoardActivity.class,
                new Intent().putExtra("scorePad", MatchFixture.json(match.getScorePad()))).setup();
        settle();
        return controller;
    }

    /** The over labels of the first innings' balls, as the server keeps them. */
    public static List<String> overs() {
        List<String> overs = new ArrayList<>();
        // Takes the first match the stub server holds, so it expects the test to have created
        // exactly one.
        JsonObject match = StubServer.api(MatchApi.class).matches.values().iterator().next();
        for (JsonElement ball : match.getAsJsonObject("scorePad").getAsJsonArray("ballsA")) {
            JsonElement over = ball.getAsJsonObject().get("over");
            // A ball with no "over" key adds null rather than being skipped, so the list always
            // has one entry per ball.
            overs.add(over == null ? null : over.getAsString());
        }
        return overs;
    }

    /**
     * In the German locale a decimal is written with a comma, yet the three balls must still be
     * stored as "0.1", "0.2" and "0.3".
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void overLabelsKeepTheirPointWhereTheDecimalSeparatorIsAComma() throws Exception {
        ScoreBoardActivity activity = open().get();
        openers("Amit", "Bala", "Zed");
        tap(activity, R.id.tv_1);
        tap(activity, R.id.tv_0);
        tap(activity, R.id.tv_2);
        assertEquals(Arrays.asList("0.1", "0.2", "0.3"), overs());
    }

    @Test
    public void aRunOutOpenerWhoseClockIdStartsWithZeroMakesWayForTheNewBatsman() throws Exception {
        ScoreBoardActivity activity = open().get();
        // the opener's id is the clock's last four digits, and they begin with 0 for one second in ten
        while (System.currentTimeMillis() / 1000 % 10 != 0 || System.currentTimeMillis() % 1000 > 500) {
            Thread.sleep(20);
        }
        openers("Amit", "Bala", "Zed");
        tap(activity, R.id.tv_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_run_out).performClick();
        Dialog runOut = ShadowDialog.getLatestDialog();
        // Runs out the striker by Zed and names Chetan as the incoming batsman.
        runOut.findViewById(R.id.rb_striker).performClick();
        ((TextView) runOut.findViewById(R.id.edt_out_by)).setText("Zed");
        ((TextView) runOut.findViewById(R.id.edt_player)).setText("Chetan");
        runOut.findViewById(R.id.tv_ok).performClick();
        settle();
        // The new batsman must take the striker's end that the opener left.
        assertEquals("Chetan", ((TextView) activity.findViewById(R.id.tv_striker)).getText().toString());
    }

    /** Leaves a scoring screen at once and lets ten seconds pass: whether its run-rate timer started. */
    public static boolean timerStartedAfterLeaving(ActivityController<? extends Activity> screen) throws Exception {
        // Leaves the screen at once, before any time passes on the main looper.
        screen.pause().stop().destroy();
        // Idles the main looper eleven seconds, one more than the ten in question, so delayed work
        // posted before leaving has a chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Reads the private countDownTimer field of the screen's own class by reflection, because
        // the test has no other access to it.
        Field timer = screen.get().getClass().getDeclaredField("countDownTimer");
        timer.setAccessible(true);
        return shadowOf((CountDownTimer) timer.get(screen.get())).hasStarted();
    }

    @Test
    public void aScreenLeftWithinTenSecondsStartsNoTimer() throws Exception {
        // open() returns straight after setup, so the screen is left as soon as it opens.
        assertFalse(timerStartedAfterLeaving(open()));
    }

    /** A ball of Omkar's, whose typed id is four clock digits starting with 0; a wicket's out-by id is kept as a number. */
    private static Ball omkar(String over, String striker, int runs, String out) {
        // Relies on Gson's lenient reading of unquoted names and single-quoted strings. With a
        // wicket, outPlayerId is the striker id parsed as a number ("0101" gives 101), and outById
        // is 146, the bowler's "0146" without its leading zero. Without a wicket both are 0.
        // ballCount is the over text after "0.", so "0.3" gives "3".
        return new Gson().fromJson("{strikerId:'" + striker + "',strikerName:'" + striker + "',nonStrikerId:'0102',nonStrikerName:'0102',"
                + "bowlerId:'0146',bowlerName:'Omkar',balltype:'',runNormal:" + runs + ",runExtra:0,run4s:0,run6s:0,outType:'" + out
                + "',outPlayerId:" + (out.isEmpty() ? 0 : Long.parseLong(striker)) + ",outById:" + (out.isEmpty() ? 0 : 146)
                + ",outByName:'',over:'" + over + "',ballCount:'" + over.substring(2) + "'}", Ball.class);
    }

    @Test
    public void aWicketIsTheBowlersWhenTheirIdStartsWithZero() throws Exception {
        MatchFixture.signIn(MatchFixture.ME);
        Match match = MatchFixture.quickMatch(MatchFixture.ME, "A", 1, "QS");
        ScorePad pad = match.getScorePad();
        // Three balls are already played: a bowled dot ball, then 4 and 3. This is why the bowler
        // line reads 0.3 overs, 7 runs and 1 wicket.
        pad.getBallsA().add(omkar("0.1", "0101", 0, "B"));
        pad.getBallsA().add(omkar("0.2", "0103", 4, ""));
        pad.getBallsA().add(omkar("0.3", "0103", 3, ""));
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class,
                new Intent().putExtra("scorePad", MatchFixture.json(pad))).setup().get();
        settle();
        assertEquals("0.3 | 7 | 1", ((TextView) activity.findViewById(R.id.tv_bowler_status)).getText().toString());

        // After one more dot ball is scored, the server's score card must give Omkar one wicket.
        tap(activity, R.id.tv_0);
        String id = pad.getMatchInfo().getMatchId();
        ScoreCard.Msg card = MatchFixture.api().scoreCard("application/json", body("matchId", id)).execute().body().getMsg();
        assertEquals(Integer.valueOf(1), card.getTeamA().getBowling().get(0).getW());
    }

    /**
     * Builds a one-key JSON request body; here it carries the matchId for score card lookups.
     */
    static com.google.gson.JsonObject body(String key, String value) {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty(key, value);
        return body;
    }
}
