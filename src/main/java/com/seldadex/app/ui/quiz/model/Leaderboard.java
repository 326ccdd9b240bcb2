/*
 * Holds a leaderboard reply: a numeric status and a list of Datum rows, each with a player's name,
 * image, rank and amount won as text, and points as a number.
 */
package com.seldadex.app.ui.quiz.model;

import java.util.List;

/** Reply of leaderboard: one contest's players by rank. */
public class Leaderboard {

    private int status;
    private List<Datum> data;

    public int getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

        public static class Datum {

        private String name;
        private String won;
        private String rank;
        private String image;
        /**
         * points is a boxed Integer and may be null, so unboxing it without a check throws.
         */
        private Integer points;

        public String getName() {
            return name;
        }

        public String getWon() {
            return won;
        }

        public String getRank() {
            return rank;
        }

        public String getImage() {
            return image;
        }

        public Integer getPoints() {
            return points;
        }
    }
}
