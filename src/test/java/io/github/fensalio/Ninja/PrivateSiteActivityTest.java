/*
 * Drives the private-sites feature. A lock pattern, drawn on MaterialLockView with synthetic
 * touches, is saved as a digit string under "privatesite" in the "setting" preferences and guards
 * a list of sites kept through RecordAction. Helpers read that preference directly and open and
 * close RecordAction around each read or write. The tests cover setting and rejecting patterns,
 * unlocking and using the list, editing and adding sites, changing the pattern, and recovery
 * through a secret question.
 */
package io.github.fensalio.Ninja;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.amnix.materiallockview.MaterialLockView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.github.fensalio.Ninja.Activity.AddPrivateSiteActivity;
import io.github.fensalio.Ninja.Activity.BrowserActivity;
import io.github.fensalio.Ninja.Activity.ChangePassWordPrivateSiteActivity;
import io.github.fensalio.Ninja.Activity.NewPrivateSiteActivity;
import io.github.fensalio.Ninja.Activity.PrivateSiteActivity;
import io.github.fensalio.Ninja.Activity.SecretQuestionActivity;
import io.github.fensalio.Ninja.Database.Record;
import io.github.fensalio.Ninja.Database.RecordAction;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivateSiteActivityTest extends ServerTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Draws the cells (numbered 1 to 9 row by row) with one finger. */
    static void draw(MaterialLockView view, String cells) {
        // Each digit becomes a cell index 0–8, with column cell % 3 and row cell / 3, and the
        // touch lands at that cell's centre. For example "5" gives cell 4, column 1, row 1, so x =
        // 1.5 × width / 3, the middle of the view. The first cell is ACTION_DOWN and later ones
        // ACTION_MOVE, and an ACTION_UP at the last point ends the gesture. All events share one
        // timestamp.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length(); i++) {
            int cell = cells.charAt(i) - '1';
            float x = (cell % 3 + 0.5f) * view.getWidth() / 3, y = (cell / 3 + 0.5f) * view.getHeight() / 3;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length() - 1) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Lets work posted by the pattern listener run before the caller asserts.
        settle();
    }

    private static String storedPattern() {
        // Null means no pattern has been saved, and the tests rely on that to mean "not set".
        return app().getSharedPreferences("setting", Context.MODE_PRIVATE).getString("privatesite", null);
    }

    private static List<Record> privateSites() {
        // Reads open the action with false and writes, in addSite, with true. Each helper closes
        // it before returning.
        RecordAction action = new RecordAction(app());
        action.open(false);
        List<Record> sites = action.listPrivateSite();
        action.close();
        return sites;
    }

    private static void addSite(String title, String url) {
        RecordAction action = new RecordAction(app());
        action.open(true);
        // The time of 1L matches the "time" extra that editAddAndChangePattern passes to the
        // editor, along with the same title and URL.
        action.addPrivateSite(new Record(title, url, 1L));
        action.close();
    }

    @Test
    public void patternIsSetByDrawingItTwice() {
        PrivateSiteActivity activity = Robolectric.buildActivity(PrivateSiteActivity.class).setup().get();
        MaterialLockView pattern = activity.findViewById(R.id.pattern);
        // The first drawing only records a candidate, so nothing is stored yet. The identical
        // second drawing stores "1235" and moves on to SecretQuestionActivity.
        draw(pattern, "1235");
        assertNull(storedPattern());
        draw(pattern, "1235");
        assertEquals("1235", storedPattern());
        assertEquals(SecretQuestionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void patternRulesTooShortAndMismatch() {
        PrivateSiteActivity activity = Robolectric.buildActivity(PrivateSiteActivity.class).setup().get();
        MaterialLockView pattern = activity.findViewById(R.id.pattern);
        // A three-cell drawing, then "1235" followed by a different "1236". None of these may save
        // anything, and the warning view must show warning_lock_private_site.
        draw(pattern, "123");
        draw(pattern, "1235");
        draw(pattern, "1236");
        assertNull(storedPattern());
        assertEquals(activity.getString(R.string.warning_lock_private_site), ((TextView) activity.findViewById(R.id.warning_private_site)).getText().toString());
    }

    @Test
    public void unlockOpensASiteWithoutHistoryAndDeletes() {
        // Saves the pattern directly, with a synchronous commit, so that it is already there when
        // the activity reads it during setup.
        app().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("privatesite", "14789").commit();
        addSite("Diary", "http://diary.example/");
        addSite("Bank", "http://bank.example/");
        PrivateSiteActivity activity = Robolectric.buildActivity(PrivateSiteActivity.class).setup().get();
        MaterialLockView pattern = activity.findViewById(R.id.pattern);
        // "1478" is the saved pattern minus its last cell, so the lock must stay visible. Only the
        // exact "14789" hides it.
        draw(pattern, "1478");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_lock).getVisibility());
        draw(pattern, "14789");
        assertEquals(View.GONE, activity.findViewById(R.id.layout_lock).getVisibility());

        ListView list = activity.findViewById(R.id.list_webpage_private);
        assertEquals(2, list.getAdapter().getCount());
        // Goes through the ListView's item-click listener. The browser intent it starts must carry
        // nohistory set to true.
        shadowOf(list).performItemClick(0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("nohistory", false));

        View row = list.getAdapter().getView(1, null, list);
        // The long click is sent through the listener by hand, for row 1 with id 1. The
        // confirmation dialog's positive button then removes that site, leaving one.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 1);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, privateSites().size());
    }

    @Test
    public void editAddAndChangePattern() {
        addSite("Diary", "http://diary.example/");
        // The extras identify the record stored above. Changing only the title and pressing OK
        // should rename that record rather than add another.
        Intent edit = new Intent(app(), NewPrivateSiteActivity.class).putExtra("title", "Diary").putExtra("url", "http://diary.example/").putExtra("time", 1L);
        NewPrivateSiteActivity editor = Robolectric.buildActivity(NewPrivateSiteActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.edtTitle)).setText("Journal");
        editor.findViewById(R.id.btnOK).performClick();
        assertEquals("Journal", privateSites().get(0).getTitle());

        RecordAction action = new RecordAction(app());
        action.open(true);
        // A history entry gives AddPrivateSiteActivity something to list. Selecting row 0 and
        // pressing the add button should make it a second private site.
        action.addHistory(new Record("News", "http://news.example/", 2L));
        action.close();
        AddPrivateSiteActivity adder = Robolectric.buildActivity(AddPrivateSiteActivity.class).setup().get();
        ListView history = adder.findViewById(R.id.list_webpage_bookmark);
        shadowOf(history).performItemClick(0);
        adder.findViewById(R.id.bt_add_new_webpage).performClick();
        assertEquals(2, privateSites().size());

        // Changing the pattern follows the same draw-twice rule. The new "3579" replaces the old
        // value and the screen finishes.
        ChangePassWordPrivateSiteActivity change = Robolectric.buildActivity(ChangePassWordPrivateSiteActivity.class).setup().get();
        MaterialLockView pattern = change.findViewById(R.id.pattern);
        draw(pattern, "3579");
        draw(pattern, "3579");
        assertEquals("3579", storedPattern());
        assertTrue(change.isFinishing());
    }

    @Test
    public void secretQuestionIsSetThenVerified() {
        SecretQuestionActivity set = Robolectric.buildActivity(SecretQuestionActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.answer_secret_question)).setText("Delhi");
        ((EditText) set.findViewById(R.id.answer_secret_question_confirm)).setText("Delhi");
        // With no pattern stored, matching answer fields are saved, and the next screen is started
        // with "check" set to true.
        set.findViewById(R.id.save_answer_secret_question).performClick();
        assertTrue(shadowOf(set).getNextStartedActivity().getBooleanExtra("check", false));

        // With a pattern present, the next instance is expected to check the answer that the first
        // instance saved earlier in this test.
        app().getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("privatesite", "1235").commit();
        SecretQuestionActivity verify = Robolectric.buildActivity(SecretQuestionActivity.class).setup().get();
        ((EditText) verify.findViewById(R.id.answer_secret_question)).setText("Mumbai");
        // A wrong answer leaves the stored pattern untouched.
        verify.findViewById(R.id.save_answer_secret_question).performClick();
        assertEquals("1235", storedPattern());
        ((EditText) verify.findViewById(R.id.answer_secret_question)).setText("Delhi");
        // The right answer clears the pattern and opens the screen for drawing a new one.
        verify.findViewById(R.id.save_answer_secret_question).performClick();
        assertNull(storedPattern());
        assertEquals(ChangePassWordPrivateSiteActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }
}
