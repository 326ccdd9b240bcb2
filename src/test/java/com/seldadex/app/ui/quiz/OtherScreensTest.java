/*
 * Robolectric tests for two quiz screens: the older quiz home, which lists the live quiz and the
 * player's name, and the rewards screen reached from the coins screen, where the current time
 * slot's reward is claimed and credited on the stub server.
 */
package com.seldadex.app.ui.quiz;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.quiz.coins.AddCoinsActivity;
import com.seldadex.app.ui.quiz.coins.RewardsActivity;
import com.seldadex.app.ui.quiz.home.AllQuizActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalTime;

import stubserver.QuizApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends ServerTest {

    @Test
    public void theOlderQuizHomeListsTheLiveQuiz() {
        QuizFixture.signIn("9876543210", "Asha");
        AllQuizActivity home = Robolectric.buildActivity(AllQuizActivity.class).setup().get();
        settle();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_live_head).getVisibility());
        assertEquals("Asha", ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
    }

    /**
     * The rewards list is opened by tapping view_rewards on the coins screen. Tapping the coin of
     * the row for the current hour must mark it Collected and credit coins for today.
     */
    @Test
    public void theRewardOfTheCurrentSlotIsClaimedOnce() {
        QuizApi.User me = QuizFixture.signIn("9876543210", "Asha");
        AddCoinsActivity coins = Robolectric.buildActivity(AddCoinsActivity.class).setup().get();
        coins.findViewById(R.id.view_rewards).performClick();
        RewardsActivity rewards = Robolectric.buildActivity(RewardsActivity.class, shadowOf(coins).getNextStartedActivity()).setup().get();
        settle();
        int hour = LocalTime.now().getHour();
        // Maps the hour to a row: 0 to 5 gives row 3, 6 to 11 row 0, 12 to 17 row 1 and 18 to 23
        // row 2, so at 14:00 the test taps row 1.
        int slot = hour < 6 ? 3 : hour < 12 ? 0 : hour < 18 ? 1 : 2;
        RecyclerView list = rewards.findViewById(R.id.recycler_view);
        list.getChildAt(slot).findViewById(R.id.layout_coin).performClick();
        settle();
        String earned = ((TextView) list.getChildAt(slot).findViewById(R.id.tv_time)).getText().toString();
        assertTrue(earned, earned.endsWith("Collected"));
        assertTrue(QuizFixture.server().coinsIn(me.userId, LocalDate.now(), LocalDate.now()) > 0);
    }
}
