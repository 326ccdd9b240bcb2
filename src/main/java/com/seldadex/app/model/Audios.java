/*
 * Holds a list of sound entries, each with an id, name, description, thum and a nested AudioPath
 * whose only value is acc. All fields are read-only here and stay null until filled in from
 * outside the class.
 */
package com.seldadex.app.model;

import java.util.List;

public class Audios {
    private List<Msg> msg;

    public List<Msg> getMsg() {
        return msg;
    }

    public static class Msg {
        private String id;
        private String thum;
        private String soundName;
        private String description;
        /**
         * This AudioPath has the same shape as AllVideos.Msg.Sound.AudioPath but is a distinct
         * type, so one cannot be assigned to the other.
         */
        private AudioPath audioPath;

        public String getId() {
            return id;
        }

        public String getThum() {
            return thum;
        }

        public String getSoundName() {
            return soundName;
        }

        public String getDescription() {
            return description;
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
