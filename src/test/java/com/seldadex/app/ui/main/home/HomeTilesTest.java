/*
 * Checks each tile of home's top row end to end. tap signs in, builds home, finds the tile in the
 * first feed row, confirms it is shown with exactly one label, clicks it and hands back the
 * started intent. Each test then builds the target activity from that intent itself, since
 * Robolectric records a start instead of launching it. The screen is then checked against data the
 * stub server holds or receives.
 */
package com.seldadex.app.ui.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.MainAreaFixture;
import com.seldadex.app.ui.match.AddMatchActivity;
import com.seldadex.app.ui.match.ScoreBoardActivity;
import com.seldadex.app.ui.match.ScoreBoardActivityTest;
import com.seldadex.app.ui.quiz.home.AllQuizNewActivity;
import com.seldadex.app.ui.team.TeamTest;
import com.seldadex.app.ui.team.challengeTeam.ChallengeTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.MatchApi;
import stubserver.StubServer;

import static com.seldadex.app.ui.main.MainAreaFixture.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's top row: a signed-in user taps a tile and gets its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest extends ServerTest {

    /** Home as the splash opens it, signed in; taps the tile showing word and gives the screen it starts. */
    private static Intent tap(int tile, String word) {
        MainAreaFixture.signIn("9876543210", "Ravi Kumar");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "0")).setup().get();
        settle();
        // The tiles live in the row at adapter position 0, and the lookup expects that row to be
        // bound after settle.
        View top = ((RecyclerView) main.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        View view = top.findViewById(tile);
        assertTrue(view.isShown());
        // texts must give exactly one string, the tile's word, so an extra or missing label fails
        // the test.
        assertEquals(java.util.List.of(word), texts(view));
        view.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void challengeTeamListsTheServersChallengeTeams() throws Exception {
        // The team is created on the stub under the same number as MatchFixture.ME before home
        // opens, so the challenge list has it to show.
        TeamTest.call("createTeam", "fb_id", "9000000001", "team_name", "Panthers", "team_location", "Pune", "add_me", "1", "teamId", "");
        Intent intent = tap(R.id.iv_challenge_team, "Challenge Team");
        assertEquals(ChallengeTeamActivity.class.getName(), intent.getComponent().getClassName());
        ChallengeTeamActivity challenge = Robolectric.buildActivity(ChallengeTeamActivity.class, intent).setup().get();
        settle();
        assertTrue(texts(challenge.findViewById(R.id.recycler_view)).contains("Panthers"));
    }

    @Test
    public void playAndWinShowsTheServersContests() {
        Intent intent = tap(R.id.iv_play_n_win, "Play & Win");
        assertEquals(AllQuizNewActivity.class.getName(), intent.getComponent().getClassName());
        AllQuizNewActivity quiz = Robolectric.buildActivity(AllQuizNewActivity.class, intent).setup().get();
        settle();
        // the server's live and upcoming contests
        RecyclerView live = quiz.findViewById(R.id.quiz_list_recyclerview);
        // There must be exactly two contest entries, one reading Live and one reading Upcoming.
        assertEquals(2, live.getAdapter().getItemCount());
        assertTrue(texts(live).containsAll(java.util.List.of("Live", "Upcoming")));
    }

    @Test
    public void scorePadCreatesAQuickMatchThatTakesAFirstBall() {
        Intent intent = tap(R.id.layout_score_pad, "Score Pad");
        assertEquals(AddMatchActivity.class.getName(), intent.getComponent().getClassName());
        AddMatchActivity add = Robolectric.buildActivity(AddMatchActivity.class, intent).setup().get();
        settle();
        ((EditText) add.findViewById(R.id.edt_team_a)).setText("Lions");
        ((EditText) add.findViewById(R.id.edt_team_b)).setText("Tigers");
        ((SeekBar) add.findViewById(R.id.seekbar_over)).setProgress(4);
        add.findViewById(R.id.rb_team_a).performClick();
        add.findViewById(R.id.rb_bat).performClick();
        // Start is pressed twice, as the scheduled-match test also does, before settling and
        // looking for the started board.
        add.findViewById(R.id.btn_start_match).performClick();
        add.findViewById(R.id.btn_start_match).performClick();
        settle();

        Intent board = shadowOf(add).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), board.getComponent().getClassName());
        ScoreBoardActivity score = Robolectric.buildActivity(ScoreBoardActivity.class, board).setup().get();
        settle();
        // The openers are set through ScoreBoardActivityTest's helper before any ball is scored.
        ScoreBoardActivityTest.openers("Amit", "Bala", "Zed");
        score.findViewById(R.id.ll_4).performClick();
        settle();
        // A four with no wicket reads 4/0.
        assertEquals("4/0", ((TextView) score.findViewById(R.id.tv_run)).getText().toString());
        // Team A won the toss and chose to bat, so the ball lands in ballsA of the one match
        // stored. A single entry means the ball was sent once.
        assertEquals(1, StubServer.api(MatchApi.class).matches.values().iterator().next()
                .getAsJsonObject("scorePad").getAsJsonArray("ballsA").size());
    }
}
