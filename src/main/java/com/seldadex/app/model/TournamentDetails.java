/*
 * Holds the detail reply for one tournament: a code plus one Msg bundling the tournament's own
 * data, its teams, its top players per category, its knockout rounds and its points table. Callers
 * read Msg's parts independently, each feeding its own view. Every value is a String or a list of
 * strings and nested objects, so dates, counts and table figures stay text until a reader parses
 * them.
 */
package com.seldadex.app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TournamentDetails {
    private String code;
    private Msg msg;

    public String getCode() {
        return code;
    }

    public Msg getMsg() {
        return msg;
    }

    public static class Msg {
        private Tournament tournament;
        /**
         * Teams reuse Teams.Msg, the same shape as the teams list reply, so one renderer can serve
         * both.
         */
        private List<Teams.Msg> teamsList;
        private TopPlayers topPlayers;
        private TournamentQualifier tournamentQualifier;
        /**
         * One row per team in the order received; the code does no sorting.
         */
        private List<PointsTable> pointsTable;

        public Tournament getTournament() {
            return tournament;
        }

        public List<Teams.Msg> getTeamsList() {
            return teamsList;
        }

        public TopPlayers getTopPlayers() {
            return topPlayers;
        }

        public TournamentQualifier getTournamentQualifier() {
            return tournamentQualifier;
        }

        public List<PointsTable> getPointsTable() {
            return pointsTable;
        }

        public static class Tournament {
            private String id;
            private String name;
            private String location;
            private String image;
            /**
             * Start and end dates are raw text; any formatting or comparison must parse them
             * first.
             */
            private String startDate;
            private String endDate;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLocation() {
                return location;
            }

            public String getImage() {
                return image;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }
        }

        /**
         * Four categories share the single TopPlayer shape, and any of them may be absent, leaving
         * its getter null.
         */
        public static class TopPlayers {
            private TopPlayer mostRun;
            private TopPlayer mostWickets;
            private TopPlayer mostFours;
            private TopPlayer mostSixes;

            public TopPlayer getMostRun() {
                return mostRun;
            }

            public TopPlayer getMostWickets() {
                return mostWickets;
            }

            public TopPlayer getMostFours() {
                return mostFours;
            }

            public TopPlayer getMostSixes() {
                return mostSixes;
            }

            public static class TopPlayer {
                private String image;
                private String name;
                /**
                 * All four categories use this one type, so runCount is the only count field each
                 * of them has.
                 */
                private String runCount;

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
                }

                public String getRunCount() {
                    return runCount;
                }
            }
        }

        public static class TournamentQualifier {
            private List<Round> qualifierRound;
            private List<Round> quarterFinal;
            private List<Round> semifinals;
            /**
             * The JSON key is "final", a Java keyword, so Gson maps it onto the field _final
             * through this annotation.
             */
            @SerializedName("final")
            private List<Round> _final;

            public List<Round> getQualifierRound() {
                return qualifierRound;
            }

            public List<Round> getQuarterFinal() {
                return quarterFinal;
            }

            public List<Round> getSemifinals() {
                return semifinals;
            }

            public List<Round> get_final() {
                return _final;
            }

            /**
             * A fixture names its two sides only as strings, not Teams.Msg objects.
             */
            public static class Round {
                private String teamA;
                private String teamB;

                public String getTeamA() {
                    return teamA;
                }

                public String getTeamB() {
                    return teamB;
                }
            }
        }

        /**
         * Each row's figures are strings, so ordering or adding them needs parsing first.
         */
        public static class PointsTable {
            private String team;
            private String m;
            private String w;
            private String l;
            private String t;
            private String pt;
            private String nrr;

            public String getTeam() {
                return team;
            }

            public String getM() {
                return m;
            }

            public String getW() {
                return w;
            }

            public String getL() {
                return l;
            }

            public String getT() {
                return t;
            }

            public String getPt() {
                return pt;
            }

            public String getNrr() {
                return nrr;
            }
        }
    }
}
