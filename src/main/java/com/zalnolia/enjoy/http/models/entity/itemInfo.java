/*
 * Restaurant merchant as listed in FoodSqureInfo.pref: deid as a long, display Strings, and level,
 * preferential, sale and booking as ints. The class name starts in lowercase, unlike CarItemInfo,
 * and every reference must match that spelling.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 餐饮商户
 */
public class itemInfo {
    private long deid;
    private String img;
    private String name;
    /**
     * money is a String while level is an int, so money needs parsing before comparisons.
     */
    private String money;
    private int level;
    private String satisfaction;
    private String code;
    private int preferential;
    private int sale;
    private int booking;

    public long getDeid() {
        return deid;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public int getLevel() {
        return level;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public String getCode() {
        return code;
    }

    public int getPreferential() {
        return preferential;
    }

    public int getSale() {
        return sale;
    }

    public int getBooking() {
        return booking;
    }
}
