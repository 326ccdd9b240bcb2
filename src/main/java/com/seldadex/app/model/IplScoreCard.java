/*
 * Holds a match scorecard: a result string and a Scorecard with up to eight innings slots. Gson's
 * SerializedName maps the keys "1" through "8" to fields _1 to _8, because a Java field name
 * cannot begin with a digit; a key absent from the input leaves its slot null. Each slot is a One
 * holding its side's totals and lists of batsmen, Bolwer entries, fallen wickets and partnerships.
 * Every field is read-only.
 */
package com.seldadex.app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class IplScoreCard {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;
        /**
         * Null when the input has no scorecard, so getScorecard() needs a check before any get_
         * call.
         */
        private Scorecard scorecard;

        public String getResult() {
            return result;
        }

        public Scorecard getScorecard() {
            return scorecard;
        }

        public static class Scorecard {
            /**
             * Slots are fixed fields, not a list or map. Gson ignores a key beyond "8" because no
             * field matches it, and reaching every inning means calling get_1 through get_8 one by
             * one, any of which may return null.
             */
            @SerializedName("1")
            private One _1;
            @SerializedName("2")
            private One _2;
            @SerializedName("3")
            private One _3;
            @SerializedName("4")
            private One _4;
            @SerializedName("5")
            private One _5;
            @SerializedName("6")
            private One _6;
            @SerializedName("7")
            private One _7;
            @SerializedName("8")
            private One _8;

            /**
             * Getter names keep the underscore, e.g. get_3 returns the slot read from key "3".
             */
            public One get_1() {
                return _1;
            }

            public One get_2() {
                return _2;
            }

            public One get_3() {
                return _3;
            }

            public One get_4() {
                return _4;
            }

            public One get_5() {
                return _5;
            }

            public One get_6() {
                return _6;
            }

            public One get_7() {
                return _7;
            }

            public One get_8() {
                return _8;
            }

            /**
             * One is reused for all eight slots, so every inning has the same shape, and any of
             * its lists may be null if absent.
             */
            public static class One {
                private Team team;
                private List<Batsman> batsman;
                private List<Bolwer> bolwer;
                private List<Fallwicket> fallwicket;
                private List<Partnership> partnership;

                public Team getTeam() {
                    return team;
                }

                public List<Batsman> getBatsman() {
                    return batsman;
                }

                public List<Bolwer> getBolwer() {
                    return bolwer;
                }

                public List<Fallwicket> getFallwicket() {
                    return fallwicket;
                }

                public List<Partnership> getPartnership() {
                    return partnership;
                }

                public static class Team {
                    private String name;
                    /**
                     * score, wicket, over and extras are all text, so a total such as score "150"
                     * with wicket "4" needs parsing before any arithmetic.
                     */
                    private String score;
                    private String wicket;
                    private String over;
                    private String extras;

                    public String getName() {
                        return name;
                    }

                    public String getScore() {
                        return score;
                    }

                    public String getWicket() {
                        return wicket;
                    }

                    public String getOver() {
                        return over;
                    }

                    public String getExtras() {
                        return extras;
                    }
                }

                public static class Batsman {
                    private String name;
                    /**
                     * run, ball, fours and sixes are Integers that may be null; strikeRate is text
                     * and is not derived from them here.
                     */
                    private Integer run;
                    private Integer ball;
                    private Integer fours;
                    private Integer sixes;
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
                 * Mirrors IplLive's Bolwer field for field but is a separate type; maiden, run and
                 * wicket may be null when unboxed.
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

                /**
                 * Unlike Batsman and Bolwer, every Fallwicket field is a string, so nothing here
                 * needs unboxing.
                 */
                public static class Fallwicket {
                    private String player;
                    private String score;
                    private String wicket;
                    private String over;

                    public String getPlayer() {
                        return player;
                    }

                    public String getScore() {
                        return score;
                    }

                    public String getWicket() {
                        return wicket;
                    }

                    public String getOver() {
                        return over;
                    }
                }

                /**
                 * Holds playerA and playerB names, with run and ball as text rather than Integers.
                 */
                public static class Partnership {
                    private String playerA;
                    private String playerB;
                    private String run;
                    private String ball;

                    public String getPlayerA() {
                        return playerA;
                    }

                    public String getPlayerB() {
                        return playerB;
                    }

                    public String getRun() {
                        return run;
                    }

                    public String getBall() {
                        return ball;
                    }
                }
            }
        }
    }
}
