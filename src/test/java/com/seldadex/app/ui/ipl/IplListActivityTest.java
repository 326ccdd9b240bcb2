/*
 * Drives the live-cricket list screen and the home card that leads to it, against the stub
 * server's matches. Each test starts with the list screen already open and settled. Taps on cards
 * and rows are checked by the intent they start, which carries a match id or series id and a
 * "from" value naming the entry point. The results bar swaps the home view for a tabbed results
 * page: one tab for all finished matches and one each for T10, T20, ODI and TEST.
 */
package com.seldadex.app.ui.ipl;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.main.MainActivity;
import com.seldadex.app.ui.ipl.fragment.ResultsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IplListActivityTest extends ServerTest {

    private IplListActivity activity;

    @Before
    public void open() {
        // Built before every test, including the home-card test, which also opens its own main
        // screen.
        activity = Robolectric.buildActivity(IplListActivity.class).setup().get();
        settle();
    }

    @Test
    public void homeMatchCardShowsTheLiveMatchAndOpensTheList() {
        // The "fragment" extra "0" opens the home page, which shows the match cards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("fragment", "0")).setup().get();
        settle();
        ViewPager2 cards = main.findViewById(R.id.vp_matches);
        // A ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the first
        // card is reached through that.
        View card = ((RecyclerView) cards.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        String shown = IplScreens.texts(card);
        assertTrue(shown, shown.contains("Indian Premier League 2026\n24 Mar 2026, 7:30 PM\nKolkata Knight Riders\nMumbai Indians\n"));
        assertTrue(shown, shown.contains(" • MI 140/4 (14.3 ov)\nEden Gardens, Kolkata\nLive\n"));
        card.performClick();
        // Tapping the home card opens this list screen.
        assertEquals(IplListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveAndUpcomingMatchesOpenTheMatchAndTheSeriesCardOpensTheSeries() {
        ViewPager2 pager = activity.findViewById(R.id.vp_matches);
        // The list pager and its tab bar must agree, with two pages each.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab_pager)).getTabCount());
        View card = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        String shown = IplScreens.texts(card);
        assertTrue(shown, shown.contains("Live\n7:30 PM 24 Mar 2026\nK\nKolkata Knight Riders\n45\nM\nMumbai Indians\n50"));

        card.performClick();
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals(IplMatchActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("5005", match.getStringExtra("matchId"));
        // From the list screen the match opens with "from" set to "1".
        assertEquals("1", match.getStringExtra("from"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_IPL).getVisibility());
        assertTrue(IplScreens.texts(activity.findViewById(R.id.cv_IPL)).contains("Indian Premier League 2026\nMar 20 - May 24"));
        activity.findViewById(R.id.cv_IPL).performClick();
        Intent series = shadowOf(activity).getNextStartedActivity();
        assertEquals(IplActivity.class.getName(), series.getComponent().getClassName());
        // The series card passes the series id the series screen reads from "series_id".
        assertEquals("101", series.getStringExtra("series_id"));
    }

    @Test
    public void resultsBarShowsFinishedMatchesNewestFirstAndOpensOne() {
        // Clicking the results bar shows the results layout and hides the home scroll view.
        activity.findViewById(R.id.rl_matches).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_match).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sv_home).getVisibility());
        // The "0" position argument picks the All tab's page from among the several
        // ResultsFragment pages.
        RecyclerView all = IplScreens.page(activity, ResultsFragment.class, "0").findViewById(R.id.recycler_view);
        assertEquals(7, all.getAdapter().getItemCount());
        String first = IplScreens.texts(IplScreens.row(all, 0));
        // Newest first means the top row carries the latest date of the seven results.
        assertTrue(first, first.startsWith("Mon, 20 Jul 2026\n"));
        assertTrue(first, first.contains("England won by 6 wickets"));

        IplScreens.row(all, 0).performClick();
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals("6003", match.getStringExtra("matchId"));
        // A match opened from the results passes "from" as "2".
        assertEquals("2", match.getStringExtra("from"));
    }

    /** The tabs after All keep one format each; a format with no match says so. */
    @Test
    public void resultTabsKeepOneFormatEach() {
        activity.findViewById(R.id.rl_matches).performClick();
        settle();
        String[] formats = {"T10", "T20", "ODI", "TEST"};
        // The per-format counts add up to 7, the All tab's count, so the four format tabs between
        // them account for all seven results.
        int[] counts = {0, 5, 1, 1};
        for (int tab = 1; tab <= 4; tab++) {
            IplScreens.tab(activity, tab);
            View page = IplScreens.page(activity, ResultsFragment.class, String.valueOf(tab));
            RecyclerView list = page.findViewById(R.id.recycler_view);
            assertEquals(formats[tab - 1], counts[tab - 1], list.getAdapter().getItemCount());
            for (int i = 0; i < counts[tab - 1]; i++) {
                // Each row must show its format as a whole line of text, which is why the check
                // appends a newline.
                assertTrue(IplScreens.texts(IplScreens.row(list, i)).contains(formats[tab - 1] + "\n"));
            }
        }
        // The T10 page, at position "1", has no rows and shows only its empty message.
        assertEquals("No Data found! \n", IplScreens.texts(IplScreens.page(activity, ResultsFragment.class, "1")));
    }
}
