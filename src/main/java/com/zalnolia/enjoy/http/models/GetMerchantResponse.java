/*
 * Response carrying one MerchantHomeInfo as data. The field is public, so it can be read without
 * the getter.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.MerchantHomeInfo;

public class GetMerchantResponse extends BaseResponse {
    public MerchantHomeInfo data;

    public MerchantHomeInfo getData() {
        return data;
    }

    public void setData(MerchantHomeInfo data) {
        this.data = data;
    }
}
