/*
 * Wraps one Data object describing a single match: full and short names and images for both teams,
 * series, matchs, time, date, venue and toss. Unlike Ipl and IplList, it holds one record rather
 * than a list. Every field is a read-only string, null until filled in from outside the class.
 */
package com.seldadex.app.model;

public class IplInfo {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Each team value comes as a separate A field and B field rather than a nested type, so
         * adding a value for one side needs a matching field and getter for the other.
         */
        private String teamAImg;
        private String teamBImg;
        private String teamA;
        private String teamB;
        private String teamAShort;
        private String teamBShort;
        private String series;
        private String matchs;
        private String matchTime;
        private String matchDate;
        private String venue;
        private String toss;

        public String getTeamAImg() {
            return teamAImg;
        }

        public String getTeamBImg() {
            return teamBImg;
        }

        public String getTeamA() {
            return teamA;
        }

        public String getTeamB() {
            return teamB;
        }

        public String getTeamAShort() {
            return teamAShort;
        }

        public String getTeamBShort() {
            return teamBShort;
        }

        public String getSeries() {
            return series;
        }

        public String getMatchs() {
            return matchs;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public String getVenue() {
            return venue;
        }

        public String getToss() {
            return toss;
        }
    }
}
