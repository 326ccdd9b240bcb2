/*
 * Nested as response, then data, then a list of Datum entries. Each entry holds the author as a
 * UserData, the comment text and a createdAt string.
 */
package com.pelmezo.model;

import java.util.List;

/**
 * Answer of the comment lists (videos and news).
 */
public class Comments {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        private List<Datum> data;

        public List<Datum> getData() {
            return data;
        }

        /**
         * One comment. createdAt stays a raw string, so any parsing or formatting is left to
         * whoever displays it.
         */
        public static class Datum {

            private UserData user;
            private String comment;
            private String createdAt;

            public UserData getUser() {
                return user;
            }

            public String getComment() {
                return comment;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
