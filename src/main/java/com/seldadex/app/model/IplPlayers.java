/*
 * Wraps one Data object holding two squads, each a list of players with a name and playRole
 * string; fields are read-only and null until filled in from outside the class.
 */
package com.seldadex.app.model;

import java.util.List;

public class IplPlayers {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private TeamA teamA;
        /**
         * teamB also uses the TeamA class, so both squads share one shape despite that class's
         * name.
         */
        private TeamA teamB;

        public TeamA getTeamA() {
            return teamA;
        }

        public TeamA getTeamB() {
            return teamB;
        }

        public static class TeamA {
            private List<Player> player;

            public List<Player> getPlayer() {
                return player;
            }

            public static class Player {
                private String name;
                private String playRole;

                public String getName() {
                    return name;
                }

                public String getPlayRole() {
                    return playRole;
                }
            }
        }
    }
}
