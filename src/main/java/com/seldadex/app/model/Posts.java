/*
 * Models a response with a code and a list of posts. Each post has a status, type, location,
 * ground name, time, role, description, a list of ball types, a creation time and the creator's
 * details. Status is the one field a caller can change, through setStatus.
 */
package com.seldadex.app.model;

import java.util.List;

public class Posts {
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
        /**
         * int, so a post whose status was never set reads as 0, which cannot be told apart from an
         * explicit 0.
         */
        private int status;
        private String type;
        private String location;
        private String groundName;
        private String time;
        private String role;
        private String description;
        /**
         * A list, so one post can name several ball types; it is null rather than empty when
         * unset.
         */
        private List<String> balltype;
        private String created;
        private CreatorInfo creatorInfo;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public String getLocation() {
            return location;
        }

        public String getGroundName() {
            return groundName;
        }

        public String getTime() {
            return time;
        }

        public String getRole() {
            return role;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getBalltype() {
            return balltype;
        }

        public String getCreated() {
            return created;
        }

        public CreatorInfo getCreatorInfo() {
            return creatorInfo;
        }

        public static class CreatorInfo {
            private String name;
            private String image;
            private String contact;
            /**
             * Held as a list next to the single contact string; nothing here ties the list entries
             * to that contact.
             */
            private List<String> contacttype;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getContact() {
                return contact;
            }

            public List<String> getContacttype() {
                return contacttype;
            }
        }
    }
}
