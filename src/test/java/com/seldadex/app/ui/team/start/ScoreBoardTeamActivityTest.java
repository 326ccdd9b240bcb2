/*
 * Robolectric checks of the team scoring screen, opened on a one-over Lions v Tigers match that is
 * created through the stub server API rather than the form. After start, an openers dialog asks
 * for striker, non-striker and bowler. pick and openers fill it from each slot's player list, and
 * bowled records a wicket through the out dialog. Tests chain these helpers in the order the
 * screen raises its dialogs: openers, then balls or wickets, then whatever dialog follows. The
 * tests cover the empty openers dialog, over labels in a German locale, the timer rule and the
 * new-batsman dialog in a chase.
 */
package com.seldadex.app.ui.team.start;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.model.Match;
import com.seldadex.app.ui.match.MatchFixture;
import com.seldadex.app.ui.match.ScoreBoardActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardTeamActivityTest extends ServerTest {

    /** Opens a slot of the latest dialog and picks the squad member at that row of the list. */
    private static void pick(Dialog dialog, int slot, int row) {
        // Each slot opens its own player dialog. Settle first so its list is laid out, because
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        dialog.findViewById(slot).performClick();
        settle();
        RecyclerView players = ShadowDialog.getLatestDialog().findViewById(R.id.rv_players);
        players.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.card_teams).performClick();
    }

    private static void openers() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Striker and non-striker take the first two rows of the batting squad, and the bowler
        // takes the first row of the bowling list.
        pick(dialog, R.id.layout_striker, 0);
        pick(dialog, R.id.layout_non_striker, 1);
        pick(dialog, R.id.layout_bowler, 0);
        dialog.findViewById(R.id.tv_done).performClick();
        settle();
    }

    private static void bowled(ScoreBoardTeamActivity activity) {
        activity.findViewById(R.id.tv_out).performClick();
        // iv_bowled is the dismissal chosen in the out dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_bowled).performClick();
    }

    /** A one-over match of Lions against Tigers, Lions batting, on its scoring screen. */
    private static ActivityController<ScoreBoardTeamActivity> start() throws Exception {
        MatchFixture.signIn(MatchFixture.ME);
        // Ids "1" and "2" given here must match teamA and teamB in the request body below.
        NewMatchActivityTest.team("1", "Lions", "Amit", "Bala", "Chetan");
        NewMatchActivityTest.team("2", "Tigers", "Dev", "Eshan", "Farhan");
        JsonObject body = new JsonObject();
        body.addProperty("fb_id", MatchFixture.ME);
        // Lions win the toss and bat, so inning A is Lions batting first.
        body.addProperty("tossWon", "A");
        body.addProperty("tossOpted", "Bat");
        body.addProperty("over", 1);
        body.addProperty("wideBallRun", "Y");
        body.addProperty("noBallRun", "Y");
        body.addProperty("groundName", "Oval");
        body.addProperty("teamA", "1");
        body.addProperty("teamB", "2");
        body.addProperty("ballType", "L");
        body.addProperty("inningId", "A");
        body.addProperty("matchType", "TS");
        Match match = new Gson().fromJson(MatchFixture.api().createMatch("application/json; charset=utf-8", body)
                .execute().body().string(), Match.class);
        ActivityController<ScoreBoardTeamActivity> controller = Robolectric.buildActivity(ScoreBoardTeamActivity.class,
                new Intent().putExtra("scorePad", MatchFixture.json(match.getScorePad()))).setup();
        settle();
        return controller;
    }

    @Test
    public void doneOnTheEmptyOpenersDialogAsksForAStriker() throws Exception {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Select Striker", ((TextView) dialog.findViewById(R.id.tv_striker)).getText().toString());
        dialog.findViewById(R.id.tv_done).performClick();
        assertEquals("Select Striker!", ShadowToast.getTextOfLatestToast());
        // Done only shows the toast and leaves the dialog open, so no opener is set.
        assertTrue(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void overLabelsKeepTheirPointWhereTheDecimalSeparatorIsAComma() throws Exception {
        ScoreBoardTeamActivity activity = start().get();
        openers();
        // Three balls scoring 1, 0 and 2, each settled in turn, give the labels 0.1 to 0.3.
        for (int run : new int[]{R.id.tv_1, R.id.tv_0, R.id.tv_2}) {
            activity.findViewById(run).performClick();
            settle();
        }
        assertEquals(Arrays.asList("0.1", "0.2", "0.3"), ScoreBoardActivityTest.overs());
    }

    @Test
    public void aScreenLeftWithinTenSecondsStartsNoTimer() throws Exception {
        assertFalse(ScoreBoardActivityTest.timerStartedAfterLeaving(start()));
    }

    @Test
    public void chasingSideNeedsANewBatsmanUntilItsOwnLastWicket() throws Exception {
        ScoreBoardTeamActivity activity = start().get();

        // Lions lose one wicket of their two and end their innings
        openers();
        bowled(activity);
        Dialog newBatsman = ShadowDialog.getLatestDialog();
        pick(newBatsman, R.id.layout_new_player, 0);
        // The replacement is picked and confirmed with OK before play goes on.
        newBatsman.findViewById(R.id.tv_ok).performClick();
        settle();
        // A four is scored, then the innings is ended by hand from the options menu.
        activity.findViewById(R.id.ll_4).performClick();
        settle();
        activity.findViewById(R.id.layout_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_end_inning).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();

        // Tigers' first wicket is not their last
        openers();
        bowled(activity);
        assertEquals("Add New Striker", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}
