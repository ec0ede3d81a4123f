/*
 * Response with one CarBeautyInfo payload in a public field, which is null until set.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CarBeautyInfo;

public class GetCarBeautyResponse extends BaseResponse{
    public CarBeautyInfo data;

    public CarBeautyInfo getData() {
        return data;
    }

    public void setData(CarBeautyInfo data) {
        this.data = data;
    }
}
