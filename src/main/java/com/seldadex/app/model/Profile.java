/*
 * Models a response with a code and a list of profile entries. Each entry is a set of text fields
 * covering picture, first name, location, date of birth, gender, and playing, batting and bowling
 * styles. All fields are read-only here and null when absent.
 */
package com.seldadex.app.model;

import java.util.List;

public class Profile {
    private String code;
    private List<Msg> msg;

    public String getCode() {
        return code;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        private String profilePic;
        private String firstName;
        private String location;
        /**
         * dob is plain text, so any date handling must parse it first.
         */
        private String dob;
        private String gender;
        private String playingRole;
        private String battingStyle;
        private String bowlingStyle;

        public String getProfilePic() {
            return profilePic;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLocation() {
            return location;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getPlayingRole() {
            return playingRole;
        }

        public String getBattingStyle() {
            return battingStyle;
        }

        public String getBowlingStyle() {
            return bowlingStyle;
        }
    }
}
