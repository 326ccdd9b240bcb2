/*
 * Robolectric tests of LoaderActivity against the stub server. The activity is launched with a
 * notification-style intent that has empty activity and item ids and the new-task and clear-task
 * flags. When the feed has reels it fills the static SharedPrefsHelper list and position and then
 * starts VideoPlayerActivity. When the feed is empty it shows a retry view, and clicking that view
 * loads the feed again. Each step waits with ServerTest.settle() so that HTTP and background work
 * finish before anything is asserted.
 */
package com.pelmezo.ui.player;

import android.content.Intent;
import android.view.View;

import com.pelmezo.R;
import com.pelmezo.utils.SharedPrefsHelper;
import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.PelmezoApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoaderActivityTest extends ServerTest {

    private static Intent notification() {
        return new Intent().putExtra("activity_id", "").putExtra("item_id", "")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void fetchesTheMostViewedReelsAndOpensThePlayer() {
        // Records three views for video 5 on the stub API, so the test expects that reel to be
        // first in the loaded list.
        StubServer.api(PelmezoApi.class).views.put(5L, 3);
        LoaderActivity loader = Robolectric.buildActivity(LoaderActivity.class, notification()).setup().get();
        settle();

        // The next started activity is the player, so loading ended by opening it.
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, SharedPrefsHelper.videosList.size());
        assertEquals("Trending video 5", SharedPrefsHelper.videosList.get(0).getTitle());
        // The player is told to begin at the first entry of the list, which is the most viewed
        // reel.
        assertEquals(0, SharedPrefsHelper.itemPosition);
    }

    @Test
    public void anEmptyFeedShowsRetryWhichLoadsAgain() {
        PelmezoApi api = StubServer.api(PelmezoApi.class);
        // The feed is copied before it is cleared so that the same videos can be put back for the
        // retry.
        List<com.google.gson.JsonObject> videos = new ArrayList<>(api.videos);
        api.videos.clear();
        LoaderActivity loader = Robolectric.buildActivity(LoaderActivity.class, notification()).setup().get();
        settle();
        assertEquals(View.VISIBLE, loader.findViewById(R.id.tv_retry).getVisibility());
        // Nothing is started while the feed is empty, so the loader stays on screen with retry
        // showing.
        assertNull(shadowOf(loader).getNextStartedActivity());

        api.videos.addAll(videos);
        // The feed is back on the stub server before the click, so this second load succeeds and
        // opens the player.
        loader.findViewById(R.id.tv_retry).performClick();
        settle();
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(loader).getNextStartedActivity().getComponent().getClassName());
    }
}
