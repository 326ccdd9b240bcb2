/*
 * Holds the tab list as response, plus a primitive lastUpdate that reads 0 until assigned.
 */
package com.pelmezo.model;

import java.util.List;

/**
 * Answer of VideoApis.getVideoCategories.
 */
public class Category {

    private long lastUpdate;
    private List<CategoryData> response;

    public long getLastUpdate() {
        return lastUpdate;
    }

    public List<CategoryData> getResponse() {
        return response;
    }
}
