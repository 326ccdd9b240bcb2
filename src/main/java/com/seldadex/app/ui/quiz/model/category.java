/*
 * Holds one category entry: an id, a name and an image, each a String with a plain getter and
 * setter and no checks, so any of them may be null.
 */
package com.seldadex.app.ui.quiz.model;

/** One quiz category of SelectQuizCategory's list. */
public class category {

    private String catId;
    private String cat_name;
    private String cat_image;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_image() {
        return cat_image;
    }

    public void setCat_image(String cat_image) {
        this.cat_image = cat_image;
    }
}
