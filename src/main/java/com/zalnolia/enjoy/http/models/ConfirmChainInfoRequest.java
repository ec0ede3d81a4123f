/*
 * Chain-franchise application: deid is a long identifier, name and phone_number are Strings;
 * unset, deid is 0 and the strings null.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 连锁加盟
 */
public class ConfirmChainInfoRequest extends BaseRequest {
    private long deid;
    private String name;
    private String phone_number;

    public void setDeid(long deid) {
        this.deid = deid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }
}
