/*
 * One category tab, a nullable Integer id and a title. Both have setters, so an entry can also be
 * built by hand.
 */
package com.pelmezo.model;

/**
 * One video category (a tab).
 */
public class CategoryData {

    private Integer id;
    private String title;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
