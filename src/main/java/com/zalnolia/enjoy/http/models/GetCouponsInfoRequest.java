/*
 * Carries a single int type filter; unset, it is sent as 0.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 我的优惠券
 */
public class GetCouponsInfoRequest extends BaseRequest {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
