/*
 * Holds a match summary reply as a tree of plain objects: the outer object wraps one Msg, which
 * carries status and result text, the player of the match, both teams' totals, and the innings and
 * bowling lists typed by ScoreCard's nested classes. Every value is a String or a list, so figures
 * such as runs, wickets and overs stay text and must be parsed before any arithmetic.
 */
package com.seldadex.app.model;

import java.util.List;

public class Summary {
    private Msg msg;

    public Msg getMsg() {
        return msg;
    }

    public static class Msg {
        private String status;
        private Mofmatch mofmatch;
        private Team teamA;
        private Team teamB;
        private String result;
        /**
         * Innings and bowling rows reuse ScoreCard's nested types, so a change to those classes
         * changes what this summary can read.
         */
        private List<ScoreCard.Inining> inining;
        private List<ScoreCard.Bowling> bowling;

        public String getStatus() {
            return status;
        }

        public Mofmatch getMofmatch() {
            return mofmatch;
        }

        public Team getTeamA() {
            return teamA;
        }

        public Team getTeamB() {
            return teamB;
        }

        public String getResult() {
            return result;
        }

        public List<ScoreCard.Inining> getInining() {
            return inining;
        }

        public List<ScoreCard.Bowling> getBowling() {
            return bowling;
        }

        public static class Mofmatch {
            private String playerImage;
            private String playerName;
            private String playerOfTeam;

            public String getPlayerImage() {
                return playerImage;
            }

            public String getPlayerName() {
                return playerName;
            }

            public String getPlayerOfTeam() {
                return playerOfTeam;
            }
        }

        /**
         * One side's totals, with runs, wickets and overs kept as text exactly as received.
         */
        public static class Team {
            private String name;
            private String run;
            private String wkts;
            private String over;

            public String getName() {
                return name;
            }

            /**
             * The only setter in this tree, so a team's name is the one value a caller can relabel
             * after the summary has been read.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getRun() {
                return run;
            }

            public String getWkts() {
                return wkts;
            }

            public String getOver() {
                return over;
            }
        }
    }
}
