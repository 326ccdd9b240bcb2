/*
 * Wraps the token one level down, so callers read getData().getAccessToken(); neither class has
 * setters.
 */
package com.pelmezo.model;

/**
 * Answer of Auth.getAccessToken.
 */
public class AccessToken {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
