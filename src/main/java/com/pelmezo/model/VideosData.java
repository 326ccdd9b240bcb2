/*
 * Mutable video record. PlayerAdapter reads its image URL for the thumbnail and for sharing, its
 * video URL for downloads, its title and uploader name for display, and its reference id to open
 * comments. Every field has a setter, so a record can be filled by hand as well as from a
 * response. Some fields, such as videoName, duration and the timestamps, have setters but no
 * getters.
 */
package com.pelmezo.model;

/**
 * One video of a category page (also built from the related feed and from the SQLite cache).
 */
public class VideosData {

    /**
     * A boxed Long. PlayerAdapter calls toString() on it when comments are opened, so it must be
     * non-null for any video whose comment button can be tapped.
     */
    private Long referenceId;
    private String title;
    private String videoName;
    private String duration;
    private String image;
    private String createdAt;
    private String updatedAt;
    /**
     * Direct video link. PlayerAdapter's download task opens this URL as a stream and copies it to
     * a file.
     */
    private String videoUrl;
    private String hlsUrl;
    /**
     * Thumbnail link, loaded by Glide into each player page and also passed to the share helper.
     */
    private String imageUrl;
    private String imageLcf;
    private String imageLcfStr;
    private String imageLcfGif;
    private Integer userId;
    private Integer historyCount;
    /**
     * A primitive, so it reads false until set, unlike the nullable counters below.
     */
    private boolean likeUser;
    /**
     * The counters are boxed Long values and may be null, so check them before unboxing into
     * arithmetic or a primitive.
     */
    private Long likesCount;
    private Long commentCount;
    private Long shareCount;
    /**
     * Uploader. PlayerAdapter shows an empty name when this is null.
     */
    private UserData user;

    public Long getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(Long referenceId) {
        this.referenceId = referenceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageLcf() {
        return imageLcf;
    }

    public void setImageLcf(String imageLcf) {
        this.imageLcf = imageLcf;
    }

    public String getImageLcfStr() {
        return imageLcfStr;
    }

    public void setImageLcfStr(String imageLcfStr) {
        this.imageLcfStr = imageLcfStr;
    }

    public String getImageLcfGif() {
        return imageLcfGif;
    }

    public void setImageLcfGif(String imageLcfGif) {
        this.imageLcfGif = imageLcfGif;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setHistoryCount(Integer historyCount) {
        this.historyCount = historyCount;
    }

    public boolean isLikeUser() {
        return likeUser;
    }

    public void setLikeUser(boolean likeUser) {
        this.likeUser = likeUser;
    }

    public Long getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(Long likesCount) {
        this.likesCount = likesCount;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public Long getShareCount() {
        return shareCount;
    }

    public void setShareCount(Long shareCount) {
        this.shareCount = shareCount;
    }

    public UserData getUser() {
        return user;
    }

    public void setUser(UserData user) {
        this.user = user;
    }
}
