/*
 * Holds a team profile reply: a code plus a list of Msg entries, each giving a team name, its
 * players and its statistics. A caller reads the players and the stats lists of one Msg together
 * to build a profile. Players carry setters, so player objects can also be built or edited in
 * code, while team-level values are only read.
 */
package com.seldadex.app.model;

import java.util.List;

public class TeamProfile {
    private String code;
    private List<Msg> msg;

    public String getCode() {
        return code;
    }

    /**
     * Msg is a list even for one team's profile, so readers pick an entry, usually the first, and
     * must handle an empty or absent list.
     */
    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        private String teamName;
        private List<Player> playerList;
        private List<TeamStats> teamStats;

        public String getTeamName() {
            return teamName;
        }

        public List<Player> getPlayerList() {
            return playerList;
        }

        public List<TeamStats> getTeamStats() {
            return teamStats;
        }

        /**
         * Player values are all text, including the verified flag, so any check of it compares
         * strings rather than booleans.
         */
        public static class Player {
            private String id;
            private String phone;
            private String firstName;
            private String location;
            private String profilePic;
            private String verified;
            /**
             * A player may list several roles, held as plain strings in the order received.
             */
            private List<String> playingRole;

            public void setId(String id) {
                this.id = id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getProfilePic() {
                return profilePic;
            }

            public void setProfilePic(String profilePic) {
                this.profilePic = profilePic;
            }

            public String getVerified() {
                return verified;
            }

            public void setVerified(String verified) {
                this.verified = verified;
            }

            public List<String> getPlayingRole() {
                return playingRole;
            }

            public void setPlayingRole(List<String> playingRole) {
                this.playingRole = playingRole;
            }
        }

        /**
         * Statistics arrive as key and value text pairs rather than named fields, so a new
         * statistic needs no new field here, and readers find one by matching its key.
         */
        public static class TeamStats {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
