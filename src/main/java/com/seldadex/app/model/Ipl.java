/*
 * Holds a list of match entries, each naming two teams through the same nested Team type (logo and
 * name), plus series, date, short text, stadium and status strings. Fields are read-only and null
 * until filled in from outside the class.
 */
package com.seldadex.app.model;

import java.util.List;

public class Ipl {
    private List<Msg> msg;

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        /**
         * teamA and teamB share one Team class, so code that shows either side can treat the two
         * alike.
         */
        private Team teamA;
        private Team teamB;
        private String series;
        private String matchDate;
        private String shortText;
        private String stadium;
        private String status;

        public Team getTeamA() {
            return teamA;
        }

        public Team getTeamB() {
            return teamB;
        }

        public String getSeries() {
            return series;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public String getShortText() {
            return shortText;
        }

        public String getStadium() {
            return stadium;
        }

        public String getStatus() {
            return status;
        }

        public static class Team {
            private String logo;
            private String name;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }
        }
    }
}
