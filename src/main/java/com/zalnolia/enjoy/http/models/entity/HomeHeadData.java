/*
 * Home banner or activity item: id and number as ints, img and name as Strings, read through
 * getters only.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 首页广告、活动
 */
public class HomeHeadData {
    private int id;
    private String img;
    private String name;
    private int number;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
