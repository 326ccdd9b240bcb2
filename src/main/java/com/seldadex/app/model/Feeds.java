/*
 * Holds a list of feed entries that can carry a title, description, image, video, link and poll
 * data, together with like and comment counts. Entries are read-only except for liked, like_count
 * and selectedPoll. Those three have setters, so a caller can update an entry in place after a
 * like or a poll choice.
 */
package com.seldadex.app.model;

import java.util.List;

public class Feeds {
    private List<Msg> msg;

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        private String flag;
        private String isYoutube;
        private String id;
        /**
         * liked is an Integer, unlike the string flags around it, so unboxing it to int throws
         * NullPointerException when it is unset; like_count beside it is text.
         */
        private Integer liked;
        private String like_count;
        private String selectedPoll;
        /**
         * votes and option are separate lists. Pairing a vote count with its option by index, e.g.
         * votes.get(1) with option.get(1), assumes both lists are the same size, and nothing here
         * checks that.
         */
        private List<Integer> votes;
        private List<String> option;
        private String title;
        private String description;
        private String image;
        private String video;
        private String link;
        private String created;
        private String comment_count;

        public String getFlag() {
            return flag;
        }

        public String getIsYoutube() {
            return isYoutube;
        }

        public String getId() {
            return id;
        }

        public Integer getLiked() {
            return liked;
        }

        public void setLiked(Integer liked) {
            this.liked = liked;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getSelectedPoll() {
            return selectedPoll;
        }

        public void setSelectedPoll(String selectedPoll) {
            this.selectedPoll = selectedPoll;
        }

        public List<Integer> getVotes() {
            return votes;
        }

        public List<String> getOption() {
            return option;
        }
    
        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getVideo() {
            return video;
        }

        public String getLink() {
            return link;
        }

        public String getCreated() {
            return created;
        }

        public String getComment_count() {
            return comment_count;
        }
    }
}
