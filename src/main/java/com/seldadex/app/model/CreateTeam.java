/*
 * Pairs a code string with a list of team entries giving location, name and logo. Every field is
 * read-only and null until filled in from outside the class, and getMsg returns the held list, not
 * a copy.
 */
package com.seldadex.app.model;

import java.util.List;

public class CreateTeam {
    private String code;
    private List<Msg> msg;

    public String getCode() {
        return code;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        private String teamLocation;
        private String teamName;
        private String teamLogo;

        public String getTeamLocation() {
            return teamLocation;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamLogo() {
            return teamLogo;
        }
    }
}
