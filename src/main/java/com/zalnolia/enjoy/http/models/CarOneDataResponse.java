/*
 * Response carrying a single CarOneData as data. The field stays null until it is set.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CarOneData;

public class CarOneDataResponse extends BaseResponse {
    private CarOneData data;

    public CarOneData getData() {
        return data;
    }

    public void setData(CarOneData data) {
        this.data = data;
    }

}
