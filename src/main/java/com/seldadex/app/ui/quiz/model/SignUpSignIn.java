/*
 * Holds a player reply: a status and one Data with the profile, scores, coins and wallet balance.
 * Every Data field is a String, as in QuizPrefs, so each can go to the QuizPrefs setter of the
 * same name without conversion.
 */
package com.seldadex.app.ui.quiz.model;

/** Reply of users_register, quiz_submit and add_coins: the player's profile, scores and wallet. */
public class SignUpSignIn {

    private int status;
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

        public static class Data {

        /**
         * name and customerCode have no setter of the same name in QuizPrefs; userName and
         * referralCode there are separate keys.
         */
        private String userId;
        private String name;
        private String customerCode;
        private String image;
        private String dailyScore;
        private String weeklyScore;
        private String coins;
        private String walletBalance;
        private String lastDayScore;
        private String lastWeekScore;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public String getImage() {
            return image;
        }

        public String getDailyScore() {
            return dailyScore;
        }

        public String getWeeklyScore() {
            return weeklyScore;
        }

        public String getCoins() {
            return coins;
        }

        public String getWalletBalance() {
            return walletBalance;
        }

        public String getLastDayScore() {
            return lastDayScore;
        }

        public String getLastWeekScore() {
            return lastWeekScore;
        }
    }
}
