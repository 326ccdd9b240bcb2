/*
 * Holds a list of video entries, each with its owner's details, a Count of likes and comments, and
 * an attached Sound with its own nested AudioPath. Nothing in the class assigns msg or most entry
 * fields, so they stay null until filled in from outside the class. Only followed, liked and the
 * two counters have setters, so those are the values a caller can change in place on an entry it
 * already holds. Every leaf value is a String, counts included.
 */
package com.seldadex.app.model;

import java.util.List;

public class AllVideos {
    /**
     * Null until populated; getMsg returns this same list object, not a copy, so changes made
     * through it change this holder.
     */
    private List<Msg> msg;

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        private String id;
        private String fbId;
        private String video;
        private String thum;
        private String description;
        /**
         * followed and liked are kept as strings, each with a setter, so a caller toggling either
         * one writes a new string rather than a boolean, and no value is checked here.
         */
        private String followed;
        private String liked;
        private UserInfo userInfo;
        private Count count;
        private Sound sound;

        public String getId() {
            return id;
        }

        public String getFbId() {
            return fbId;
        }

        public String getVideo() {
            return video;
        }

        public String getThum() {
            return thum;
        }

        public String getDescription() {
            return description;
        }

        public String getFollowed() {
            return followed;
        }

        public void setFollowed(String followed) {
            this.followed = followed;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public Count getCount() {
            return count;
        }

        public Sound getSound() {
            return sound;
        }

        public static class UserInfo {
            private String profilePic;
            private String username;
            private String firstName;

            public String getProfilePic() {
                return profilePic;
            }

            public String getUsername() {
                return username;
            }

            public String getFirstName() {
                return firstName;
            }
        }

        public static class Count {
            /**
             * Counts are text: adding one like means parsing likeCount, e.g. "12" to 12, adding 1
             * and storing "13" through setLikeCount, and a non-numeric value makes
             * Integer.parseInt throw NumberFormatException.
             */
            private String likeCount;
            private String videoCommentCount;

            public String getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(String likeCount) {
                this.likeCount = likeCount;
            }

            public String getVideoCommentCount() {
                return videoCommentCount;
            }

            public void setVideoCommentCount(String videoCommentCount) {
                this.videoCommentCount = videoCommentCount;
            }
        }

        public static class Sound {
            private String id;
            private String soundName;
            private String description;
            private String thum;
            /**
             * Reaching the sound's acc string takes getSound().getAudioPath().getAcc(), and a null
             * at any link in that chain throws NullPointerException.
             */
            private AudioPath audioPath;

            public String getId() {
                return id;
            }

            public String getSoundName() {
                return soundName;
            }

            public String getDescription() {
                return description;
            }

            public String getThum() {
                return thum;
            }

            public AudioPath getAudioPath() {
                return audioPath;
            }

            public static class AudioPath {
                private String acc;

                public String getAcc() {
                    return acc;
                }
            }
        }
    }
}
