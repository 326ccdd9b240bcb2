/*
 * Drives AddMatchActivity through three outcomes: the toss of a scheduled quick match, a newly
 * scheduled match, and the refusal of zero overs. The static isToss flag picks the mode, and each
 * test sets it before building the activity. The stub's stored match and the latest toast show
 * what the form sent.
 */
package com.seldadex.app.ui.match;

import android.content.Intent;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.ScorePad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.MatchApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddMatchActivityTest extends ServerTest {

    @Test
    public void tossOfAScheduledQuickMatchOpensTheScoreBoard() throws Exception {
        MatchFixture.signIn(MatchFixture.ME);
        Match match = MatchFixture.quickMatch(MatchFixture.ME, "", 2, "QS");
        // The flag is set before the activity is built, so the activity opens on the toss step
        // with the passed scorePad.
        AddMatchActivity.isToss = true;
        AddMatchActivity activity = Robolectric.buildActivity(AddMatchActivity.class,
                new Intent().putExtra("scorePad", MatchFixture.json(match.getScorePad()))).setup().get();
        settle();
        activity.findViewById(R.id.rb_team_b).performClick();
        // Team B, Tigers, wins the toss and chooses to bowl.
        activity.findViewById(R.id.rb_ball).performClick();
        activity.findViewById(R.id.btn_start_match).performClick();
        settle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), next.getComponent().getClassName());
        // Tigers won the toss and bowl, so Lions bat first
        ScorePad sent = new Gson().fromJson(next.getStringExtra("scorePad"), ScorePad.class);
        // As a result, Lions bat first and the inning id sent to the board is A.
        assertEquals("A", sent.getMatchInfo().getInningId());
        JsonObject stored = StubServer.api(MatchApi.class).matches.get(sent.getMatchInfo().getMatchId());
        // The stored match moves to status 1 and records B as the toss winner.
        assertEquals(1, stored.get("status").getAsInt());
        assertEquals("B", stored.getAsJsonObject("scorePad").getAsJsonObject("matchInfo").get("tossWon").getAsString());
    }

    @Test
    public void aScheduledQuickMatchKeepsThePickedDateAndTime() {
        MatchFixture.signIn(MatchFixture.ME);
        AddMatchActivity.isToss = false;
        AddMatchActivity activity = Robolectric.buildActivity(AddMatchActivity.class).setup().get();
        settle();
        ((SeekBar) activity.findViewById(R.id.seekbar_over)).setProgress(4);
        // This picks 15 January 2030 at 6:30 PM through the form's pickers.
        MatchFixture.schedule(activity);
        activity.findViewById(R.id.btn_start_match).performClick();
        // Start is pressed twice before the toast is read.
        activity.findViewById(R.id.btn_start_match).performClick();
        settle();

        assertEquals("Match has been Scheduled!", ShadowToast.getTextOfLatestToast());
        JsonObject stored = StubServer.api(MatchApi.class).matches.values().iterator().next();
        // The date is stored as day/month/year, and the time in 12-hour form, so 18:30 becomes
        // 06:30 PM.
        assertEquals("15/01/2030", stored.get("date").getAsString());
        assertEquals("06:30 PM", stored.get("time").getAsString());
    }

    @Test
    public void aQuickMatchOfZeroOversIsRefused() {
        MatchFixture.signIn(MatchFixture.ME);
        AddMatchActivity.isToss = false;
        AddMatchActivity activity = Robolectric.buildActivity(AddMatchActivity.class).setup().get();
        settle();
        // the slider's first step reads "Number Of Overs: 0"
        ((SeekBar) activity.findViewById(R.id.seekbar_over)).setProgress(1);
        activity.findViewById(R.id.rb_team_a).performClick();
        activity.findViewById(R.id.rb_bat).performClick();
        activity.findViewById(R.id.btn_start_match).performClick();
        settle();

        assertEquals("Invalid number of Overs!", ShadowToast.getTextOfLatestToast());
    }
}
