/*
 * Request naming one merchant by a long merchant_id, which is 0 when never set.
 */
package com.zalnolia.enjoy.http.models;

public class GetComponseInfoRequest extends BaseRequest {
    private long merchant_id;

    public long getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(long merchant_id) {
        this.merchant_id = merchant_id;
    }
}
