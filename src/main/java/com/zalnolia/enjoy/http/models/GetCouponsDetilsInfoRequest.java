/*
 * Carries only the long id of the coupon; unset, it is 0.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 优惠券详情
 */
public class GetCouponsDetilsInfoRequest extends BaseRequest {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
