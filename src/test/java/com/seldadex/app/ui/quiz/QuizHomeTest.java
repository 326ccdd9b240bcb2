/*
 * Robolectric test of the newer quiz home for a signed-in player. It checks the live and declared
 * contest lists on the two pager pages, the player header, the rules link, and the language dialog
 * that saves the choice and reopens the home.
 */
package com.seldadex.app.ui.quiz;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.quiz.home.AllQuizNewActivity;
import com.seldadex.app.ui.quiz.prizes.PrizeActivityB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizHomeTest extends ServerTest {

    @Test
    public void theHomeListsLiveAndDeclaredQuizzesAndShowsThePlayer() {
        QuizFixture.signIn("9876543210", "Asha");
        AllQuizNewActivity home = Robolectric.buildActivity(AllQuizNewActivity.class).setup().get();
        settle();

        RecyclerView live = home.findViewById(R.id.quiz_list_recyclerview);
        // The stub server's contests give two rows on the first page, labelled Live and Upcoming
        // in that order.
        assertEquals(2, live.getAdapter().getItemCount());
        assertEquals("Live", ((TextView) live.getChildAt(0).findViewById(R.id.contest_color)).getText().toString());
        assertEquals("Upcoming", ((TextView) live.getChildAt(1).findViewById(R.id.contest_color)).getText().toString());
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The declared list is read only after the pager moves to its second page.
        settle();
        RecyclerView declared = home.findViewById(R.id.ended_quiz_list_recyclerview);
        assertEquals(1, declared.getAdapter().getItemCount());

        assertEquals("Asha", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        // A new player with no coins shows "0 Pts" and "0.00 pts" in the two header fields.
        assertEquals("0 Pts", ((TextView) home.findViewById(R.id.tv_points)).getText().toString());
        assertEquals("0.00 pts", ((TextView) home.findViewById(R.id.tv_coins)).getText().toString());

        home.findViewById(R.id.layout_rules_new).performClick();
        assertEquals(PrizeActivityB.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Picking Hindi in the dialog must save "hindi" at once and queue a new
        // AllQuizNewActivity.
        home.findViewById(R.id.rl_new_language).performClick();
        Dialog language = ShadowDialog.getLatestDialog();
        language.findViewById(R.id.rb_hindi).performClick();
        assertEquals("hindi", new QuizPrefs(home).getQuizLanguage());
        assertEquals(AllQuizNewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        settle();
    }
}
