/*
 * Sign-up result nested under data: the user id as a nullable Integer and an apiToken string.
 */
package com.pelmezo.model;

/**
 * Answer of Auth.googleSignUp.
 */
public class GoogleSignUp {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private Integer id;
        private String apiToken;

        public Integer getId() {
            return id;
        }

        public String getApiToken() {
            return apiToken;
        }
    }
}
