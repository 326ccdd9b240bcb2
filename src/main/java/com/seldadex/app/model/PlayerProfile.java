/*
 * Models a response with a code and one Msg whose PlayerStats holds four lists of key-value pairs:
 * batting, bowling, fielding and captain. Each list is an open set of text keys and values rather
 * than fixed fields, so a caller reads a figure by scanning the list for its key.
 */
package com.seldadex.app.model;

import java.util.List;

public class PlayerProfile {
    private String code;
    private Msg msg;

    public String getCode() {
        return code;
    }

    public Msg getMsg() {
        return msg;
    }

    public static class Msg {
        private PlayerStats playerStats;

        public PlayerStats getPlayerStats() {
            return playerStats;
        }

        public static class PlayerStats {
            private List<PlayersStat> batting;
            private List<PlayersStat> bowling;
            private List<PlayersStat> fielding;
            private List<PlayersStat> captain;

            public List<PlayersStat> getBatting() {
                return batting;
            }

            public List<PlayersStat> getBowling() {
                return bowling;
            }

            public List<PlayersStat> getFielding() {
                return fielding;
            }

            public List<PlayersStat> getCaptain() {
                return captain;
            }

            /**
             * Key and value are both text; a numeric value must be parsed, and duplicate keys are
             * kept as separate entries.
             */
            public static class PlayersStat {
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
}
