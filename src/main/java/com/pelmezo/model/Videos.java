/*
 * One page of a category's videos, nested as response then data. currentPage is a primitive int,
 * so it is 0 until assigned.
 */
package com.pelmezo.model;

import java.util.List;

/**
 * Answer of VideoApis.getVideos: one page of a category.
 */
public class Videos {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        private int currentPage;
        private List<VideosData> data;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<VideosData> getData() {
            return data;
        }
    }
}
