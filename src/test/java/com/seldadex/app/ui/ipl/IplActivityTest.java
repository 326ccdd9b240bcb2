/*
 * Opens the series screen for a series id and checks its match list and points table against the
 * stub server's data. The first test reads the stock series. The second clears the stub's matches
 * and adds two of its own, so the table's points and net run rate can be worked by hand. Tabs are
 * turned and pages found through the shared IplScreens helpers, each of which settles afterwards.
 */
package com.seldadex.app.ui.ipl;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.ipl.fragment.IplFragment;
import com.seldadex.app.ui.ipl.fragment.PointsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.LiveApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IplActivityTest extends ServerTest {

    /**
     * The series id travels as the "series_id" extra, and settle() lets the screen's loads finish
     * before anything is read.
     */
    private IplActivity open(String seriesId) {
        IplActivity activity = Robolectric.buildActivity(IplActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IplActivity.class).putExtra("series_id", seriesId)).setup().get();
        settle();
        return activity;
    }

    /**
     * One row flattened to its visible texts, one per line, after it has been scrolled into view.
     */
    private static String row(RecyclerView list, int position) {
        return IplScreens.texts(IplScreens.row(list, position));
    }

    @Test
    public void seriesListsItsMatchesAndItsPointsTable() {
        IplActivity activity = open("101");
        RecyclerView matches = IplScreens.page(activity, IplFragment.class, null).findViewById(R.id.recycler_view);
        assertEquals(6, matches.getAdapter().getItemCount());
        assertTrue(row(matches, 4), row(matches, 4).contains("MI 140/4 (14.3 ov)"));
        assertTrue(row(matches, 5), row(matches, 5).contains("Starts at 7:30 PM"));
        // Tapping a match row starts the match screen with the match id and a "from" value of "3";
        // the list screen's tests expect "1" and "2" from its other entry points.
        IplScreens.row(matches, 4).performClick();
        Intent match = shadowOf(activity).getNextStartedActivity();
        assertEquals("5005", match.getStringExtra("matchId"));
        assertEquals("3", match.getStringExtra("from"));

        IplScreens.tab(activity, 1);
        // The points table is read from the list that carries this id on the points page.
        RecyclerView table = IplScreens.page(activity, PointsFragment.class, null).findViewById(R.id.rv_batsman_a);
        assertEquals(4, table.getAdapter().getItemCount());
        // Columns run team, played, won, lost, no result, points and net run rate; points come to
        // 2 a win and 1 a no result, as the second row's 1 win and 1 no result make 3.
        assertEquals("Kolkata Knight Riders\n2\n2\n0\n0\n4\n+1.010\n", row(table, 0));
        assertEquals("Mumbai Indians\n2\n1\n0\n1\n3\n+0.250\n", row(table, 1));
    }

    /**
     * Two points a win and one a no result; net run rate counts an all-out innings at its full
     * quota of overs; the table is ordered by points, then net run rate.
     */
    @Test
    public void pointsTableCountsWinsNoResultsAndNetRunRate() {
        LiveApi live = StubServer.api(LiveApi.class);
        // Clearing first leaves these two matches as the only ones in series 9.
        live.matches.clear();
        // team 1 all out for 2 in two overs (counted as 20), team 2 wins off the first ball with a four
        live.matches.add(match("{id:1,series:9,teamA:1,teamB:2,toss:1,elected:'bat',innings:["
                + "{balls:'1 1 W:b W:b W:b W:b W:b W:b W:b W:b W:b W:b',bowlers:'5 6'},{balls:'4',bowlers:'5'}]}"));
        // teams 3 and 1: abandoned before a ball
        live.matches.add(match("{id:2,series:9,teamA:3,teamB:1,abandoned:true}"));
        IplActivity activity = open("9");
        IplScreens.tab(activity, 1);
        RecyclerView table = IplScreens.page(activity, PointsFragment.class, null).findViewById(R.id.rv_batsman_a);
        // Worked: team 2 scored 4 off one ball, 24 an over, and conceded 2 over the counted 20
        // overs, 0.1 an over, so 24 − 0.1 = +23.900; team 1 gets the mirror value, −23.900.
        assertEquals("Chennai Super Kings\n1\n1\n0\n0\n2\n+23.900\n", row(table, 0));
        assertEquals("Royal Challengers Bengaluru\n1\n0\n0\n1\n1\n+0.000\n", row(table, 1));
        // The second and third rows tie on 1 point, so net run rate puts 0.000 above −23.900.
        assertEquals("Mumbai Indians\n2\n0\n1\n1\n1\n-23.900\n", row(table, 2));
    }

    /**
     * Fills in the fields the tests don't vary, and titles the match from its id, as "Match 1".
     */
    private static JsonObject match(String json) {
        JsonObject match = JsonParser.parseString(json).getAsJsonObject();
        match.addProperty("title", "Match " + match.get("id"));
        match.addProperty("type", "T20");
        match.addProperty("date", "2026-04-01");
        match.addProperty("time", "7:30 PM");
        match.addProperty("venue", "Ground");
        return match;
    }
}
