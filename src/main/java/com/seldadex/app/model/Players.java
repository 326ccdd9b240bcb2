/*
 * Models a response with a code and a list of player entries. Unlike most models here, every entry
 * field has a setter, so an entry can be built or edited one field at a time.
 */
package com.seldadex.app.model;

import java.util.List;

public class Players {
    private String code;
    private List<Msg> msg;

    public String getCode() {
        return code;
    }

    public List<Msg> getMsg() {
        return msg;
    }

    /**
     * The default constructor leaves every field null until a setter runs, so readers should
     * expect null for any field never set.
     */
    public static class Msg {
        private String id;
        private String name;
        private String mobile;
        /**
         * verified is text, not a boolean, so checks on it compare strings.
         */
        private String verified;
        private String playerImage;
        private String location;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getVerified() {
            return verified;
        }

        public void setVerified(String verified) {
            this.verified = verified;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public void setPlayerImage(String playerImage) {
            this.playerImage = playerImage;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
