/*
 * Robolectric checks of the new-match form for team matches, with helpers that other tests reuse.
 * team writes a team and its players straight into the stub TeamApi maps and returns the slim
 * Teams.Msg that the teams list would hand back. The form receives picked teams through the
 * NewMatchActivity.teamA and teamB statics and reads them when it resumes. createTeamMatch drives
 * the whole form to the scoring screen and decodes the score pad passed in the intent. The tests
 * cover over validation, a scheduled time, and the squads and toss that reach the score pad.
 */
package com.seldadex.app.ui.team.start;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.model.ScorePad;
import com.seldadex.app.model.Teams;
import com.seldadex.app.ui.match.MatchFixture;
import com.seldadex.app.ui.team.teamsList.TeamsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.MatchApi;
import stubserver.StubServer;
import stubserver.TeamApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewMatchActivityTest extends ServerTest {

    /** A team of the given players (phones 90000000xy), as the teams screens keep it; returns it as the list shows it. */
    static Teams.Msg team(String id, String name, String... players) {
        TeamApi teams = StubServer.api(TeamApi.class);
        JsonObject team = new JsonObject();
        team.addProperty("id", id);
        team.addProperty("teamName", name);
        team.addProperty("teamLocation", "Pune");
        team.addProperty("teamLogo", "");
        team.addProperty("creatorId", MatchFixture.ME);
        JsonArray members = new JsonArray();
        for (String player : players) {
            // Phones come from the team id and the number of members added so far. For id "1" the
            // three players get 9000000020, 9000000021 and 9000000022, and for id "2" they start
            // at 9000000030. The id must parse as an integer, and distinct ids keep the phones of
            // two squads apart for up to ten players each.
            String phone = "90000000" + (10 + members.size() + Integer.parseInt(id) * 10);
            members.add(phone);
            JsonObject p = new JsonObject();
            p.addProperty("id", phone);
            p.addProperty("name", player);
            p.addProperty("mobile", phone);
            p.addProperty("verified", "1");
            p.addProperty("playerImage", "");
            p.addProperty("location", "Pune");
            teams.players.put(phone, p);
        }
        team.add("members", members);
        team.add("roles", new JsonObject());
        teams.teams.put(id, team);
        // The returned object carries only the id, the name and an empty logo, not the players.
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"teamName\":\"" + name + "\",\"teamLogo\":\"\"}", Teams.Msg.class);
    }

    /** Lions (3) v Tigers (3), created on the form and opened for scoring: the score pad the scorer gets. */
    static ScorePad createTeamMatch() {
        MatchFixture.signIn(MatchFixture.ME);
        Teams.Msg lions = team("1", "Lions", "Amit", "Bala", "Chetan");
        Teams.Msg tigers = team("2", "Tigers", "Dev", "Eshan", "Farhan");
        // isToss is static, so it is set before the activity is built rather than left to whatever
        // an earlier activity stored.
        NewMatchActivity.isToss = false;
        ActivityController<NewMatchActivity> controller = Robolectric.buildActivity(NewMatchActivity.class).setup();
        NewMatchActivity activity = controller.get();
        activity.findViewById(R.id.iv_team_a).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamsListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("teamA", pick.getStringExtra("for"));
        // the teams list hands the picks back through the statics
        NewMatchActivity.teamA = lions;
        NewMatchActivity.teamB = tigers;
        // Pausing and resuming runs the form's resume path, as coming back from the teams list
        // would, so the form reads the two statics just set.
        controller.pause().resume();

        ((SeekBar) activity.findViewById(R.id.seekbar_over)).setProgress(2);
        // Team B wins the toss and chooses to bowl, which is why the score pad has tossWon "B" and
        // inning "A".
        activity.findViewById(R.id.rb_team_b).performClick();
        activity.findViewById(R.id.rb_ball).performClick();
        activity.findViewById(R.id.rb_single).performClick();
        // Start is pressed twice before the scoring screen is expected, the same sequence the
        // scheduled test uses.
        activity.findViewById(R.id.btn_start_match).performClick();
        activity.findViewById(R.id.btn_start_match).performClick();
        // Settle so the create-match call completes and the scoring activity has been started
        // before it is read.
        settle();

        Intent scoring = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardTeamActivity.class.getName(), scoring.getComponent().getClassName());
        // The scorePad extra carries the score pad as a JSON string.
        return new Gson().fromJson(scoring.getStringExtra("scorePad"), ScorePad.class);
    }

    /** The new-match form with Lions and Tigers picked. */
    private static NewMatchActivity formWithTeams() {
        MatchFixture.signIn(MatchFixture.ME);
        NewMatchActivity.isToss = false;
        ActivityController<NewMatchActivity> controller = Robolectric.buildActivity(NewMatchActivity.class).setup();
        // Two players a side here, so Lions get 9000000020 and 9000000021, and Tigers get
        // 9000000030 and 9000000031.
        NewMatchActivity.teamA = team("1", "Lions", "Amit", "Bala");
        NewMatchActivity.teamB = team("2", "Tigers", "Dev", "Eshan");
        controller.pause().resume();
        return controller.get();
    }

    @Test
    public void playStaysChosenWhenTappedAgainAndHalfAnOverIsRefused() {
        NewMatchActivity activity = formWithTeams();
        // A tap on the play box must not untick it.
        activity.findViewById(R.id.cb_play).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_play)).isChecked());
        ((SeekBar) activity.findViewById(R.id.seekbar_over)).setProgress(1);
        activity.findViewById(R.id.btn_start_match).performClick();
        assertEquals("Invalid number of Overs!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScheduledTeamMatchKeepsThePickedTime() {
        NewMatchActivity activity = formWithTeams();
        ((SeekBar) activity.findViewById(R.id.seekbar_over)).setProgress(4);
        // The time set through MatchFixture.schedule must reach the stored match as 06:30 PM.
        MatchFixture.schedule(activity);
        activity.findViewById(R.id.btn_start_match).performClick();
        activity.findViewById(R.id.btn_start_match).performClick();
        settle();

        // The first match stored on the stub server is taken as the one just created.
        JsonObject stored = StubServer.api(MatchApi.class).matches.values().iterator().next();
        assertEquals("06:30 PM", stored.get("time").getAsString());
    }

    @Test
    public void teamMatchIsCreatedWithBothSquadsAndTheToss() {
        ScorePad pad = createTeamMatch();
        assertEquals("Lions", pad.getMatchInfo().getTeamA());
        assertEquals("B", pad.getMatchInfo().getTossWon());
        assertEquals("A", pad.getMatchInfo().getInningId());
        // Over "1" comes from the seek bar progress of 2 set in createTeamMatch.
        assertEquals("1", pad.getMatchInfo().getOver());
        assertEquals(3, pad.getTeamAplayer().size());
        // Squads keep their order, so Farhan, added third to Tigers, sits at index 2.
        assertEquals("Farhan", pad.getTeamBplayer().get(2).getName());
    }
}
