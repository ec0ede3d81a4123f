/*
 * Profile summary: photo, nickName, sex, the level fields, voucher and integral as Strings, with
 * sign as an int.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 我的：用户信息
 */
public class UserInfo {
    private String photo;
    /**
     * Spelled nickName here but nickname in UserMsg and SetUserInfoRequest; each spelling stands
     * as it is.
     */
    private String nickName;
    private String sex;
    private String level;
    private String next_level;
    private String level_desc;
    private String voucher;
    private int sign;
    /**
     * integral is a String, so points need parsing before any arithmetic.
     */
    private String integral;

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getLevel() {
        return level;
    }

    public String getNext_level() {
        return next_level;
    }

    public String getLevel_desc() {
        return level_desc;
    }

    public String getVoucher() {
        return voucher;
    }

    public int getSign() {
        return sign;
    }

    public String getIntegral() {
        return integral;
    }
}
