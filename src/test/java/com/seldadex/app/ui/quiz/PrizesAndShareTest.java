/*
 * Robolectric tests for the prizes screen's two tabs and for the share screen's copy button, which
 * must put an invite carrying the player's referral code on the clipboard.
 */
package com.seldadex.app.ui.quiz;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.quiz.coins.ShareActivity;
import com.seldadex.app.ui.quiz.prizes.PrizeActivityB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrizesAndShareTest extends ServerTest {

    /**
     * Needs no sign-in. The tab count and the pager's page count must both be 2.
     */
    @Test
    public void theRulesAndPrizesAreTwoTabs() {
        PrizeActivityB prizes = Robolectric.buildActivity(PrizeActivityB.class).setup().get();
        settle();
        TabLayout tabs = prizes.findViewById(R.id.tab_layout_quiz);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Rules", tabs.getTabAt(0).getText().toString());
        assertEquals("Prizes", tabs.getTabAt(1).getText().toString());
        assertEquals(2, ((ViewPager) prizes.findViewById(R.id.vp_quiz_players)).getAdapter().getCount());
    }

    @Test
    public void theCopiedInviteCarriesMyReferralCode() {
        QuizFixture.signIn("9876543210", "Asha");
        // The referral code is read from QuizPrefs, so it is stored before the share screen is
        // built.
        new QuizPrefs(org.robolectric.RuntimeEnvironment.getApplication()).setReferralCode("QZ1001");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        share.findViewById(R.id.view_copy).performClick();
        settle();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        String deepLink = android.net.Uri.parse(copied.substring(copied.indexOf("https://"))).getQueryParameter("link");
        assertTrue(copied, deepLink.contains("referralId=QZ1001"));
    }
}
