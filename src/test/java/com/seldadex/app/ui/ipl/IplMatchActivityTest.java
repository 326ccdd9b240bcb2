/*
 * Opens the match screen for a stub match and checks its live, scorecard and info pages. The
 * activity is built from an intent carrying the match id and a "from" value, then settled so the
 * loaded data is on screen. The last test rewrites the stub match's innings before opening it, so
 * the run rates can be worked from simple numbers.
 */
package com.seldadex.app.ui.ipl;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.ui.ipl.fragment.IplInfoFragment;
import com.seldadex.app.ui.ipl.fragment.IplLiveFragment;
import com.seldadex.app.ui.ipl.fragment.IplScorecardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.LiveApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IplMatchActivityTest extends ServerTest {

    /**
     * Both extras are set, and "1" is the value the list screen passes.
     */
    private IplMatchActivity open(String matchId) {
        IplMatchActivity activity = Robolectric.buildActivity(IplMatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IplMatchActivity.class)
                        .putExtra("matchId", matchId).putExtra("from", "1")).setup().get();
        settle();
        return activity;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void liveTabShowsTheChase() {
        IplMatchActivity activity = open("5005");
        assertEquals("KKR Vs MI", text(activity.getWindow().getDecorView(), R.id.tv_title));
        View live = IplScreens.page(activity, IplLiveFragment.class, null);
        assertEquals("MI", text(live, R.id.tv_team_b));
        assertEquals("140/4", text(live, R.id.tv_score));
        assertEquals("175/7 (20.0)", text(live, R.id.tv_team_a_score));
        assertEquals("Batting", text(live, R.id.tv_team_b_score));
        // Worked: the target is 175 + 1 = 176, so 176 − 140 = 36 runs; 14.3 overs is 87 balls,
        // leaving 120 − 87 = 33.
        assertEquals("MI need 36 runs in 33 balls", text(live, R.id.tv_description));
        // The current rate is 140 over 14.5 true overs, 9.655, shown to two places as 9.66.
        assertEquals("9.66", text(live, R.id.tv_crr));
        // The required rate is 36 over 33 balls, or 5.5 overs, which gives 6.545, shown as 6.55.
        assertEquals("6.55", text(live, R.id.tv_rrr));
        assertEquals("176", text(live, R.id.tv_target));
        assertEquals("45(36)", text(live, R.id.tv_partnership));
        assertEquals("C Das", text(live, R.id.tv_batsman));
        assertEquals("H Patel 16(8)", text(live, R.id.tv_last_wkt));
        int[] lastBalls = {R.id.tv_balls1, R.id.tv_balls2, R.id.tv_balls3, R.id.tv_balls4, R.id.tv_balls5};
        String[] shown = {"2", "4", "0", "1", "0"};
        for (int i = 0; i < 5; i++) assertEquals(shown[i], text(live, lastBalls[i]));
        RecyclerView batsmen = live.findViewById(R.id.rv_batsman);
        // The 130.43 strike rate is 30 runs off 23 balls, times 100.
        assertEquals("B Nair\n30\n23\n5\n0\n130.43\n", IplScreens.texts(batsmen.getChildAt(0)));
        assertTrue(IplScreens.texts(live.findViewById(R.id.rv_bowler)).startsWith("T Gupta\n"));
    }

    @Test
    public void scorecardAndInfoTabsShowBothInningsAndTheSquads() {
        IplMatchActivity activity = open("5005");
        RecyclerView innings = IplScreens.page(activity, IplScorecardFragment.class, null).findViewById(R.id.recycler_view);
        // One item per innings.
        assertEquals(2, innings.getAdapter().getItemCount());
        View first = innings.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Kolkata Knight Riders\n175/7\n (20.0 Ov)\n", IplScreens.texts(first));
        // The team's section starts folded; clicking its header and settling shows the batting
        // list.
        first.findViewById(R.id.layout_exp_team_a).performClick();
        settle();
        RecyclerView batting = first.findViewById(R.id.rv_batsman_a);
        assertEquals(9, batting.getAdapter().getItemCount());
        // The expected 60.00 strike rate is 9 runs off 15 balls.
        assertTrue(IplScreens.texts(first).contains("P Rana\nst P Iyer b V Bose\n9\n15\n0\n0\n60.00\n"));
        // The extras add up as 1 + 0 + 8 + 3 = 12.
        assertTrue(IplScreens.texts(first).contains("12 (b 1, lb 0, w 8, nb 3)\n"));

        View info = IplScreens.page(activity, IplInfoFragment.class, null);
        assertEquals("Eden Gardens, Kolkata", text(info, R.id.tv_venue));
        assertEquals("Kolkata Knight Riders won the toss and chose to bat", text(info, R.id.tv_toss));
        info.findViewById(R.id.layout_exp_team_a).performClick();
        settle();
        RecyclerView xi = info.findViewById(R.id.rv_batsman_a);
        // The info page's squad opens the same way and lists the playing eleven.
        assertEquals(11, xi.getAdapter().getItemCount());
        assertEquals("P Rana\nBatsman\n", IplScreens.texts(xi.getChildAt(0)));
    }

    /** Run rates: a wide is a run and no ball; the required rate is over the balls left of the quota. */
    @Test
    public void runRatesCountWidesAsRunsNotBalls() {
        // The stub match is changed in place before the activity opens, so the screen loads these
        // innings.
        JsonObject match = StubServer.api(LiveApi.class).matches.stream()
                .filter(m -> m.get("id").getAsInt() == 5005).findFirst().get();
        // Innings one is 120 singles, all 20 overs for 120; innings two is six fours and a wide,
        // 25 runs off six legal balls.
        match.add("innings", JsonParser.parseString("[{balls:'" + "1 ".repeat(120) + "',bowlers:'"
                + "5 6 ".repeat(10) + "'},{balls:'4 4 4 wd 4 4 4',bowlers:'7'}]"));
        View live = IplScreens.page(open("5005"), IplLiveFragment.class, null);
        assertEquals("25/0", text(live, R.id.tv_score));
        // The wide adds a run but no ball, so six legal balls make exactly one over.
        assertEquals(" (1.0)", text(live, R.id.tv_overs));
        assertEquals("Over", text(live, R.id.tv_title));
        assertEquals("25.00", text(live, R.id.tv_crr));
        // Worked: the target is 121, so 121 − 25 = 96 are needed, with 120 − 6 = 114 balls left of
        // the quota.
        assertEquals("121", text(live, R.id.tv_target));
        assertEquals("96", text(live, R.id.tv_run));
        assertEquals("114", text(live, R.id.tv_ball));
        // 96 runs over 19 overs gives 5.0526, shown as 5.05.
        assertEquals("5.05", text(live, R.id.tv_rrr));
    }
}
