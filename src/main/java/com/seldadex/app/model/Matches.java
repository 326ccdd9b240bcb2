/*
 * Models a response holding a text code and a list of match entries. Each entry carries date,
 * time, toss, extra-run settings and location as text, plus two Team objects with score figures
 * and a player list. Only the entry id and a team's name have setters, so those are the only
 * fields a caller can change on an existing object. Every other field is read-only here.
 */
package com.seldadex.app.model;

import java.util.List;

public class Matches {
    private String code;
    private List<Msg> msg;

    public String getCode() {
        return code;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        private String id;
        private String date;
        private String time;
        private String matchType;
        /**
         * Integer, so admin and status read as null when absent rather than 0; unbox only after a
         * null check, or a NullPointerException follows.
         */
        private Integer admin;
        private Integer status;
        private String tossWonBy;
        private String tossOpted;
        /**
         * Run settings are text, so using them in arithmetic needs parsing first.
         */
        private String wideBallRun;
        private String noBallRun;
        private String ballType;
        private String location;
        private Team teamA;
        private Team teamB;

        public String getId() {
            return id;
        }

        /**
         * Lets the id be replaced on an existing entry without rebuilding it.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getMatchType() {
            return matchType;
        }

        public Integer getAdmin() {
            return admin;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTossWonBy() {
            return tossWonBy;
        }

        public String getTossOpted() {
            return tossOpted;
        }

        public String getWideBallRun() {
            return wideBallRun;
        }

        public String getNoBallRun() {
            return noBallRun;
        }

        public String getBallType() {
            return ballType;
        }

        public String getLocation() {
            return location;
        }

        public Team getTeamA() {
            return teamA;
        }

        public Team getTeamB() {
            return teamB;
        }

        public static class Team {
            private String name;
            private String run;
            private String wicket;
            private String over;
            /**
             * int, so a missing value reads as 0 and cannot be told apart from a real zero.
             */
            private int totalPlayers;
            private String ballCount;
            /**
             * Each player is a plain string here, unlike the Player objects that ScorePad keeps;
             * the list is null if never assigned.
             */
            private List<String> players;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRun() {
                return run;
            }

            public String getWicket() {
                return wicket;
            }

            public String getOver() {
                return over;
            }

            public int getTotalPlayers() {
                return totalPlayers;
            }

            public String getBallCount() {
                return ballCount;
            }

            public List<String> getPlayers() {
                return players;
            }
        }
    }
}
