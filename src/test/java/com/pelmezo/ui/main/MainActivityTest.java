/*
 * Robolectric tests of the main screen. It opens with the video tab fragment and three tabs, the
 * first titled "Trending". Its browser icon starts BrowserActivity with a "doodleUrl" extra and
 * finishes the main screen. The rate-app dialog depends on a stored counter and a rated flag.
 */
package com.pelmezo.ui.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pelmezo.R;
import com.pelmezo.ui.main.video.VideoTabFragment;
import com.pelmezo.utils.SharedPrefsHelper;
import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import io.github.fensalio.Ninja.Activity.BrowserActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    @Test
    public void homeShowsTheVideoTabAndTheBrowserIconOpensTheBrowser() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        settle();

        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_main);
        assertTrue(tab instanceof VideoTabFragment);
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Trending", tabs.getTabAt(0).getText().toString());

        // The start is checked from the next started intent without running the browser, and the
        // main screen must be finishing afterwards.
        home.findViewById(R.id.rl_icon_browser).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("xxxx", browser.getStringExtra("doodleUrl"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void theRateDialogComesWhenTheCountReachesSixUntilRated() {
        SharedPrefsHelper prefs = new SharedPrefsHelper(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // On a first launch no dialog shows and the stored counter reads "2" afterwards.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("2", prefs.getShowRateAppCount());

        // With the counter set to "6" the next launch shows the dialog, and the counter reads "2"
        // again afterwards, so showing the dialog resets the count.
        prefs.setShowRateAppCount("6");
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("2", prefs.getShowRateAppCount());

        // The reset clears the remembered latest dialog so the null check below only sees the next
        // launch; once rated, a count of 6 brings no dialog.
        ShadowAlertDialog.reset();
        prefs.setIsAppRated();
        prefs.setShowRateAppCount("6");
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
