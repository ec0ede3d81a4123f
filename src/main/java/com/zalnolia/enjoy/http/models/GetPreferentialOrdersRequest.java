/*
 * Carries a single int type filter; unset, it is sent as 0.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 优惠订单
 */
public class GetPreferentialOrdersRequest extends BaseRequest {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
