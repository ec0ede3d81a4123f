/*
 * Car service merchant detail with display Strings, int counters and map coordinates.
 * MerchantDtail extends this class with money and discount, so a field added or renamed here also
 * changes the restaurant detail.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 汽车服务商户详情
 */
public class CarMerchantInfo {
    private String img;
    private String name;
    private String address;
    private int level;
    private String popularity;
    private String favorable;
    private String satisfaction;
    private String average;
    private int attention;
    private String difference;
    private int collection;
    private String tel;
    /**
     * map_x and map_y are doubles that default to 0.0, so a merchant with no coordinates appears
     * to sit at 0,0; this class does not say which of the two is latitude.
     */
    private double map_x;
    private double map_y;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getLevel() {
        return level;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getFavorable() {
        return favorable;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public String getAverage() {
        return average;
    }

    public int getAttention() {
        return attention;
    }

    public String getDifference() {
        return difference;
    }

    public int getCollection() {
        return collection;
    }

    public String getTel() {
        return tel;
    }

    public double getMap_x() {
        return map_x;
    }

    public double getMap_y() {
        return map_y;
    }
}
