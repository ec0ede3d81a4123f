/*
 * One points history row: name, credits and date, all Strings and all read through getters only.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 积分明细
 */
public class CreditsInfo {
    private String name;
    private String credits;
    private String date;

    public String getName() {
        return name;
    }

    public String getCredits() {
        return credits;
    }

    public String getDate() {
        return date;
    }
}
