/*
 * Models a response with a code and a list of series entries. Each entry has a date, match type,
 * number of matches as text, an admin flag and two Team objects holding name, win count and logo.
 * Only a team's name can be changed after creation.
 */
package com.seldadex.app.model;

import java.util.List;

public class SeriesList {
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
        private String matchType;
        /**
         * Text, while win is Integer, so comparing wins with matches needs this parsed first.
         */
        private String numOfMatches;
        /**
         * Integer, so an absent flag reads as null, and unboxing it for a comparison such as == 1
         * would throw.
         */
        private Integer isAdmin;
        private Team teamA;
        private Team teamB;

        public String getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public String getMatchType() {
            return matchType;
        }

        public String getNumOfMatches() {
            return numOfMatches;
        }

        public Integer getIsAdmin() {
            return isAdmin;
        }

        public Team getTeamA() {
            return teamA;
        }

        public Team getTeamB() {
            return teamB;
        }

        public static class Team {
            private String name;
            private Integer win;
            private String logo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getWin() {
                return win;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
