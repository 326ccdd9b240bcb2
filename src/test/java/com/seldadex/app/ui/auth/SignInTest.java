/*
 * Robolectric tests of phone and OTP sign-in against the stub AuthApi. AuthActivity checks the
 * typed number and asks the server for an OTP, then starts OtpActivity with the national number
 * and the country's ISO code. OtpActivity checks the code and sends an existing user to
 * MainActivity and a new user to NameActivity. The "fb_id" preference holds the phone number after
 * sign-in and "0" when signed out. The helper sendOtp produces the intent that enterOtp consumes,
 * so they run in that order. A new user's flow goes on to join a team through an invite dialog and
 * then appears in the team's member list.
 */
package com.seldadex.app.ui.auth;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.MainAreaFixture;
import com.seldadex.app.ui.team.TeamTest;
import com.seldadex.app.ui.team.teamDetails.DetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AuthApi;
import stubserver.StubServer;
import stubserver.TeamApi;

import static com.seldadex.app.ui.main.MainAreaFixture.prefs;
import static com.seldadex.app.ui.main.MainAreaFixture.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerTest {

    /** The national number: the OTP path sends it, and it becomes the new user's fb_id. */
    private static final String PHONE = "9876543210";

    /** As on a device: a spinner set to the item it shows calls no listener (the two country spinners set each other). */
    @BeforeClass
    public static void realSpinners() {
        // Set in @BeforeClass, so it is in place before any activity in this class creates its
        // spinners.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** AuthActivity: the number typed with India's default code, send OTP; gives the OtpActivity intent. */
    private Intent sendOtp() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Truecaller is not usable here: the app says so and the phone form stays
        assertEquals("TrueCaller not Installed!", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.edt_phone)).setText("9876543210");
        // Sending is asynchronous, so the toast and the next activity are checked only after
        // settle().
        auth.findViewById(R.id.tv_send_otp).performClick();
        settle();
        assertEquals("Otp has been sent successfully!", ShadowToast.getTextOfLatestToast());
        Intent otp = shadowOf(auth).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        // The number is passed on without its dial code. The country travels separately as its ISO
        // code "IN".
        assertEquals(PHONE, otp.getStringExtra("phone"));
        assertEquals("IN", otp.getStringExtra("code"));
        return otp;
    }

    private OtpActivity enterOtp(Intent intent, String otp) {
        OtpActivity activity = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
        // The OTP screen shows the dial code "+91" before the national number. trim() drops any
        // padding around the text.
        assertEquals("+91 9876543210", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString().trim());
        ((EditText) activity.findViewById(R.id.edt_otp)).setText(otp);
        activity.findViewById(R.id.btn_sign_in).performClick();
        settle();
        return activity;
    }

    @Test
    public void anExistingUserSignsInWithTheOtp() {
        // Registers an account for PHONE first, so a correct OTP takes the existing-user path to
        // home.
        MainAreaFixture.user(PHONE, "Ravi Kumar");

        Intent intent = sendOtp();
        // Enters exactly the code the stub server recorded for PHONE, so the match always
        // succeeds.
        OtpActivity otp = enterOtp(intent, StubServer.api(AuthApi.class).otps.get(PHONE));
        Intent home = shadowOf(otp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("fragment"));
        // After sign-in the fb_id preference holds the phone number, and the name comes from the
        // server's record.
        assertEquals(PHONE, prefs().getString("fb_id", ""));
        assertEquals("Ravi Kumar", prefs().getString("name", ""));
    }

    @Test
    public void aNewUserNamesTheAccountAndJoinsATeam() throws Exception {
        // No account exists for PHONE, so a correct OTP leads to NameActivity instead of home.
        OtpActivity otp = enterOtp(sendOtp(), StubServer.api(AuthApi.class).otps.get(PHONE));
        Intent nameIntent = shadowOf(otp).getNextStartedActivity();
        assertEquals(NameActivity.class.getName(), nameIntent.getComponent().getClassName());

        NameActivity name = Robolectric.buildActivity(NameActivity.class, nameIntent).setup().get();
        name.findViewById(R.id.btn_sign_in).performClick();
        // An empty name is refused at once with a toast. No request is made, so no settle() is
        // needed.
        assertEquals("Enter full name!", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.edt_full_name)).setText("Anil Shah");
        name.findViewById(R.id.btn_sign_in).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(name).getNextStartedActivity().getComponent().getClassName());
        // The name typed here reached the server as the user's first_name.
        assertEquals("Anil Shah", StubServer.api(AuthApi.class).user(PHONE).get("first_name").getAsString());
        assertEquals(PHONE, prefs().getString("fb_id", ""));

        // the new user opens a team invite and joins
        TeamTest.call("createTeam", "fb_id", "9000000001", "team_name", "Lions", "team_location", "Pune", "add_me", "1", "teamId", "");
        // The team's id is not known beforehand, so it is looked up by the team's name.
        String lions = TeamTest.teamId("Lions");
        MainAreaFixture.openInvite(lions, "Lions");
        // Opening home with a pending invite shows a dialog. Its OK button is what joins the team.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "0")).setup().get();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("Successfully added in team!", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.api(TeamApi.class).teams.get(lions).getAsJsonArray("members").toString().contains(PHONE));
        // After joining, home starts the team details screen. That intent is used to build
        // DetailsActivity.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        // The member list is the RecyclerView of the first fragment in the details screen.
        RecyclerView members = details.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        assertTrue(texts(members).contains("Anil Shah"));
    }

    @Test
    public void aWrongOrEmptyOtpIsRefused() {
        Intent intent = sendOtp();
        // An empty code is refused locally with a toast, and the stub's recorded code stays as it
        // was.
        OtpActivity otp = enterOtp(intent, "");
        assertEquals("Enter Otp!", ShadowToast.getTextOfLatestToast());
        String sent = StubServer.api(AuthApi.class).otps.get(PHONE);
        // Picks a code that differs from the sent one ("2222" if "1111" was sent, otherwise
        // "1111"), so the entry can never match.
        String wrong = sent.equals("1111") ? "2222" : "1111";
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(wrong);
        otp.findViewById(R.id.btn_sign_in).performClick();
        settle();
        assertEquals("Otp doesn't match! Try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(otp).getNextStartedActivity());
        // "0" is the signed-out value, so the failed attempt signed nobody in.
        assertEquals("0", prefs().getString("fb_id", ""));

        // resend makes a new code; edit number goes back
        otp.findViewById(R.id.tv_send_otp).performClick();
        settle();
        assertEquals("Otp has been sent successfully!", ShadowToast.getTextOfLatestToast());
        otp.findViewById(R.id.tv_edit_number).performClick();
        // Editing the number finishes the OTP screen and returns to the number entry.
        assertEquals(true, otp.isFinishing());
    }

    @Test
    public void anEmptyOrShortNumberIsRefused() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.tv_send_otp).performClick();
        // An empty number gets one message and a five-digit number gets another. Both are rejected
        // before any request.
        assertEquals("Enter mobile number!", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.edt_phone)).setText("98765");
        auth.findViewById(R.id.tv_send_otp).performClick();
        assertEquals("Invalid mobile number!", ShadowToast.getTextOfLatestToast());
        // The stub recorded no OTP, so neither invalid number reached the server.
        assertEquals(0, StubServer.api(AuthApi.class).otps.size());
    }

    @Test
    public void aGuestContinuesToHome() {
        // commit() writes at once, so the preference is set before the activity reads it.
        prefs().edit().putString("fb_id", PHONE).commit();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // opening the sign-in screen signs out
        assertEquals("0", prefs().getString("fb_id", ""));
        auth.findViewById(R.id.tv_continue).performClick();
        Intent home = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // A guest goes to the same home fragment "0" as a signed-in user, with fb_id left at "0".
        assertEquals("0", home.getStringExtra("fragment"));
    }

    @Test
    public void theTermsOpenOnTheFirstTap() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        TextView tnc = auth.findViewById(R.id.tv_tnc);
        ClickableSpan[] links = ((Spanned) tnc.getText()).getSpans(0, tnc.length(), ClickableSpan.class);
        // The terms text carries two clickable spans. Only the first is tapped here, and it opens
        // the terms web page with a single tap.
        assertEquals(2, links.length);
        links[0].onClick(tnc);
        assertEquals("https://app.example/terms-and-condition", shadowOf(auth).getNextStartedActivity().getDataString());
    }
}
