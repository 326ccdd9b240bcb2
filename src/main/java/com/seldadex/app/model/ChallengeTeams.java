/*
 * Holds a list of team entries with name, logo, last played value, location, contact and play
 * record; every field is read-only and stays null until filled in from outside the class.
 */
package com.seldadex.app.model;

import java.util.List;

public class ChallengeTeams {
    private List<Msg> msg;

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        private String id;
        private String teamName;
        private String teamLogo;
        private String lastPlayed;
        private String location;
        private String contact;
        /**
         * played is an Integer while won is a String, so working out a ratio of the two needs won
         * parsed first, and unboxing a null played throws NullPointerException.
         */
        private Integer played;
        private String won;

        public String getId() {
            return id;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public String getLastPlayed() {
            return lastPlayed;
        }

        public String getLocation() {
            return location;
        }

        public String getContact() {
            return contact;
        }

        public Integer getPlayed() {
            return played;
        }

        public String getWon() {
            return won;
        }
    }
}
