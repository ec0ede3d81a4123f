/*
 * Carries a single int type filter; unset, it is sent as 0.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 我的保单
 */
public class GetInsureOrdersInfoRequest extends BaseRequest {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
