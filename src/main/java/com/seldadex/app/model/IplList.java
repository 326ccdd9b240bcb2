/*
 * Holds a list of match summaries under data, each with a numeric matchId and strings for time,
 * date, series, status, both team names and images, and minRate and maxRate. Fields are read-only
 * and null until filled in from outside the class.
 */
package com.seldadex.app.model;

import java.util.List;

public class IplList {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        /**
         * matchId is the only Integer here; unboxing it to int throws NullPointerException when it
         * is absent, and String.valueOf turns it into text where a string id is needed.
         */
        private Integer matchId;
        private String matchTime;
        private String matchDate;
        private String series;
        private String matchStatus;
        private String teamA;
        private String teamB;
        private String teamAImg;
        private String teamBImg;
        /**
         * minRate and maxRate are strings, so a numeric comparison needs them parsed first.
         */
        private String minRate;
        private String maxRate;

        public Integer getMatchId() {
            return matchId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public String getSeries() {
            return series;
        }

        public String getMatchStatus() {
            return matchStatus;
        }

        public String getTeamA() {
            return teamA;
        }

        public String getTeamB() {
            return teamB;
        }

        public String getTeamAImg() {
            return teamAImg;
        }

        public String getTeamBImg() {
            return teamBImg;
        }

        public String getMinRate() {
            return minRate;
        }

        public String getMaxRate() {
            return maxRate;
        }
    }
}
