package com.seldadex.app.ui.info;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldadex.app.R;
import com.seldadex.app.ServerTest;
import com.seldadex.app.model.Ball;
import com.seldadex.app.model.Match;
import com.seldadex.app.model.Matches;
import com.seldadex.app.model.ScorePad;
import com.seldadex.app.ui.main.match.adapter.MatchesAdapter;
import com.seldadex.app.ui.match.MatchFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.seldadex.app.ui.match.modules.MatchUtilsTest.ball;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MatchInfoActivityTest extends ServerTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(View root, int list, int position) {
        return ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Fragment> View page(MatchInfoActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void finishedMatchShowsItsScorecardAndSummary() throws Exception {
        MatchFixture.signIn(MatchFixture.ME);
        Match match = MatchFixture.quickMatch(MatchFixture.ME, "A", 2, "QS");
        ScorePad pad = match.getScorePad();
        // Lions: a maiden, then a wide, a four, a leg bye and a wicket; Tigers chase 7 in two balls
        for (String spec : new String[]{"- 0 0 0.1", "- 0 0 0.2", "- 0 0 0.3", "- 0 0 0.4", "- 0 0 0.5", "- 0 0 1.0",
                "WB 0 1 1.0", "- 4 0 1.1", "LB 0 1 1.2", "- 0 0 1.3 1001 1002 B 1001"}) {
            pad.getBallsA().add(new Gson().fromJson(ball(spec), Ball.class));
        }
        pad.getBallsB().add(new Gson().fromJson(ball("- 6 0 0.1 3001 3002"), Ball.class));
        pad.getBallsB().add(new Gson().fromJson(ball("- 1 0 0.2 3001 3002"), Ball.class));
        pad.getMatchInfo().setMatchStatus(0);
        JsonObject body = new JsonObject();
        body.addProperty("fb_id", MatchFixture.ME);
        body.addProperty("match_data", new Gson().toJson(pad));
        MatchFixture.api().updateScoreBoard("application/json; charset=utf-8", body).execute();

        MatchesAdapter.matchDetails = new Matches.Msg();
        MatchesAdapter.matchDetails.setId(pad.getMatchInfo().getMatchId());
        MatchInfoActivity activity = Robolectric.buildActivity(MatchInfoActivity.class).setup().get();
        settle();

        View card = page(activity, ScorecardFragment.class);
        assertEquals("Tigers has won the match", text(card, R.id.tv_description));
        assertEquals("6/1 (1.3 Ov)  RR 4.00", text(card, R.id.tv_total_a));
        assertEquals("2 (nb 0, wb 1, lb 1)", text(card, R.id.tv_extras_a));
        View opener = row(card, R.id.rv_batsman_a, 0);
        assertEquals("b Zed", text(opener, R.id.tv_description));
        assertEquals("4", text(opener, R.id.tv_run));
        assertEquals("44.44", text(opener, R.id.tv_sr));
        View bowler = row(card, R.id.rv_bowler_a, 0);
        assertEquals("1.3", text(bowler, R.id.tv_O));
        assertEquals("1", text(bowler, R.id.tv_M));
        assertEquals("6", text(bowler, R.id.tv_R));
        assertEquals("1", text(bowler, R.id.tv_W));
        assertEquals("1.   S1001", text(row(card, R.id.rv_wicket_a, 0), R.id.tv_player));

        View summary = page(activity, MatchSummaryFragment.class);
        assertEquals("Tigers has won the match", text(summary, R.id.tv_result));
        assertEquals("Zed", text(summary, R.id.tv_players_name));
        assertEquals("S3001", text(row(summary, R.id.rv_batsman, 0), R.id.tv_batsman));
    }
}
