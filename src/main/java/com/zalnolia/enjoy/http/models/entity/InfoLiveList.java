/*
 * A news or live item: url, title and description Strings, read through getters only.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 资讯直播
 */
public class InfoLiveList {
    private String url;
    private String title;
    private String description;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
