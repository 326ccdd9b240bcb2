/*
 * Robolectric tests of one category's video grid on the home screen. The first page of 20 videos
 * is shown and also stored through VideosDBHelper. A tap opens VideoPlayerActivity and leaves the
 * tapped position and the list in SharedPrefsHelper's static fields. Scrolling to the end loads 6
 * more and stores page number "2". A seen-videos session through VideoSessionDBHelper is either
 * kept or emptied depending on how old its stored start time is.
 */
package com.pelmezo.ui.main.video.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmezo.R;
import com.pelmezo.model.VideosData;
import com.pelmezo.sqlite.VideoSessionDBHelper;
import com.pelmezo.sqlite.VideosDBHelper;
import com.pelmezo.ui.main.MainActivity;
import com.pelmezo.ui.player.VideoPlayerActivity;
import com.pelmezo.utils.SharedPrefsHelper;
import com.seldadex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.pelmezo.ui.main.video.VideoTabFragmentTest.openHome;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecyclerFragmentVideoTest extends ServerTest {

    /** The grid of the first category tab. */
    private static RecyclerView grid(MainActivity home) {
        // The home's main frame holds the tab fragment and its child fragments are the pages; the
        // one whose "categoryId" argument is "1" is picked, and if none matches the error lists
        // the fragments found.
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_main);
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof RecyclerFragmentVideo && "1".equals(page.getArguments().getString("categoryId"))) {
                return page.getView().findViewById(R.id.view_pager);
            }
        }
        throw new AssertionError("no grid for category 1 in " + tab.getChildFragmentManager().getFragments());
    }

    @Test
    public void aTapOpensThePlayerAndScrollingLoadsTheNextPage() {
        MainActivity home = openHome();
        RecyclerView grid = grid(home);
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals(20, new VideosDBHelper(home, "1").getVideos().size());
        grid.scrollBy(0, 320);
        // Position 2 is the third video, so the shared list's entry 2 must be titled "Trending
        // video 3".
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_item).performClick();
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, SharedPrefsHelper.itemPosition);
        assertEquals("Trending video 3", SharedPrefsHelper.videosList.get(2).getTitle());

        grid.scrollBy(0, 100000);
        settle();
        // Reaching the end loads the second page of 6 videos, giving 20 + 6 = 26 rows, and the
        // stored page number becomes "2".
        assertEquals(26, grid.getAdapter().getItemCount());
        assertEquals("2", new VideosDBHelper(home, "1").getPageNumber());

    }

    @Test
    public void anExpiredSessionStartsAgainWhileAFreshOneKeepsTheSeenIds() {
        // At 13 hours old the session starts again and holds only the 20 ids of the first page; at
        // 1 hour it keeps ids 21 to 26 as well, giving 26.
        assertEquals(20, seenAfterReopening(13 * 3600));
        assertEquals(26, seenAfterReopening(3600));
    }

    /** Videos 21 to 26 seen `age` seconds ago; then the home opens: how many ids the session holds. */
    private int seenAfterReopening(long age) {
        // A bare activity serves only as the Context for the database helpers and preferences
        // before the home opens.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        VideoSessionDBHelper session = new VideoSessionDBHelper(activity, "1");
        // The session table is cleared first, so the count below comes only from this call's six
        // ids and the home's load.
        session.deleteTable();
        List<VideosData> seen = new ArrayList<>();
        for (long id = 21; id <= 26; id++) {
            VideosData video = new VideosData();
            video.setReferenceId(id);
            seen.add(video);
        }
        session.updateTable(seen);
        // The stored value is a time in epoch seconds, set `age` seconds back; commit writes it at
        // once so the home reads it when it opens.
        activity.getSharedPreferences("user_shared_preference", Context.MODE_PRIVATE).edit()
                .putString("videos_id_list1", String.valueOf(System.currentTimeMillis() / 1000 - age)).commit();

        RecyclerView grid = grid(openHome());
        // In both cases the grid shows the first page again, starting with "Trending video 1", so
        // only the session's size differs.
        assertEquals("Trending video 1", ((VideosData) new VideosDBHelper(activity, "1").getVideos().get(0)).getTitle());
        assertEquals(20, grid.getAdapter().getItemCount());
        return session.getVideosIds().size();
    }
}
