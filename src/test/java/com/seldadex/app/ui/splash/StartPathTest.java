/*
 * Drives the app's start-up flows end to end under Robolectric and checks each one against server
 * state read through StubServer.api. Each test builds one activity, takes the intent it started,
 * and builds the next activity from that intent, so extras pass between screens as they would on a
 * device. start() follows the launcher, intro and splash path to home for a guest, and the feed
 * tests read home from there. The notification and page tests first mark a signed-in user in
 * preferences and then set up the splash routing. The invite test goes straight to home, which
 * reads what the invite stored.
 */
package com.seldadex.app.ui.splash;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.main.JobActivity;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.main.MainAreaFixture;
import com.seldadex.app.ui.quiz.home.AllQuizNewActivity;
import com.seldadex.app.utils.ScoreEleven;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
        // The entry activity is looked up through the package manager rather than named, so the
        // assertion below checks what the manifest declares; get(0) takes the first match and
        // throws if there is none.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        launcher.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name));
        assertEquals(IntroActivity.class.getName(), launcher.getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launcher).setup().get();
        // Each step takes the intent the previous activity queued and builds the next activity
        // from it, so the "fragment" extra reaches home exactly as the splash set it.
        Intent splashIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        Intent home = next(splash);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("fragment"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Callers read the adapter right after this returns, so settle() runs here first.
        settle();
        return main;
    }

    @Test
    public void launcherEndsOnHomeShowingTheServersFeed() {
        MainActivity main = start();
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        // the top row (tiles, match cards), then each post the server holds
        assertEquals(StubServer.api(HomeApi.class).feed.size() + 1, feed.getAdapter().getItemCount());
        // A RecyclerView only has child views for rows it has laid out, so the list scrolls to the
        // first post and settles before texts() can find that post's title.
        feed.scrollToPosition(1);
        settle();
        assertTrue(texts(feed).contains("Sunday league final"));
    }

    @Test
    public void anEmptyFeedShowsTheRefreshText() {
        // The feed is emptied before start(), so the first load already sees no posts; the count
        // is then 0, not 1, which means the top row is left out when there are no posts.
        StubServer.api(HomeApi.class).feed.clear();
        MainActivity main = start();
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_refresh).getVisibility());
    }

    @Test
    public void aFailedRemoteConfigFetchRoutesOnce() {
        // The splash is built with no intent; the two settle() calls give a second, later routing
        // a chance to appear, and the loop pops every queued start, so a duplicate start of home
        // would make the list longer than one.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        settle();
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        assertEquals(List.of(MainActivity.class.getName()), started);
    }

    @Test
    public void anOpenedQuizNotificationEndsOnTheQuizHome() throws Exception {
        // An fb_id in preferences is how these tests mark a signed-in user.
        prefs().edit().putString("fb_id", "+919876543210").commit();
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject().put("activity_id", "3");
        // The open handler the app registered on OneSignal's builder sits in a private field;
        // reflection reads it so the app's own handler runs on a result built by hand.
        Field handler = OneSignal.Builder.class.getDeclaredField("mNotificationOpenedHandler");
        handler.setAccessible(true);
        ((OneSignal.NotificationOpenedHandler) handler.get(OneSignal.getCurrentOrNewInitBuilder())).notificationOpened(result);

        Intent splashIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        // The flags are compared for equality, so any added flag fails here; NEW_TASK is needed
        // because the start comes from the application context, not from an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splashIntent.getFlags());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // the quiz home is started last, on top of home, and nothing after it
        Intent top = next(splash);
        assertEquals(AllQuizNewActivity.class.getName(), top.getComponent().getClassName());
        // After next() has taken the quiz home, the queue still holds home, so home was started
        // before the quiz screen.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        settle();
        // Settling once more and finding no further start shows the notification routes only once.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        AllQuizNewActivity quiz = Robolectric.buildActivity(AllQuizNewActivity.class, top).setup().get();
        settle();
        RecyclerView live = quiz.findViewById(R.id.quiz_list_recyclerview);
        // the server's live and upcoming contests (the declared one has a tab of its own)
        assertEquals(2, live.getAdapter().getItemCount());
        assertTrue(texts(live).containsAll(List.of("Live", "Upcoming")));
    }

    @Test
    public void aSignedInUserOpensANotificationsPageAboveHome() {
        prefs().edit().putString("fb_id", "+919876543210").commit();
        // The splash reads ScoreEleven's static fields: activity id 0 together with a URL routes
        // it to the page screen.
        ScoreEleven.activityId = 0;
        ScoreEleven.url = "https://cricketportal.example/jobs";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the page opens above home (the last started is on top)
        Intent page = next(splash);
        assertEquals(JobActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("https://cricketportal.example/jobs", page.getStringExtra("deeplink_url"));
        // The splash finishes itself after routing, so it leaves no screen of its own under home.
        assertTrue(splash.isFinishing());

        JobActivity job = Robolectric.buildActivity(JobActivity.class, page).setup().get();
        // JobActivity passes the URL on in another intent whose data is that URL; only the data
        // string is checked, not the action or the target.
        Intent shown = shadowOf(job).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals("https://cricketportal.example/jobs", shown.getDataString());
    }

    @Test
    public void aTeamInviteLinkIsReadAndHomeOffersToJoin() {
        // openInvite feeds a team id and name into the app, which keeps them in preferences; home
        // later reads them back.
        MainAreaFixture.openInvite("7", "Lions");
        assertEquals("7", prefs().getString("team_id", ""));
        assertEquals("Lions", prefs().getString("team_name", ""));

        // Home is built directly with fragment "0", skipping the splash, so the join dialog can
        // only come from home reading the stored invite.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "0")).setup();
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Join The Team Lions"));
    }
}
