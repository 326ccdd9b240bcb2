/*
 * Robolectric tests of the home screen's video category tabs. The tabs come from the stub server
 * and are cached through VideosCategoryDBHelper. A pull-to-refresh adds new categories, and a
 * refresh begun before the screen is destroyed still reaches the cache. An offline launch shows
 * the cached tabs and a swipe hint, and the cache is replaced only after the server's lastUpdate
 * grows. openHome and pull are shared with other test classes.
 */
package com.pelmezo.ui.main.video;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.pelmezo.R;
import com.pelmezo.sqlite.VideosCategoryDBHelper;
import com.pelmezo.ui.main.MainActivity;
import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import stubserver.PelmezoApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoTabFragmentTest extends ServerTest {

    /**
     * Public and static so other test classes can import it to get a fully loaded home screen.
     */
    public static MainActivity openHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        settle(); // the categories, then each page's first videos
        settle();
        return home;
    }

    static void pull(SwipeRefreshLayout layout) throws Exception {
        startPull(layout);
        settle();
    }

    /**
     * The listener is read from SwipeRefreshLayout's private mListener field by reflection and
     * called directly, which runs a refresh without a touch gesture; a renamed field makes
     * getDeclaredField throw NoSuchFieldException.
     */
    private static void startPull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void tabsComeFromTheServerRefreshAndStayCachedOffline() throws Exception {
        MainActivity home = openHome();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(3, new VideosCategoryDBHelper(home).getCategories().size());

        // One new category on the server: after the pull the tab count goes from 3 to 4, with
        // "Music" last.
        StubServer.api(PelmezoApi.class).addCategory(9, "Music");
        pull(home.findViewById(R.id.swipe_refresh_layout));
        assertEquals(4, tabs.getTabCount());
        assertEquals("Music", tabs.getTabAt(3).getText().toString());

        // With no network a new home shows the swipe hint and still has 4 tabs, which can only
        // come from the cache the refresh wrote.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        MainActivity offline = openHome();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.tv_swipe_to_refresh).getVisibility());
        assertEquals(4, ((TabLayout) offline.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void leavingWhileARefreshIsUnderwayStillStoresTheAnswer() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        settle();
        settle();
        StubServer.api(PelmezoApi.class).addCategory(9, "Music");
        // The pull starts without settling and the activity is destroyed before the answer
        // arrives; the cache must still hold 3 + 1 = 4 categories.
        startPull(home.get().findViewById(R.id.swipe_refresh_layout));
        home.pause().stop().destroy();
        settle();

        assertEquals(4, new VideosCategoryDBHelper(home.get()).getCategories().size());
    }

    @Test
    public void theCacheIsReplacedOnlyByANewerList() {
        openHome();
        PelmezoApi api = StubServer.api(PelmezoApi.class);
        // One category is removed without touching lastUpdate, so the reopened home keeps 3 tabs
        // from its cache; after lastUpdate grows, the shorter list replaces it and 2 tabs remain.
        api.categories.remove(2);
        MainActivity home = openHome();
        assertEquals(3, ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount());

        api.lastUpdate++;
        home = openHome();
        assertEquals(2, ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount());
    }
}
