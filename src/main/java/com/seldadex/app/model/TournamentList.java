/*
 * Holds a tournament list reply: a code plus a list of Msg, one per tournament, each with its id,
 * image, name, place, dates, teams and a status. Values are read only, with no setters.
 */
package com.seldadex.app.model;

import java.util.List;

public class TournamentList {
    private String code;
    private List<Msg> msg;

    public String getCode() {
        return code;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        private String id;
        private String image;
        private String name;
        private String location;
        private String startDate;
        private String endDate;
        /**
         * Teams are held as plain strings, so their count is the list size.
         */
        private List<String> team;
        /**
         * Status is the only numeric field in this reply, so it is compared as an int rather than
         * as text.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getLocation() {
            return location;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public List<String> getTeam() {
            return team;
        }

        public int getStatus() {
            return status;
        }
    }
}
