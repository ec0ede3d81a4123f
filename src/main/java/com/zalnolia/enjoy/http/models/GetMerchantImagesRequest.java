/*
 * Request sending one long deid alongside the common BaseRequest fields.
 */
package com.zalnolia.enjoy.http.models;

public class GetMerchantImagesRequest extends BaseRequest {

    private long deid;

    public long getDeid() {
        return deid;
    }

    public void setDeid(long detail_id) {
        this.deid = detail_id;
    }
}
