/*
 * Carries only the long id of the merchant; unset, it is 0.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 餐饮商户详情
 */
public class GetMerchantRequest extends BaseRequest {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
