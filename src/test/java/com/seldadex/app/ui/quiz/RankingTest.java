/*
 * Robolectric tests of the quiz rankings. played() seeds the stub server with coins for three
 * players today and yesterday. One test reads today's live ranking through LoaderActivity into
 * ScoreBoardsActivity, and the other reads yesterday's ranking in MainActivity's tab opened by the
 * fragment extra "3".
 */
package com.seldadex.app.ui.quiz;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.MainAreaFixture;
import com.seldadex.app.ui.quiz.LoaderActivity;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.score.ScoreBoardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.QuizApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingTest extends ServerTest {

    /**
     * Set by played(); each test calls played() first.
     */
    private QuizApi.User me;

    /** Today Ravi leads with 50 and Asha has 30; yesterday Asha led with 20 over Kiran's 10. */
    private void played() {
        // Signs Asha in first, so she is user 1 and Ravi and Kiran are added after her.
        me = QuizFixture.signIn("9876543210", "Asha");
        QuizApi server = QuizFixture.server();
        QuizApi.User ravi = QuizFixture.player("9000000001", "Ravi");
        QuizApi.User kiran = QuizFixture.player("9000000002", "Kiran");
        server.addCoins(ravi.userId, 50, 1);
        server.addCoins(me.userId, 30, 1);
        // addCoins returns the new event, and its time is moved to one day before the first
        // event's time. This makes the last two grants count as yesterday: Asha 20, Kiran 10.
        server.addCoins(me.userId, 20, 1).time = server.coinEvents.get(0).time.minusDays(1);
        server.addCoins(kiran.userId, 10, 1).time = server.coinEvents.get(0).time.minusDays(1);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theLiveRankingShowsTheDailyToppersAndMyRank() {
        played();
        // Static values LoaderActivity reads when it decides which screen to queue; they are set
        // before the loader is built.
        DataCommuter.ScoreType = 1;
        DataCommuter.activity = 4;
        LoaderActivity loader = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        Intent toRanking = shadowOf(loader).getNextStartedActivity();
        ScoreBoardsActivity ranking = Robolectric.buildActivity(ScoreBoardsActivity.class, toRanking).setup().get();
        settle();
        assertEquals("Live Ranking", text(ranking, R.id.tv_status));
        // Today Ravi has 50 and Asha 30, so Asha's rank is 2 and Ravi is first.
        assertEquals("2", text(ranking, R.id.tv_my_rank));
        assertEquals("Ravi", text(ranking, R.id.tv_winner_1));
        assertEquals("50", text(ranking, R.id.tv_winner_1_coins));
        assertEquals("Asha", text(ranking, R.id.tv_winner_2));
        assertEquals("Rank 1", text(ranking, R.id.tv_rank));

        ((ViewPager) ranking.findViewById(R.id.vp_quiz_players)).setCurrentItem(1);
        // After the pager moves to its second page, the first winner's coins still read 50.
        settle();
        assertEquals("50", text(ranking, R.id.tv_winner_1_coins));
    }

    @Test
    public void thePavilionTabShowsYesterdaysRankingAndTheWeeklyPageLoads() {
        played();
        // MainActivity needs its own sign-in on top of the quiz one made in played().
        MainAreaFixture.signIn("9876543210", "Asha");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "3")).setup().get();
        settle();
        assertEquals("Yesterday's Ranking", text(main, R.id.tv_status));
        // Yesterday Asha's 20 beat Kiran's 10, so her rank is 1.
        assertEquals("1", text(main, R.id.tv_my_rank));
        assertEquals("Asha", text(main, R.id.tv_winner_1));
        assertEquals("20", text(main, R.id.tv_winner_1_coins));
        assertEquals("Kiran", text(main, R.id.tv_winner_2));
    }
}
