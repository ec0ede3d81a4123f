/*
 * A commenter entry with username, des and a double rating; unlike most entities here it has
 * setters as well, so the app can build or edit instances itself.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 评论用户
 */
public class CommentUser {
    private String username;
    private String des;
    private double rating;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }
}
