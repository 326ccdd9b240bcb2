/*
 * Holds a teams list reply: a code plus a list of Msg, one per team, each with its name, place,
 * logo, captain and creator details and the players list. TournamentDetails reuses Msg for a
 * tournament's teams, so any field change here alters both replies.
 */
package com.seldadex.app.model;

import java.util.List;

public class Teams {
    private String code;
    private List<Msg> msg;

    public String getCode() {
        return code;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    /**
     * Identity, display and captain fields have setters, so a team entry can also be built in
     * code.
     */
    public static class Msg {
        private String id;
        private String teamName;
        private String teamLocation;
        private String teamLogo;
        private String captainName;
        private String creatorName;
        private String creatorId;
        private String captainId;
        /**
         * Players are held only as strings, not Player objects, so showing full player details
         * needs a separate lookup.
         */
        private List<String> players;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTeamLocation() {
            return teamLocation;
        }

        public void setTeamLocation(String teamLocation) {
            this.teamLocation = teamLocation;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public String getCaptainName() {
            return captainName;
        }

        public void setCaptainName(String captainName) {
            this.captainName = captainName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public String getCaptainId() {
            return captainId;
        }

        public List<String> getPlayers() {
            return players;
        }
    }
}
