/*
 * Holds a ranking reply: a status, the player's own rank, and separate daily and weekly lists with
 * their own totals, so a reader picks one list and total by period.
 */
package com.seldadex.app.ui.quiz.model;

import java.util.List;

/** Reply of live_score / past_score: the daily or weekly ranking, by page, and the player's own rank. */
public class LiveScore {

    private int status;
    /**
     * These boxed Integers may be null when absent, so unboxing rank or a total without a check
     * throws.
     */
    private Integer rank;
    private Integer totalDailyUsers;
    private Integer totalWeeklyUsers;
    private List<UsersDatum> dailyUsersData;
    private List<UsersDatum> weeklyUsersData;

    public int getStatus() {
        return status;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getTotalDailyUsers() {
        return totalDailyUsers;
    }

    public Integer getTotalWeeklyUsers() {
        return totalWeeklyUsers;
    }

    public List<UsersDatum> getDailyUsersData() {
        return dailyUsersData;
    }

    public List<UsersDatum> getWeeklyUsersData() {
        return weeklyUsersData;
    }

        /**
         * Each row carries both its daily and its weekly score as text, so one class serves either
         * list. The reader shows the score that matches the list the row came from.
         */
        public static class UsersDatum {

        private String name;
        private String mobile;
        private String dailyScore;
        private String weeklyScore;
        private String image;
        private String won;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDailyScore() {
            return dailyScore;
        }

        public String getWeeklyScore() {
            return weeklyScore;
        }

        public String getImage() {
            return image;
        }

        public String getWon() {
            return won;
        }
    }
}
