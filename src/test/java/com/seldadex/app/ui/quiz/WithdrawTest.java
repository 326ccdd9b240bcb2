/*
 * Robolectric tests of withdrawing quiz winnings. open() signs in, credits the Weekend Quiz on the
 * server and stores a 200.00 wallet balance in QuizPrefs before building WithdrawActivity. ask()
 * types an amount, picks radio_paytm and taps the sixth child of layout_pay. A valid request
 * creates a server order that carries an OTP, and entering that OTP on layout_verify completes the
 * transfer.
 */
package com.seldadex.app.ui.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.quiz.wallet.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.QuizApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends ServerTest {

    /** Asha won the ended Weekend Quiz (prize 200); her wallet shows it. */
    private WithdrawActivity open() {
        QuizApi.User me = QuizFixture.signIn("9876543210", "Asha");
        QuizFixture.server().addCoins(me.userId, 40, QuizFixture.contest("Weekend Quiz").id);
        new QuizPrefs(org.robolectric.RuntimeEnvironment.getApplication()).setWalletBalance("200.00");
        return Robolectric.buildActivity(WithdrawActivity.class).setup().get();
    }

    /**
     * Taps the child at index 5 of layout_pay, the same position used on layout_verify.
     */
    private static void ask(WithdrawActivity withdraw, String amount) {
        ((EditText) withdraw.findViewById(R.id.edt_bal)).setText(amount);
        ((RadioButton) withdraw.findViewById(R.id.radio_paytm)).setChecked(true);
        ((ViewGroup) withdraw.findViewById(R.id.layout_pay)).getChildAt(5).performClick();
        settle();
    }

    /**
     * Withdrawing 150 from the 200 wallet leaves 50.0 on the server. The OTP is taken from the
     * only order the request created.
     */
    @Test
    public void winningsAreWithdrawnWithTheOtp() {
        WithdrawActivity withdraw = open();
        ask(withdraw, "150");
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.layout_verify).getVisibility());
        String otp = QuizFixture.server().orders.values().iterator().next().get("otp").getAsString();
        ((EditText) withdraw.findViewById(R.id.edt_otp)).setText(otp);
        ((ViewGroup) withdraw.findViewById(R.id.layout_verify)).getChildAt(5).performClick();
        settle();
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.layout_status).getVisibility());
        assertEquals("150", ((TextView) withdraw.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(50.0, QuizFixture.server().wallet(QuizFixture.server().byMobile("9876543210")), 0.001);
    }

    /**
     * Typing "." into the empty field must give "0." with the cursor after it, so the following
     * "5" gives "0.5".
     */
    @Test
    public void typingGoesOnAfterTheZeroPutBeforeALeadingPoint() {
        EditText amount = open().findViewById(R.id.edt_bal);
        amount.getText().insert(amount.getSelectionStart(), ".");
        amount.getText().insert(amount.getSelectionStart(), "5");
        assertEquals("0.5", amount.getText().toString());
    }

    /**
     * 50 is below the 100 minimum and 300 is above the 200 wallet, so neither creates an order.
     * 200, equal to the wallet, is accepted, but the OTP 0000 must be rejected with no transfer
     * recorded for the number.
     */
    @Test
    public void theAmountMustBeAtLeast100AndWithinTheWalletAndTheOtpMustMatch() {
        WithdrawActivity withdraw = open();
        ask(withdraw, "50");
        assertEquals("Enter a min. amount of 100", ShadowToast.getTextOfLatestToast());
        ask(withdraw, "300");
        assertEquals("Insufficient amount!", ShadowToast.getTextOfLatestToast());
        assertTrue(QuizFixture.server().orders.isEmpty());

        ask(withdraw, "200");
        ((EditText) withdraw.findViewById(R.id.edt_otp)).setText("0000");
        ((ViewGroup) withdraw.findViewById(R.id.layout_verify)).getChildAt(5).performClick();
        settle();
        assertEquals("Invalid OTP!", ShadowToast.getTextOfLatestToast());
        assertNull(QuizFixture.server().transfers.get("9876543210"));
    }
}
