/*
 * Keeps address_id as a String, so convert it before any numeric use.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 保存寄送地址后返回的地址ID
 */
public class Arr {
    private String address_id;

    public String getAddress_id() {
        return address_id;
    }
}
