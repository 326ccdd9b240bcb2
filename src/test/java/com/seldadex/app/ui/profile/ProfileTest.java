/*
 * Robolectric tests of profile screens against the stub server's auth API. They cover own follower
 * counts and logout, following and unfollowing another user, saving edits with validation, and
 * reporting and blocking. Before each test ME is signed in, with me holding the JSON that signIn
 * returns, and ANIL is added as a second user. Screens are reached from MainActivity's drawer
 * views or through ViewProfileActivity extras. Results are checked in the follows, reports and
 * blocks stores and in me's fields.
 */
package com.seldadex.app.ui.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.auth.AuthActivity;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.MainAreaFixture;
import com.seldadex.app.utils.BottomSheetFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashSet;

import stubserver.AuthApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ServerTest {

    private static final String ME = "+919876543210";
    private static final String ANIL = "+919000000002";
    /**
     * Tests read saved profile fields from this object after a save.
     */
    private JsonObject me;

    @Before
    public void users() {
        me = MainAreaFixture.signIn(ME, "Ravi Kumar");
        MainAreaFixture.user(ANIL, "Anil Shah");
    }

    private AuthApi auth() {
        return StubServer.api(AuthApi.class);
    }

    @Test
    public void myProfileShowsTheCountsTheServerKeeps() {
        // Stores one follow link between ANIL and ME; the profile must show it as one follower and
        // nobody followed.
        auth().follows.put(ANIL, new LinkedHashSet<>(Collections.singleton(ME)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "0")).setup().get();
        main.findViewById(R.id.layout_my_profile).performClick();
        // The intent the drawer click started is used to build the profile screen, as the app
        // would.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, intent).setup().get();
        settle();
        assertEquals("Ravi Kumar", ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("1", ((TextView) profile.findViewById(R.id.tv_followers)).getText().toString());
        assertEquals("0", ((TextView) profile.findViewById(R.id.tv_following)).getText().toString());

        // Logging out starts AuthActivity.
        profile.findViewById(R.id.iv_logout).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherUserIsFollowedAndUnfollowed() {
        // The extras open ANIL's profile, not ME's.
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, new Intent()
                .putExtra("type", "0").putExtra("fb_id", ANIL).putExtra("name", "Anil Shah").putExtra("image", "")).setup().get();
        settle();
        profile.findViewById(R.id.follow_user).performClick();
        settle();
        // Follow adds ANIL to ME's following on the server, and unfollow empties it again.
        assertTrue(auth().following(ME).contains(ANIL));
        profile.findViewById(R.id.unfollow_user).performClick();
        settle();
        assertTrue(auth().following(ME).isEmpty());
    }

    /** MainActivity's drawer: edit profile, once the profile is fetched. */
    private EditProfileActivity editProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "0")).setup().get();
        main.findViewById(R.id.layout_edit_profile).performClick();
        // Settling after the click lets the profile fetch finish, so the started activity can be
        // checked to be the edit screen.
        settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), intent.getComponent().getClassName());
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        settle();
        return edit;
    }

    @Test
    public void theProfileIsSaved() {
        EditProfileActivity edit = editProfile();
        ((EditText) edit.findViewById(R.id.edt_full_name)).setText("Ravi K");
        ((EditText) edit.findViewById(R.id.edt_dob)).setText("15-08-1995");
        ((Spinner) edit.findViewById(R.id.spinner_playing_role)).setSelection(1);
        ((Spinner) edit.findViewById(R.id.spinner_bowling_style)).setSelection(3);
        ((EditText) edit.findViewById(R.id.edt_location)).setText("Jaipur");
        edit.findViewById(R.id.btn_save_profile).performClick();
        settle();
        assertEquals("Profile successfully updated!", ShadowToast.getTextOfLatestToast());
        assertEquals("Ravi K", me.get("first_name").getAsString());
        assertEquals("15-08-1995", me.get("dob").getAsString());
        assertEquals("1", me.get("playingRole").getAsString());
        assertEquals("3", me.get("bowlingStyle").getAsString());
        assertEquals("Jaipur", me.get("location").getAsString());
    }

    @Test
    public void aPlaceOffTheListOrAShortNameIsRefused() {
        EditProfileActivity edit = editProfile();
        ((EditText) edit.findViewById(R.id.edt_full_name)).setText("R");
        // A one-letter name is refused at once with no settle. Once the name is fixed, the unknown
        // location is refused, and first_name keeps its old value because nothing was saved.
        edit.findViewById(R.id.btn_save_profile).performClick();
        assertEquals("Name should contain at least 2 characters!", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edt_full_name)).setText("Ravi");
        ((EditText) edit.findViewById(R.id.edt_dob)).setText("15-08-1995");
        ((EditText) edit.findViewById(R.id.edt_location)).setText("Atlantis");
        edit.findViewById(R.id.btn_save_profile).performClick();
        settle();
        assertEquals("Please select a valid Location!", ShadowToast.getTextOfLatestToast());
        assertEquals("Ravi Kumar", me.get("first_name").getAsString());
    }

    @Test
    public void aUserIsReportedAndBlocked() {
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, new Intent()
                .putExtra("type", "0").putExtra("fb_id", ANIL).putExtra("name", "Anil Shah").putExtra("image", "")).setup().get();
        settle();
        // The report icon shows a bottom sheet fragment, looked up by its tag. Its dialog's report
        // row starts ReportActivity.
        profile.findViewById(R.id.iv_report_profile).performClick();
        settle();
        BottomSheetFragment sheet = (BottomSheetFragment)
                profile.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
        sheet.getDialog().findViewById(R.id.report_user_bottom).performClick();
        Intent report = shadowOf(profile).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());

        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        // With no reason chosen a toast refuses the report; picking spam then sends type "user",
        // report_id ANIL and reason "Spam".
        activity.findViewById(R.id.report_button).performClick();
        assertEquals("Please select a reason!", ShadowToast.getTextOfLatestToast());
        ((RadioButton) activity.findViewById(R.id.spam)).performClick();
        activity.findViewById(R.id.report_button).performClick();
        settle();
        assertEquals("user", auth().reports.get(0).get("type").getAsString());
        assertEquals(ANIL, auth().reports.get(0).get("report_id").getAsString());
        assertEquals("Spam", auth().reports.get(0).get("reason").getAsString());
        assertTrue(activity.findViewById(R.id.score_iv_back) != null);

        profile.findViewById(R.id.iv_report_profile).performClick();
        settle();
        // The sheet is looked up again because the icon shows it anew.
        sheet = (BottomSheetFragment) profile.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
        sheet.getDialog().findViewById(R.id.block_user_bottom).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("User Profile is blocked", ShadowToast.getTextOfLatestToast());
        assertTrue(auth().blocks.get(ME).contains(ANIL));
    }
}
