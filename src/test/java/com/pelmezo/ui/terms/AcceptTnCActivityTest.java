/*
 * Robolectric tests of the terms flow. On AcceptTnCActivity, the terms link opens ViewTnCActivity.
 * Agreeing records acceptance in SharedPrefsHelper, starts SplashMenuActivity and finishes the
 * terms screen. SplashMenuActivity is then built from the exact intent it was sent, and it is
 * checked to pass the activity and item ids on to MainActivity. A second test checks that
 * ViewTnCActivity's WebView loads the bundled terms page.
 */
package com.pelmezo.ui.terms;

import android.content.Intent;

import com.pelmezo.R;
import com.pelmezo.ui.main.MainActivity;
import com.pelmezo.ui.splash.SplashMenuActivity;
import com.pelmezo.utils.SharedPrefsHelper;
import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AcceptTnCActivityTest extends ServerTest {

    @Test
    public void readTermsThenAgreeGoesHomeWithTheIds() {
        // The ids "1" and "7" are given here so that the test can follow them through the splash
        // to the home screen.
        AcceptTnCActivity terms = Robolectric.buildActivity(AcceptTnCActivity.class,
                new Intent().putExtra("activity_id", "1").putExtra("item_id", "7")).setup().get();

        terms.findViewById(R.id.tv_tnc).performClick();
        assertEquals(ViewTnCActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());

        // Agreeing stores the acceptance, starts the splash menu and finishes this screen. Each
        // effect is asserted below.
        terms.findViewById(R.id.btn_agree).performClick();
        Intent splash = shadowOf(terms).getNextStartedActivity();
        assertEquals(SplashMenuActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(new SharedPrefsHelper(terms).isTncAccepted());
        assertTrue(terms.isFinishing());

        // The splash is built from the intent the terms screen sent, so any extras it copied
        // arrive as they would on a device.
        SplashMenuActivity menu = Robolectric.buildActivity(SplashMenuActivity.class, splash).setup().get();
        Intent home = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Both ids arrive unchanged at MainActivity, so the splash passed them through.
        assertEquals("1", home.getStringExtra("activity_id"));
        assertEquals("7", home.getStringExtra("item_id"));
    }

    @Test
    public void theTermsPageShowsTheAsset() {
        ViewTnCActivity view = Robolectric.buildActivity(ViewTnCActivity.class).setup().get();
        assertEquals("file:///android_asset/terms_n_conditions.html",
                shadowOf((android.webkit.WebView) view.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
