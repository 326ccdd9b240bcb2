/*
 * Robolectric tests of quiz sign-up across three screens chained by intents: ProfilesActivityX
 * takes the phone number and the terms checkbox, ProfilesActivityY takes the OTP, and
 * ProfilesActivityZ takes the name. The OTP is read from the stub AuthApi's otps map, keyed by
 * phone number. At the end, the quiz server must hold the user under that mobile and QuizPrefs
 * must hold its id, name and customer code.
 */
package com.seldadex.app.ui.quiz;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelmezo.ui.terms.ViewTnCActivity;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.quiz.profile.ProfilesActivityX;
import com.seldadex.app.ui.quiz.profile.ProfilesActivityY;
import com.seldadex.app.ui.quiz.profile.ProfilesActivityZ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AuthApi;
import stubserver.QuizApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizRegistrationTest extends ServerTest {

    @Test
    public void aPlayerSignsUpWithPhoneOtpAndName() {
        // The terms link must open ViewTnCActivity before any sign-up step.
        ProfilesActivityX phone = Robolectric.buildActivity(ProfilesActivityX.class).setup().get();
        phone.findViewById(R.id.tv_tnc).performClick();
        assertEquals(ViewTnCActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
        ((EditText) phone.findViewById(R.id.edt_phone)).setText("9123456780");
        ((CheckBox) phone.findViewById(R.id.cb_tnc)).setChecked(true);
        // With the box checked, Continue must queue the OTP screen once settle() has run; the OTP
        // is issued to the stub AuthApi under this number.
        phone.findViewById(R.id.btn_continue).performClick();
        settle();
        Intent toOtp = shadowOf(phone).getNextStartedActivity();
        assertEquals(ProfilesActivityY.class.getName(), toOtp.getComponent().getClassName());

        ProfilesActivityY otp = Robolectric.buildActivity(ProfilesActivityY.class, toOtp).setup().get();
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(StubServer.api(AuthApi.class).otps.get("9123456780"));
        // The name screen's intent is queued only after the OTP typed in matches the one the stub
        // server issued.
        otp.findViewById(R.id.btn_continue).performClick();
        settle();
        Intent toName = shadowOf(otp).getNextStartedActivity();
        assertEquals(ProfilesActivityZ.class.getName(), toName.getComponent().getClassName());

        ProfilesActivityZ name = Robolectric.buildActivity(ProfilesActivityZ.class, toName).setup().get();
        ((EditText) name.findViewById(R.id.edt_name)).setText("Meera");
        name.findViewById(R.id.btn_continue).performClick();
        settle();

        QuizApi.User user = QuizFixture.server().byMobile("9123456780");
        assertEquals("Meera", user.name);
        QuizPrefs prefs = new QuizPrefs(name);
        assertEquals(user.userId, prefs.getUserId());
        // The referral code kept on the device is the server's customerCode for this user.
        assertEquals(user.customerCode, prefs.getReferralCode());
        assertEquals("Meera", prefs.getUserName());
    }

    @Test
    public void theTermsMustBeAcceptedBeforeAnOtpIsSent() {
        // cb_tnc is left as built, so Continue must show the terms toast instead of asking for an
        // OTP.
        ProfilesActivityX phone = Robolectric.buildActivity(ProfilesActivityX.class).setup().get();
        ((EditText) phone.findViewById(R.id.edt_phone)).setText("9123456780");
        phone.findViewById(R.id.btn_continue).performClick();
        settle();
        assertEquals("Please check Terms & Conditions!", ShadowToast.getTextOfLatestToast());
        // No entry in otps for this number means no OTP was issued.
        assertNull(StubServer.api(AuthApi.class).otps.get("9123456780"));
    }
}
