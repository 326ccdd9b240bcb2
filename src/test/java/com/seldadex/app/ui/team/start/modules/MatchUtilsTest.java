/*
 * Plain JUnit checks of the team MatchUtils, run without an Android runtime. An innings ends at
 * the smaller squad's size less one wicket, and a successful chase is won by the wickets left on
 * that same count. pad builds a score pad from JSON with Lions' four players against Tigers'
 * three, and ball, borrowed from the quick-engine test, supplies the ball entries.
 */
package com.seldadex.app.ui.team.start.modules;

import com.google.gson.Gson;
import com.seldadex.app.model.ScorePad;

import org.junit.Test;

import static com.seldadex.app.ui.match.modules.MatchUtilsTest.ball;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The team engine's rules that differ from the quick one: squads set the all-out and the wickets margin. */
public class MatchUtilsTest {

    private final MatchUtils utils = new MatchUtils();

    /** Lions (A, 4 players) bat first against Tigers (B, 3 players), 2 overs. */
    private static ScorePad pad(String inningId, String ballsA, String ballsB) {
        // Only the batting inning and the two ball lists vary between cases; every other match
        // setting is fixed.
        return new Gson().fromJson("{\"matchInfo\":{\"matchId\":\"101\",\"teamA\":\"Lions\",\"teamB\":\"Tigers\","
                + "\"inningId\":\"" + inningId + "\",\"tossWon\":\"A\",\"tossOpted\":\"Bat\",\"over\":\"2\","
                + "\"noBallRun\":\"Y\",\"wideBallRun\":\"Y\",\"ballType\":\"T\"},\"ballsA\":[" + ballsA + "],\"ballsB\":["
                + ballsB + "],\"teamAplayer\":[{\"id\":1,\"name\":\"a1\"},{\"id\":2,\"name\":\"a2\"},{\"id\":3,\"name\":\"a3\"},"
                + "{\"id\":4,\"name\":\"a4\"}],\"teamBplayer\":[{\"id\":5,\"name\":\"b1\"},{\"id\":6,\"name\":\"b2\"},"
                + "{\"id\":7,\"name\":\"b3\"}]}", ScorePad.class);
    }

    @Test
    public void inningsIsAllOutAtTheSmallerSquadLessOne() {
        // With squads of 4 and 3, the smaller gives 3 - 1 = 2 wickets, so one wicket leaves the
        // innings open and a second ends it.
        String oneOut = ball("- 0 0 0.1 1 2 B 1");
        assertFalse(utils.isInningsOrRunsCompletion(pad("A", oneOut, "")));
        assertTrue(utils.isInningsOrRunsCompletion(pad("A", oneOut + "," + ball("- 0 0 0.2 3 2 C 3"), "")));
    }

    @Test
    public void chasingWinIsByTheWicketsInHand() {
        String chase = ball("- 4 0 0.1 5 6 B 5") + "," + ball("- 6 0 0.2 7 6");
        // Tigers lose one of their two wickets in the chase, leaving 1 in hand. In the second
        // assertion the chase falls short, and Lions win by runs instead.
        assertEquals("Tigers won the match by 1 wickets", utils.getEndInningsTitle(pad("B", ball("- 8 0 0.1"), chase), 10));
        assertEquals("Lions won the match by 4 runs", utils.getEndInningsTitle(pad("B", ball("- 8 0 0.1"), ball("- 4 0 0.1")), 4));
    }
}
