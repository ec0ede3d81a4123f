/*
 * A car service merchant entry as listed in CarBeautyInfo.pref: deid as a long, comment and
 * shopping as ints, and the other fields as Strings.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 汽车服务商户
 */
public class CarItemInfo {
    private long deid;
    private String img;
    private String name;
    private int comment;
    private String address;
    private int shopping;
    /**
     * distance is a String, so sorting merchants by it needs parsing first.
     */
    private String distance;

    public long getDeid() {
        return deid;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getComment() {
        return comment;
    }

    public String getAddress() {
        return address;
    }

    public int getShopping() {
        return shopping;
    }

    public String getDistance() {
        return distance;
    }
}
