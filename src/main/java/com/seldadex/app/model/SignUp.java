/*
 * Models a sign-up response: a code, an int isUser flag, a list of Msg entries with account and
 * wallet details, and a Data object with contact details, identifiers, scores and coins. Msg and
 * Data are separate shapes, and either may be null if the response did not fill it.
 */
package com.seldadex.app.model;

import java.util.List;

public class SignUp {
    private String code;
    /**
     * int, so it reads 0 both when the response says 0 and when the key is absent.
     */
    private int isUser;
    private List<Msg> msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public int getIsUser() {
        return isUser;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Msg {
        private String fbId;
        private String profilePic;
        private String firstName;
        /**
         * The balance is text, so any sum or comparison needs parsing first.
         */
        private String walletBalance;

        public String getFbId() {
            return fbId;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getWalletBalance() {
            return walletBalance;
        }
    }

    public static class Data {
        private String name;
        private String mobile;
        private String customerCode;
        private String image;
        private String userId;
        /**
         * All scores and coins are strings; parse them before comparing, since "100" sorts before
         * "99" as text.
         */
        private String dailyScore;
        private String weeklyScore;
        private String coins;
        private String lastDayScore;
        private String lastWeekScore;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public String getImage() {
            return image;
        }

        public String getUserId() {
            return userId;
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

        public String getLastDayScore() {
            return lastDayScore;
        }

        public String getLastWeekScore() {
            return lastWeekScore;
        }
    }
}
