package com.seldadex.app.ui.splash;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.main.JobActivity;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.utils.ScoreEleven;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.HomeApi;
import stubserver.StubServer;

import static com.seldadex.app.ui.main.MainAreaFixture.next;
import static com.seldadex.app.ui.main.MainAreaFixture.prefs;
import static com.seldadex.app.ui.main.MainAreaFixture.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends ServerTest {

    /** Launcher → Intro → Splash → MainActivity "0", as a guest. */
    private MainActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        launcher.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name));
        assertEquals(IntroActivity.class.getName(), launcher.getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launcher).setup().get();
        Intent splashIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        Intent home = next(splash);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("fragment"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        settle();
        return main;
    }

    @Test
    public void launcherEndsOnHomeShowingTheServersFeed() {
        MainActivity main = start();
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        // the top row (tiles, match cards), then each post the server holds
        assertEquals(StubServer.api(HomeApi.class).feed.size() + 1, feed.getAdapter().getItemCount());
        feed.scrollToPosition(1);
        settle();
        assertTrue(texts(feed).contains("Sunday league final"));
    }

    @Test
    public void anEmptyFeedShowsTheRefreshText() {
        StubServer.api(HomeApi.class).feed.clear();
        MainActivity main = start();
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_refresh).getVisibility());
    }

    @Test
    public void aSignedInUserOpensANotificationsPageAboveHome() {
        prefs().edit().putString("fb_id", "+919876543210").commit();
        ScoreEleven.activityId = 0;
        ScoreEleven.url = "https://cricketportal.example/jobs";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent home = next(splash);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(JobActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://cricketportal.example/jobs", page.getStringExtra("deeplink_url"));
        assertTrue(splash.isFinishing());

        JobActivity job = Robolectric.buildActivity(JobActivity.class, page).setup().get();
        Intent shown = shadowOf(job).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals("https://cricketportal.example/jobs", shown.getDataString());
    }

    @Test
    public void aTeamInviteLinkIsReadAndHomeOffersToJoin() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), IntroActivity.class);
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null,
                "https://score11.example/invite?teamId=7&teamName=Lions", 0, 0L, null, null),
                launcher, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        Robolectric.buildActivity(IntroActivity.class, launcher).setup();
        settle();
        assertEquals("7", prefs().getString("team_id", ""));
        assertEquals("Lions", prefs().getString("team_name", ""));

        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "0")).setup();
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Join The Team Lions"));
    }
}
