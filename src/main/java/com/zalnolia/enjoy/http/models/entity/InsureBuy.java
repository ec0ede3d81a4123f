/*
 * Insurance introduction held as a photo and a url, both Strings.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 车险介绍
 */
public class InsureBuy {
    private String photo;
    private String url;

    public String getPhoto() {
        return photo;
    }

    public String getUrl() {
        return url;
    }
}
