/*
 * Carries only the long id of the mall item; unset, it is 0.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 积分商品详情
 */
public class GetMallItemInfoRequest extends BaseRequest {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
