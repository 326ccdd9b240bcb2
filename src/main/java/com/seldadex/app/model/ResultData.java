/*
 * Holds a list of result rows, each describing one match: date, time, series, result text, match
 * type, both team names with image references, and a numeric id.
 */
package com.seldadex.app.model;

import java.util.List;

public class ResultData {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        private String dateWise;
        private String matchTime;
        /**
         * The field is named matchs as it stands, with getter getMatchs.
         */
        private String matchs;
        private String series;
        private String result;
        private String matchType;
        private String teamA;
        private String teamB;
        private String teamAImg;
        private String teamBImg;
        /**
         * The only non-text field; Integer, so a row without an id yields null, and unboxing it to
         * int would throw a NullPointerException.
         */
        private Integer matchId;

        public String getDateWise() {
            return dateWise;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getMatchs() {
            return matchs;
        }

        public String getSeries() {
            return series;
        }

        public String getResult() {
            return result;
        }

        public String getMatchType() {
            return matchType;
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

        public Integer getMatchId() {
            return matchId;
        }
    }
}
