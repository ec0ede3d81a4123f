/*
 * Carries only the long id of the address; if never set it stays 0.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 删除寄送地址
 */
public class AddressDelRequest extends BaseRequest {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
