package com.pelmezo.ui.main;

import android.app.AlertDialog;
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

        home.findViewById(R.id.rl_icon_browser).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("xxxx", browser.getStringExtra("doodleUrl"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void theRateDialogComesOnTheSixthStartThenEveryFifth() {
        SharedPrefsHelper prefs = new SharedPrefsHelper(RuntimeEnvironment.getApplication());
        int[] shownAt = new int[2];
        int found = 0;
        for (int start = 1; start <= 11 && found < 2; start++) {
            Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                shownAt[found++] = start;
                dialog.dismiss();
                ShadowAlertDialog.reset();
            }
        }
        assertEquals(6, shownAt[0]);
        assertEquals(11, shownAt[1]);

        prefs.setIsAppRated();
        ShadowAlertDialog.reset();
        for (int start = 0; start < 6; start++) Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
