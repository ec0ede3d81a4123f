/*
 * Insurance company with a long id and an img String.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 保险公司
 */
public class InsureCompany {
    private long id;
    private String img;

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
}
