/*
 * Models a full scorecard: a Msg carrying the match details, reused from Matches.Msg, and one
 * Innings per side. Each Innings lists batting rows (Inining), Bowling rows and FallOfWicket rows,
 * plus an Extra breakdown and a Total. Batting and bowling rows also carry a teamName, so a row
 * can be matched to its side even when read outside its Innings. Integer counts may be null when
 * absent, while overs, rates and extras stay as text.
 */
package com.seldadex.app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ScoreCard {
    private Msg msg;

    public Msg getMsg() {
        return msg;
    }

    public static class Msg {
        /**
         * Reuses Matches.Msg, so toss, extras settings and team scores read the same here as in a
         * match list.
         */
        private Matches.Msg matchInfo;
        private Innings teamA;
        private Innings teamB;

        public Matches.Msg getMatchInfo() {
            return matchInfo;
        }

        public Innings getTeamA() {
            return teamA;
        }

        public Innings getTeamB() {
            return teamB;
        }
    }

    public static class Innings {
        private List<Inining> inining;
        private List<Bowling> bowling;
        private List<FallOfWicket> fallOfWickets;
        private Extra extra;
        private Total total;

        public List<Inining> getInining() {
            return inining;
        }

        public List<Bowling> getBowling() {
            return bowling;
        }

        public List<FallOfWicket> getFallOfWickets() {
            return fallOfWickets;
        }

        public Extra getExtra() {
            return extra;
        }

        public Total getTotal() {
            return total;
        }

        /**
         * All four extras are text, so summing them needs each one parsed; as strings, "2" plus
         * "5" concatenates to "25" instead of 7.
         */
        public static class Extra {
            private String penalty;
            private String nb;
            private String wb;
            private String lb;

            public String getPenalty() {
                return penalty;
            }

            public String getNb() {
                return nb;
            }

            public String getWb() {
                return wb;
            }

            public String getLb() {
                return lb;
            }
        }

        public static class Total {
            private String run;
            private String wkts;
            private String over;
            private String runRate;

            public String getRun() {
                return run;
            }

            public String getWkts() {
                return wkts;
            }

            public String getOver() {
                return over;
            }

            public String getRunRate() {
                return runRate;
            }
        }
    }

    public static class Inining {
        private String status;
        private String player;
        /**
         * These Integer fields may be null when the value is absent, so unbox them only after a
         * null check.
         */
        private Integer r;
        private Integer b;
        /**
         * Java identifiers cannot start with a digit, so this annotation makes Gson map the JSON
         * key "4s" onto _4s; without it Gson would look for a key named _4s instead.
         */
        @SerializedName("4s")
        private Integer _4s;
        /**
         * Same mapping for the key "6s".
         */
        @SerializedName("6s")
        private Integer _6s;
        private String sr;
        private String description;
        private String teamName;

        public String getStatus() {
            return status;
        }

        public String getPlayer() {
            return player;
        }

        public Integer getR() {
            return r;
        }

        public Integer getB() {
            return b;
        }

        public Integer get_4s() {
            return _4s;
        }

        public Integer get_6s() {
            return _6s;
        }

        public String getSr() {
            return sr;
        }

        public String getDescription() {
            return description;
        }

        public String getTeamName() {
            return teamName;
        }
    }

    public static class Bowling {
        private String name;
        /**
         * o and e are text while m, r and w are Integer, so only the latter can be compared
         * numerically without parsing.
         */
        private String o;
        private Integer m;
        private Integer r;
        private Integer w;
        private String e;
        private String teamName;

        public String getName() {
            return name;
        }

        public String getO() {
            return o;
        }

        public Integer getM() {
            return m;
        }

        public Integer getR() {
            return r;
        }

        public Integer getW() {
            return w;
        }

        public String getE() {
            return e;
        }

        public String getTeamName() {
            return teamName;
        }
    }

    public static class FallOfWicket {
        private String player;
        private String runs;
        private String ovs;

        public String getPlayer() {
            return player;
        }

        public String getRuns() {
            return runs;
        }

        public String getOvs() {
            return ovs;
        }
    }
}
