/*
 * Response with a single CarMerchantInfo payload. The data field is public, so callers may bypass
 * the getter and setter.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CarMerchantInfo;

public class GetCarMerchantResponse extends BaseResponse{
    public CarMerchantInfo data;

    public CarMerchantInfo getData() {
        return data;
    }

    public void setData(CarMerchantInfo data) {
        this.data = data;
    }
}
