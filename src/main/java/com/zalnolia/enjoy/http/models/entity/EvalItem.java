/*
 * A merchant review with photo, name and info as Strings and level as an int, read through getters
 * only.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 商户的一条评论
 */
public class EvalItem {
    private String photo;
    private int level;
    private String name;
    private String info;

    public String getPhoto() {
        return photo;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }
}
