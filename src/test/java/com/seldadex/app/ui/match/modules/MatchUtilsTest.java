/*
 * Unit tests for MatchUtils' rules on strike changes, the end of an innings, end-of-innings titles
 * and next-batsman suggestions. No Android runner is used. Pads are built as JSON text that Gson
 * reads into a ScorePad. ball turns a space-separated spec into one ball, balls collects several,
 * and pad wraps two lists into a one-over Lions v Tigers pad. Each test hands a pad to one
 * MatchUtils method and checks the answer.
 */
package com.seldadex.app.ui.match.modules;

import com.google.gson.Gson;
import com.seldadex.app.model.Player;
import com.seldadex.app.model.ScorePad;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The quick engine's scoring rules, on score pads as the scorer stores them. */
public class MatchUtilsTest {

    /**
     * One instance serves every test; each call gets a freshly built pad.
     */
    private final MatchUtils utils = new MatchUtils();

    /** A ball: "type runNormal runExtra over [striker nonStriker outType outPlayer]". */
    public static String ball(String spec) {
        // Fields are split on single spaces. In the type slot, "-" stands for a plain ball with an
        // empty balltype. Striker and non-striker default to 1001 and 1002. Giving an out type
        // sets outById to bowler 2001, and outPlayerId defaults to 0. For example, "- 0 0 0.2 1001
        // 1002 B 1001" makes 1001 out bowled by 2001.
        String[] f = spec.split(" ");
        String type = f[0].equals("-") ? "" : f[0];
        return "{\"strikerId\":\"" + (f.length > 4 ? f[4] : "1001") + "\",\"strikerName\":\"S" + (f.length > 4 ? f[4] : "1001")
                + "\",\"nonStrikerId\":\"" + (f.length > 5 ? f[5] : "1002") + "\",\"nonStrikerName\":\"N" + (f.length > 5 ? f[5] : "1002")
                + "\",\"bowlerId\":\"2001\",\"bowlerName\":\"Zed\",\"balltype\":\"" + type + "\",\"runNormal\":" + f[1]
                + ",\"runExtra\":" + f[2] + ",\"run4s\":0,\"run6s\":0,\"outType\":\"" + (f.length > 6 ? f[6] : "")
                + "\",\"outPlayerId\":" + (f.length > 7 ? f[7] : "0") + ",\"outById\":" + (f.length > 6 ? "2001" : "0")
                + ",\"outByName\":\"Zed\",\"noBallRun\":\"Y\",\"wideBallRun\":\"Y\",\"over\":\"" + f[3] + "\"}";
    }

    /** A pad Lions (A) v Tigers (B), A won the toss and bats, 1 over, penalties on; balls of A and of B. */
    static ScorePad pad(String inningId, List<String> ballsA, List<String> ballsB) {
        // The inningId passed in is the only match field the tests vary. Over "1" caps each
        // innings at one over.
        return new Gson().fromJson("{\"matchInfo\":{\"matchId\":\"101\",\"teamA\":\"Lions\",\"teamB\":\"Tigers\","
                + "\"inningId\":\"" + inningId + "\",\"tossWon\":\"A\",\"tossOpted\":\"Bat\",\"over\":\"1\","
                + "\"noBallRun\":\"Y\",\"wideBallRun\":\"Y\",\"ballType\":\"T\"},\"ballsA\":[" + String.join(",", ballsA)
                + "],\"ballsB\":[" + String.join(",", ballsB) + "],\"teamAplayer\":[],\"teamBplayer\":[]}", ScorePad.class);
    }

    static List<String> balls(String... specs) {
        List<String> list = new ArrayList<>();
        for (String s : specs) list.add(ball(s));
        return list;
    }

    private boolean strikeChanges(String... specs) {
        // Puts the specs in A's balls with inning A batting and B's list empty.
        return utils.isToChangeStrike(pad("A", balls(specs), balls()));
    }

    @Test
    public void oddRunsChangeStrikeMidOverAndEvenRunsOnTheOverSLastBall() {
        assertTrue(strikeChanges("- 1 0 0.1"));
        assertFalse(strikeChanges("- 2 0 0.1"));
        assertTrue(strikeChanges("- 0 0 0.1", "- 0 0 0.2", "- 0 0 0.3", "- 0 0 0.4", "- 0 0 0.5", "- 0 0 1.0"));
        assertFalse(strikeChanges("- 0 0 0.1", "- 0 0 0.2", "- 0 0 0.3", "- 0 0 0.4", "- 0 0 0.5", "- 1 0 1.0"));
    }

    @Test
    public void extrasChangeStrikeByTheRunsRunNotThePenalty() {
        assertFalse(strikeChanges("WB 0 1 0.0"));
        assertTrue(strikeChanges("WB 0 2 0.0"));
        assertTrue(strikeChanges("NBB 0 2 0.0"));
        assertTrue(strikeChanges("NBS 1 1 0.0"));
        assertTrue(strikeChanges("LB 0 1 0.1"));
        assertFalse(strikeChanges("BYE 0 2 0.1"));
    }

    @Test
    public void inningsEndsAtTheOverLimitOrWhenTheTargetIsPassed() {
        assertFalse(utils.isInningsOrRunsCompletion(pad("A", balls("- 0 0 0.1", "WB 0 1 0.1"), balls())));
        assertTrue(utils.isInningsOrRunsCompletion(pad("A", balls("- 0 0 0.1", "- 0 0 0.2", "- 0 0 0.3",
                "- 0 0 0.4", "- 0 0 0.5", "- 0 0 1.0"), balls())));
        assertFalse(utils.isInningsOrRunsCompletion(pad("B", balls("- 4 0 0.1"), balls("- 4 0 0.1"))));
        assertTrue(utils.isInningsOrRunsCompletion(pad("B", balls("- 4 0 0.1"), balls("- 4 0 0.1", "WB 0 1 0.1"))));
    }

    @Test
    public void endOfInningsTitleGivesTheTargetThenTheResult() {
        assertEquals("End of Innings with a target of 8 runs", utils.getEndInningsTitle(pad("A", balls("- 6 0 0.1", "WB 0 1 0.1"), balls()), 7L));
        assertEquals("Lions won the match by 3 runs", utils.getEndInningsTitle(pad("B", balls("- 6 0 0.1"), balls("- 3 0 0.1")), 3L));
        assertEquals("Tigers has won the match", utils.getEndInningsTitle(pad("B", balls("- 2 0 0.1"), balls("- 3 0 0.1")), 3L));
        assertEquals("Match tie with 2 runs", utils.getEndInningsTitle(pad("B", balls("- 2 0 0.1"), balls("WB 0 2 0.0")), 2L));
    }

    @Test
    public void nextBatsmanSuggestionsLeaveOutWhoIsOutOrAtTheCrease() {
        // 1001 is bowled and 1003 comes in beside 1002; 1004 of the same side bowled in the other innings
        ScorePad pad = pad("A", balls("- 1 0 0.1 1001 1002", "- 0 0 0.2 1001 1002 B 1001", "- 0 0 0.3 1003 1002"),
                balls("- 0 0 0.1 3001 3002").subList(0, 1));
        pad.getBallsB().get(0).setBowlerId("1004");
        List<Long> ids = new ArrayList<>();
        for (Player p : utils.getStrikers(pad)) ids.add(p.getPlayerId());
        // Only 1004 remains: 1001 is out, and 1002 and 1003 are at the crease.
        assertEquals(Collections.singletonList(1004L), ids);
    }
}
