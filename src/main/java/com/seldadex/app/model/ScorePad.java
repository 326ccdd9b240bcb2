/*
 * Holds match settings in MatchInfo, one ball list per side and one Player list per side. Both
 * ball lists start as empty ArrayLists, and their getters return the stored lists themselves, so
 * adding through getBallsA or getBallsB changes this ScorePad directly. Unlike most models here,
 * MatchInfo has setters for most of its fields, so its values can be updated on an existing
 * object.
 */
package com.seldadex.app.model;

import java.util.ArrayList;
import java.util.List;

public class ScorePad {
    private MatchInfo matchInfo;
    /**
     * Initialised here, so the ball lists are empty rather than null on a new ScorePad; the player
     * lists have no such default and start null.
     */
    private List<Ball> ballsA = new ArrayList<>();
    private List<Ball> ballsB = new ArrayList<>();
    private List<Player> teamAplayer;
    private List<Player> teamBplayer;

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public List<Ball> getBallsA() {
        return ballsA;
    }

    public List<Ball> getBallsB() {
        return ballsB;
    }

    public List<Player> getTeamAplayer() {
        return teamAplayer;
    }

    public List<Player> getTeamBplayer() {
        return teamBplayer;
    }

    /**
     * Every field has a setter except matchType and ballType, which can only be read.
     */
    public static class MatchInfo {
        private String matchId;
        private String teamA;
        private String teamB;
        private String matchDate;
        private String inningId;
        private String tossWon;
        private String tossOpted;
        /**
         * over, noBallRun and wideBallRun are text, so any run or over arithmetic needs parsing
         * first.
         */
        private String over;
        private String noBallRun;
        private String wideBallRun;
        private String matchType;
        private String ballType;
        /**
         * int, so it is 0 until setMatchStatus assigns it.
         */
        private int matchStatus;

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getTeamA() {
            return teamA;
        }

        public void setTeamA(String teamA) {
            this.teamA = teamA;
        }

        public String getTeamB() {
            return teamB;
        }

        public void setTeamB(String teamB) {
            this.teamB = teamB;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public void setMatchDate(String matchDate) {
            this.matchDate = matchDate;
        }

        public String getInningId() {
            return inningId;
        }

        public void setInningId(String inningId) {
            this.inningId = inningId;
        }

        public String getTossWon() {
            return tossWon;
        }

        public void setTossWon(String tossWon) {
            this.tossWon = tossWon;
        }

        public String getTossOpted() {
            return tossOpted;
        }

        public void setTossOpted(String tossOpted) {
            this.tossOpted = tossOpted;
        }

        public String getOver() {
            return over;
        }

        public void setOver(String over) {
            this.over = over;
        }

        public String getNoBallRun() {
            return noBallRun;
        }

        public void setNoBallRun(String noBallRun) {
            this.noBallRun = noBallRun;
        }

        public String getWideBallRun() {
            return wideBallRun;
        }

        public void setWideBallRun(String wideBallRun) {
            this.wideBallRun = wideBallRun;
        }

        public String getMatchType() {
            return matchType;
        }

        public String getBallType() {
            return ballType;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }
    }
}
