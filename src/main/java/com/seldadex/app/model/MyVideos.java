/*
 * Models a user's video page: a list of entries, each carrying like, fan and following totals as
 * text, the user's videos, profile details and a follow status. Each UserVideo nests a Count and a
 * Sound, and each Sound nests an AudioPath, so reading a clip's audio walks getUserVideos,
 * getSound, getAudioPath, getAcc, with any level possibly null. Setters exist only on follow
 * status, a video's liked value and its counts, so a caller can update those in place on an
 * already-loaded object.
 */
package com.seldadex.app.model;

import java.util.List;

public class MyVideos {
    private List<Msg> msg;

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        /**
         * Totals are text, so sorting or adding them needs parsing; as strings "10" sorts before
         * "9".
         */
        private String totalLikes;
        private String totalFans;
        private String totalFollowing;
        private List<UserVideo> userVideos;
        private UserInfo userInfo;
        private FollowStatus followStatus;

        public String getTotalLikes() {
            return totalLikes;
        }

        public String getTotalFans() {
            return totalFans;
        }

        public String getTotalFollowing() {
            return totalFollowing;
        }

        public List<UserVideo> getUserVideos() {
            return userVideos;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public FollowStatus getFollowStatus() {
            return followStatus;
        }

        public static class UserInfo {
            private String profilePic;
            private String firstName;
            private String fbId;

            public String getProfilePic() {
                return profilePic;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getFbId() {
                return fbId;
            }
        }

        /**
         * Wraps a single string, so the follow state can be changed through setFollow without
         * replacing the surrounding Msg.
         */
        public static class FollowStatus {
            private String follow;

            public String getFollow() {
                return follow;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }
        }

        public static class UserVideo {
            private String id;
            private String video;
            private String thum;
            private String description;
            /**
             * verified and liked are strings, not booleans, so checks on them compare text values.
             */
            private String verified;
            private String liked;
            private Count count;
            private Sound sound;

            public String getId() {
                return id;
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

            public String getVerified() {
                return verified;
            }

            public String getLiked() {
                return liked;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            public Count getCount() {
                return count;
            }

            public Sound getSound() {
                return sound;
            }

            /**
             * Counts are strings; bumping a like means parsing, adding and writing back through
             * setLikeCount, for example "41" becomes "42".
             */
            public static class Count {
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

            /**
             * Has the same fields as SectionsSound in Sounds, yet the two are unrelated types and
             * are not interchangeable.
             */
            public static class Sound {
                private String id;
                private String soundName;
                private String description;
                private String thum;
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

                /**
                 * Same shape as the AudioPath in Sounds but a separate type, so one cannot be
                 * assigned to the other.
                 */
                public static class AudioPath {
                    private String acc;

                    public String getAcc() {
                        return acc;
                    }
                }
            }
        }
    }
}
