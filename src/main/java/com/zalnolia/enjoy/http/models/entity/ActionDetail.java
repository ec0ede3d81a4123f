/*
 * Activity detail: image, date text and an HTML body, start and end times as longs, and int
 * counters and flags for enrollment and participation.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 活动详情
 */
public class ActionDetail {
    private int ifenroll;
    private String img;
    private String datestr;
    private int number;
    private int participated;
    private int ifparticipated;
    /**
     * start_date and end_date are plain longs with no unit fixed by this class, so compare them
     * only with values in the same unit.
     */
    private long start_date;
    private long end_date;
    private String html;

    public int getIfenroll() {
        return ifenroll;
    }

    public String getImg() {
        return img;
    }

    public String getDatestr() {
        return datestr;
    }

    public int getNumber() {
        return number;
    }

    public int getParticipated() {
        return participated;
    }

    public int getIfparticipated() {
        return ifparticipated;
    }

    public long getStart_date() {
        return start_date;
    }

    public long getEnd_date() {
        return end_date;
    }

    public String getHtml() {
        return html;
    }
}
