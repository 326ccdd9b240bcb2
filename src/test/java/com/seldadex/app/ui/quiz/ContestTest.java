/*
 * Robolectric tests of the quiz contest screens against QuizFixture's stub quiz server. They cover
 * a live contest's prizes and leaderboard, registering for an upcoming contest, and a declared
 * contest shown as ended. openContest taps a row in the home's live list and builds
 * StartQuizNewActivity from the intent the tap started. page finds the view of a contest page
 * fragment by its type.
 */
package com.seldadex.app.ui.quiz;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.quiz.home.AllQuizNewActivity;
import com.seldadex.app.ui.quiz.start.StartQuizNewActivity;
import com.seldadex.app.ui.quiz.start.fragment.AmountsFragment;
import com.seldadex.app.ui.quiz.start.fragment.LeadersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.QuizApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContestTest extends ServerTest {

    /** Opens the contest of the given row of the home's Live tab, as a tap does. */
    static StartQuizNewActivity openContest(int row) {
        AllQuizNewActivity home = Robolectric.buildActivity(AllQuizNewActivity.class).setup().get();
        settle();
        RecyclerView live = home.findViewById(R.id.quiz_list_recyclerview);
        // getChildAt counts only laid-out children, so the row has to be on screen.
        live.getChildAt(row).findViewById(R.id.all_quiz_background).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        StartQuizNewActivity contest = Robolectric.buildActivity(StartQuizNewActivity.class, intent).setup().get();
        settle();
        return contest;
    }

    static View page(StartQuizNewActivity contest, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that type, and fails with an AssertionError
        // naming the type when none is attached.
        for (Fragment f : contest.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type);
    }

    @Test
    public void aLiveContestShowsItsPrizesAndLeaderboard() {
        QuizApi.User me = QuizFixture.signIn("9876543210", "Asha");
        QuizApi.Contest daily = QuizFixture.contest("Daily Cricket Quiz");
        // Ravi gets 40 coins and Asha 30 in the daily contest, so the board holds two players with
        // Ravi first.
        QuizFixture.server().addCoins(QuizFixture.player("9000000001", "Ravi").userId, 40, daily.id);
        QuizFixture.server().addCoins(me.userId, 30, daily.id);

        StartQuizNewActivity contest = openContest(0);
        assertEquals("Let's Play", ((TextView) contest.findViewById(R.id.tv_start)).getText().toString());

        RecyclerView prizes = page(contest, AmountsFragment.class).findViewById(R.id.recycler_view);
        assertEquals(4, prizes.getAdapter().getItemCount());
        // Four prize rows; the fourth covers ranks 4 to 5.
        assertEquals("# 4 - 5", ((TextView) prizes.getChildAt(3).findViewById(R.id.tv_player_name)).getText().toString());

        View leaders = page(contest, LeadersFragment.class);
        assertEquals("Asha", ((TextView) leaders.findViewById(R.id.tv_player_name)).getText().toString());
        assertEquals("2", ((TextView) leaders.findViewById(R.id.tv_player_coins)).getText().toString());
        RecyclerView board = leaders.findViewById(R.id.recycler_view);
        assertEquals(2, board.getAdapter().getItemCount());
        assertEquals("Ravi", ((TextView) board.getChildAt(0).findViewById(R.id.tv_player_name)).getText().toString());
    }

    @Test
    public void anUpcomingContestIsRegisteredFor() {
        QuizApi.User me = QuizFixture.signIn("9876543210", "Asha");
        // Row 1 of the live list is the upcoming Mega Quiz, looked up again by name to check who
        // registered.
        StartQuizNewActivity contest = openContest(1);
        TextView start = contest.findViewById(R.id.tv_start);
        assertEquals("Register", start.getText().toString());
        start.performClick();
        settle();
        assertTrue(QuizFixture.contest("Mega Quiz").registered.contains(me.userId));
        // After registering, the button turns into a countdown.
        assertTrue(start.getText().toString().startsWith("Start in "));
    }

    @Test
    public void aDeclaredContestIsClosedButTheNextLiveOneCanBePlayed() {
        QuizFixture.signIn("9876543210", "Asha");
        AllQuizNewActivity home = Robolectric.buildActivity(AllQuizNewActivity.class).setup().get();
        settle();
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        RecyclerView declared = home.findViewById(R.id.ended_quiz_list_recyclerview);
        declared.getChildAt(0).findViewById(R.id.all_quiz_background).performClick();
        StartQuizNewActivity ended = Robolectric.buildActivity(StartQuizNewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Quiz Ended", ((TextView) ended.findViewById(R.id.tv_start)).getText().toString());
        assertEquals("Result Declared", ((TextView) ended.findViewById(R.id.tv_status)).getText().toString());

        // The live contest in row 0 can still be played.
        assertEquals("Let's Play", ((TextView) openContest(0).findViewById(R.id.tv_start)).getText().toString());
    }
}
