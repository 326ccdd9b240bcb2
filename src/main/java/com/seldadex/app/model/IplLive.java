/*
 * Wraps one Data snapshot of a match in progress. It covers both teams' ids, images, short names,
 * scores and overs, the inning and the batting and balling sides, rate and target strings, recent
 * balls, the current partnership, the last wicket, the batsman list and a single Bolwer. The int
 * fields read 0 when absent, while the String, Integer, list and nested fields stay null. A caller
 * reading Partnership, Lastwicket or Bolwer, or unboxing any Integer, must therefore check for
 * null first. Every field is read-only and is filled in from outside the class.
 */
package com.seldadex.app.model;

import java.util.List;

public class IplLive {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Because battingTeam, ballingTeam, teamAId and teamBId are plain ints, they compare with
         * ==, e.g. battingTeam 12 against teamBId 12 is true; a missing value reads as 0 and
         * cannot be told apart from a real 0.
         */
        private int battingTeam;
        private int ballingTeam;
        private int teamAId;
        private int teamBId;
        private String teamAImg;
        private String teamBImg;
        private String teamAShort;
        private String teamBShort;
        /**
         * Scores and overs are kept per side as text, not numbers, so any arithmetic on them needs
         * parsing, and their format is whatever was filled in.
         */
        private String teamAScores;
        private String teamBScores;
        private String teamAOver;
        private String teamBOver;
        /**
         * Defaults to 0 when absent, like the other int fields, rather than null.
         */
        private int currentInning;
        private String result;
        private String firstCircle;
        private String secondCircle;
        /**
         * runNeed, ballRem, rrRate, currRate and target are all strings, so values that look
         * numeric must be parsed before comparing: as text "9" sorts after "18", though 9 is less
         * than 18.
         */
        private String runNeed;
        private String ballRem;
        private String rrRate;
        private String currRate;
        private String target;
        private String favTeam;
        private String toss;
        private String minRate;
        private String maxRate;
        /**
         * The getters for sMin, sMax and sOvr are named getsMin, getsMax and getsOvr, keeping the
         * field's lower-case first letter.
         */
        private String sMin;
        private String sMax;
        private String sOvr;
        /**
         * The lambi_ fields keep their underscore in both the field and getter names.
         */
        private String lambi_ovr;
        private String lambi_min;
        private String lambi_max;
        /**
         * Nothing here limits or checks the size of this list, so code indexing into it goes by
         * size() rather than by the number in the name.
         */
        private List<String> last36ball;
        private Partnership partnership;
        private String nextBatsman;
        private Lastwicket lastwicket;
        /**
         * batsman is a list while bolwer is a single object, so a snapshot can carry several
         * Batsman entries but only one Bolwer.
         */
        private List<Batsman> batsman;
        private Bolwer bolwer;

        public int getBattingTeam() {
            return battingTeam;
        }

        public int getBallingTeam() {
            return ballingTeam;
        }

        public int getTeamAId() {
            return teamAId;
        }

        public int getTeamBId() {
            return teamBId;
        }

        public String getTeamAImg() {
            return teamAImg;
        }

        public String getTeamBImg() {
            return teamBImg;
        }

        public String getTeamAShort() {
            return teamAShort;
        }

        public String getTeamBShort() {
            return teamBShort;
        }

        public String getTeamAScores() {
            return teamAScores;
        }

        public String getTeamBScores() {
            return teamBScores;
        }

        public String getTeamAOver() {
            return teamAOver;
        }

        public String getTeamBOver() {
            return teamBOver;
        }

        public int getCurrentInning() {
            return currentInning;
        }

        public String getResult() {
            return result;
        }

        public String getFirstCircle() {
            return firstCircle;
        }

        public String getSecondCircle() {
            return secondCircle;
        }

        public String getRunNeed() {
            return runNeed;
        }

        public String getBallRem() {
            return ballRem;
        }

        public String getRrRate() {
            return rrRate;
        }

        public String getCurrRate() {
            return currRate;
        }

        public String getTarget() {
            return target;
        }

        public String getFavTeam() {
            return favTeam;
        }

        public String getToss() {
            return toss;
        }

        public String getMinRate() {
            return minRate;
        }

        public String getMaxRate() {
            return maxRate;
        }

        public String getsMin() {
            return sMin;
        }

        public String getsMax() {
            return sMax;
        }

        public String getsOvr() {
            return sOvr;
        }

        public String getLambi_ovr() {
            return lambi_ovr;
        }

        public String getLambi_min() {
            return lambi_min;
        }

        public String getLambi_max() {
            return lambi_max;
        }

        public List<String> getLast36ball() {
            return last36ball;
        }

        public Partnership getPartnership() {
            return partnership;
        }

        public String getNextBatsman() {
            return nextBatsman;
        }

        public Lastwicket getLastwicket() {
            return lastwicket;
        }

        public List<Batsman> getBatsman() {
            return batsman;
        }

        public Bolwer getBolwer() {
            return bolwer;
        }

        /**
         * This Partnership holds Integer run and ball with no player names, whereas IplScoreCard's
         * Partnership holds strings and two names; the two are separate types despite the shared
         * name.
         */
        public static class Partnership {
            private Integer run;
            private Integer ball;

            public Integer getRun() {
                return run;
            }

            public Integer getBall() {
                return ball;
            }
        }

        /**
         * Pairs the player string with Integer run and ball, either of which may be null and
         * throws NullPointerException if unboxed.
         */
        public static class Lastwicket {
            private String player;
            private Integer run;
            private Integer ball;

            public String getPlayer() {
                return player;
            }

            public Integer getRun() {
                return run;
            }

            public Integer getBall() {
                return ball;
            }
        }

        /**
         * Has the same fields as IplScoreCard's Batsman but is a separate class, so a change to
         * one is not reflected in the other.
         */
        public static class Batsman {
            private String name;
            private Integer run;
            private Integer ball;
            private Integer fours;
            private Integer sixes;
            /**
             * strikeRate is text and is not derived from run and ball here.
             */
            private String strikeRate;
            private String outBy;

            public String getName() {
                return name;
            }

            public Integer getRun() {
                return run;
            }

            public Integer getBall() {
                return ball;
            }

            public Integer getFours() {
                return fours;
            }

            public Integer getSixes() {
                return sixes;
            }

            public String getStrikeRate() {
                return strikeRate;
            }

            public String getOutBy() {
                return outBy;
            }
        }

        /**
         * over and economy are text, while maiden, run and wicket are Integers that may be null.
         */
        public static class Bolwer {
            private String name;
            private String over;
            private Integer maiden;
            private Integer run;
            private Integer wicket;
            private String economy;

            public String getName() {
                return name;
            }

            public String getOver() {
                return over;
            }

            public Integer getMaiden() {
                return maiden;
            }

            public Integer getRun() {
                return run;
            }

            public Integer getWicket() {
                return wicket;
            }

            public String getEconomy() {
                return economy;
            }
        }
    }
}
