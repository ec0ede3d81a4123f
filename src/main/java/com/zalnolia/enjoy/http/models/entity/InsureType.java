/*
 * An insurance plan of one company: a long id and a name.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 保险公司的险种方案
 */
public class InsureType {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
