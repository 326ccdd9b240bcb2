/*
 * Holds a list of comment entries, each with an id, text, created value and a nested UserInfo
 * giving a first name and profile picture. All fields are read-only and stay null until filled in
 * from outside the class.
 */
package com.seldadex.app.model;

import java.util.List;

public class Comments {
    private List<Msg> msg;

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        private String commentId;
        private String comments;
        private String created;
        /**
         * May be null, so getUserInfo().getFirstName() needs a null check on the intermediate
         * object.
         */
        private UserInfo userInfo;

        public String getCommentId() {
            return commentId;
        }

        public String getComments() {
            return comments;
        }

        public String getCreated() {
            return created;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public static class UserInfo {
            private String firstName;
            private String profilePic;

            public String getFirstName() {
                return firstName;
            }

            public String getProfilePic() {
                return profilePic;
            }
        }
    }
}
