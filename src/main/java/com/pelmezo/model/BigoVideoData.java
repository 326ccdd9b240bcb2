/*
 * A reel from the related feed: description, thumbnail and video links, plus a nested uploader
 * record. It has getters only.
 */
package com.pelmezo.model;

/**
 * One reel of the related feed.
 */
public class BigoVideoData {

    private String description;
    private String thum;
    private String video;
    private UserInfo userInfo;

    public String getDescription() {
        return description;
    }

    public String getThum() {
        return thum;
    }

    public String getVideo() {
        return video;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Uploader of the reel, reached only through getUserInfo(); like the outer class it exposes
     * getters only.
     */
    public static class UserInfo {

        private String username;
        private String profilePic;

        public String getUsername() {
            return username;
        }

        public String getProfilePic() {
            return profilePic;
        }
    }
}
