package com.seldadex.app.ui.quiz.model;

/** One quiz category of SelectQuizCategory's list. */
public class category {

    private String catId;
    private String cat_name;
    private String cat_image;

    public String getCatId() {
        return catId;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_image() {
        return cat_image;
    }
}
