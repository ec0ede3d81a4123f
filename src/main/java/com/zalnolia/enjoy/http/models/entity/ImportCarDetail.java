/*
 * Imported car detail. ImportCompany.HeadImg extends this class, so a field added here also shows
 * up on the recommended car.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 进口车详情
 */
public class ImportCarDetail {
    private long id;
    private String img;
    private String name;
    /**
     * pay_money is a long and money is a String; they are separate fields, and nothing here
     * converts one into the other.
     */
    private long pay_money;
    private String money;
    private String url;
    private long start_time;
    private long end_time;
    private int ifparticipated;

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public long getPay_money() {
        return pay_money;
    }

    public String getMoney() {
        return money;
    }

    public String getUrl() {
        return url;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getIfparticipated() {
        return ifparticipated;
    }
}
