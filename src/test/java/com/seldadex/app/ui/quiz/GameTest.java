/*
 * Robolectric tests that play a quiz contest from its start button, through language and category
 * choice and the start screen, into GameActivity, and then check the result dialogs, the coins the
 * stub quiz server records and the ranking. startGame and answer are shared helpers, and both are
 * static so other quiz tests can reuse them. Each test signs in through QuizFixture first, because
 * that sets the user and language in QuizPrefs that the screens read. The tests also share the
 * stub server's coin records and DataCommuter's static fields.
 */
package com.seldadex.app.ui.quiz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.quiz.game.GameActivity;
import com.seldadex.app.ui.quiz.model.DataCommuter;
import com.seldadex.app.ui.quiz.score.ScoreBoardsActivity;
import com.seldadex.app.ui.quiz.start.ChooseLanguageActivity;
import com.seldadex.app.ui.quiz.start.SelectQuizCategory;
import com.seldadex.app.ui.quiz.start.StartQuizNewActivity;
import com.seldadex.app.ui.quiz.start.StartQuizesActivity;
import com.seldadex.app.ui.quiz.LoaderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import stubserver.QuizApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends ServerTest {

    /**
     * Runs before every test in this class, so any sound the game plays gets a 500 ms length and
     * no preparation delay.
     */
    @Before
    public void soundsPlay() {
        // Robolectric's MediaPlayer plays a source only once it is told its length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** From the live contest's Let's Play through language, category and the start screen to the game. */
    static GameActivity startGame(boolean chooseLanguage) {
        // Each screen is built from the intent the previous screen queued, so this chain must run
        // in this order; the first contest opened is expected to lead to the Cricket category.
        StartQuizNewActivity contest = ContestTest.openContest(0);
        contest.findViewById(R.id.tv_start).performClick();
        // getNextStartedActivity takes the queued intent off the queue, so each screen's intent
        // can be read only once.
        Intent next = shadowOf(contest).getNextStartedActivity();
        // With a language already stored, Let's Play goes straight to the category list, and next
        // is used as that intent; only a cleared language brings up the chooser.
        if (chooseLanguage) {
            assertEquals(ChooseLanguageActivity.class.getName(), next.getComponent().getClassName());
            ChooseLanguageActivity language = Robolectric.buildActivity(ChooseLanguageActivity.class, next).setup().get();
            // Choosing English and then the start button stores "english" in QuizPrefs, which the
            // first test checks.
            language.findViewById(R.id.english_select).performClick();
            language.findViewById(R.id.tv_start_language).performClick();
            next = shadowOf(language).getNextStartedActivity();
        }
        SelectQuizCategory categories = Robolectric.buildActivity(SelectQuizCategory.class, next).setup().get();
        RecyclerView list = categories.findViewById(R.id.recyclerview);
        // Picks the first category row before Continue; the next intent must name Cricket in its
        // catName extra.
        list.getChildAt(0).findViewById(R.id.item_quiz_category).performClick();
        categories.findViewById(R.id.continue_button).performClick();
        next = shadowOf(categories).getNextStartedActivity();
        assertEquals("Cricket", next.getStringExtra("catName"));

        StartQuizesActivity start = Robolectric.buildActivity(StartQuizesActivity.class, next).setup().get();
        start.findViewById(R.id.tv_start).performClick();
        settle();
        next = shadowOf(start).getNextStartedActivity();
        // settle() runs after setup so the first question is on screen when the caller reads it;
        // the first test expects "1/5" straight away.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        settle();
        return game;
    }

    /** Taps option "1" or "2" and waits out the three seconds before the next question. */
    static void answer(GameActivity game, String option) {
        // Only "1" maps to the first option; any other string, not just "2", taps the second.
        game.findViewById(option.equals("1") ? R.id.tv_opt_1 : R.id.tv_opt_2).performClick();
        // Moves the main looper's clock on three seconds so the delayed switch to the next
        // question runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
    }

    /**
     * Throws if the view with that id is missing or is not a TextView.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Five answers finish the quiz and show the completion dialog. The 40 coins are then read back
     * from the server for today only, and the same player ranks first with 40 on the live ranking.
     */
    @Test
    public void aContestIsPlayedToItsSubmitAndRanked() {
        QuizApi.User me = QuizFixture.signIn("9876543210", "Asha");
        // Clears the language that signIn stored, so Let's Play opens the language chooser.
        new QuizPrefs(org.robolectric.RuntimeEnvironment.getApplication()).setQuizLanguage("");
        GameActivity game = startGame(true);
        assertEquals("english", new QuizPrefs(game).getQuizLanguage());
        assertEquals("1/5", ((TextView) game.findViewById(R.id.tv_question_number)).getText().toString());

        for (String option : new String[]{"1", "2", "1", "2", "2"}) answer(game, option);

        assertEquals("Quiz Completed!", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        assertEquals(40, QuizFixture.server().coinsIn(me.userId, java.time.LocalDate.now(), java.time.LocalDate.now()));

        // The same static values RankingTest sets to reach the live ranking through
        // LoaderActivity; they must be set before the loader is built.
        DataCommuter.ScoreType = 1;
        DataCommuter.activity = 4;
        LoaderActivity loader = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        ScoreBoardsActivity ranking = Robolectric.buildActivity(ScoreBoardsActivity.class, shadowOf(loader).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("1", ((TextView) ranking.findViewById(R.id.tv_my_rank)).getText().toString());
        assertEquals("Asha", ((TextView) ranking.findViewById(R.id.tv_winner_1)).getText().toString());
        assertEquals("40", ((TextView) ranking.findViewById(R.id.tv_winner_1_coins)).getText().toString());
    }

    /**
     * The contest's quizCoin is set to "12" before play. Four of the five answers must be counted
     * correct, and 9 coins must appear both on the score text and on the server.
     */
    @Test
    public void theServerMarksTheAnswersAndTheCoinsAreNotTruncated() {
        QuizApi.User me = QuizFixture.signIn("9876543210", "Asha");
        QuizFixture.contest("Daily Cricket Quiz").quizCoin = "12";
        GameActivity game = startGame(false);
        for (String option : new String[]{"1", "2", "1", "1", "1"}) answer(game, option);
        TextView score = game.findViewById(R.id.tv_score);
        assertEquals("Correct Answers: 4\n\nCoins Collected: 9", score.getText().toString());
        assertEquals(9, QuizFixture.server().coinsIn(me.userId, java.time.LocalDate.now(), java.time.LocalDate.now()));
    }

    /**
     * After one answer, one more minute of idle time runs out the game's timer. The first coin
     * event then holds 1 answered and 10 coins.
     */
    @Test
    public void theGameIsSubmittedWhenTheMinuteRunsOut() {
        QuizApi.User me = QuizFixture.signIn("9876543210", "Asha");
        GameActivity game = startGame(false);
        answer(game, "1");
        // 61 seconds on top of the 3 already spent in answer goes past one minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        settle();
        assertEquals("Oops... Timeout!", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        QuizApi.CoinEvent play = QuizFixture.server().coinEvents.get(0);
        assertEquals(me.userId, play.userId);
        assertEquals(1, play.answered);
        assertEquals(10, play.coins);
    }

    /**
     * Back opens a confirmation dialog. Cancel keeps the game open, and Continue on a second
     * dialog finishes it.
     */
    @Test
    public void backAsksBeforeLeavingTheGame() {
        QuizFixture.signIn("9876543210", "Asha");
        GameActivity game = startGame(false);
        game.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.btn_cancel).performClick();
        assertTrue(!game.isFinishing());
        // Each back press shows a new dialog, so the latest dialog is looked up again.
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        assertTrue(game.isFinishing());
    }
}
