/*
 * User record returned by both VideosData.getUser() and Comments entries. All four fields are
 * nullable objects with getters and setters.
 */
package com.pelmezo.model;

/**
 * A user: uploader of a video or author of a comment.
 */
public class UserData {

    /**
     * A boxed Integer, so an absent id stays null instead of becoming 0.
     */
    private Integer id;
    private String firstName;
    private String emailId;
    private String image;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
