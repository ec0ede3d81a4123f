/*
 * Response carrying one FoodSqureInfo payload in a public data field, which is null until set.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.FoodSqureInfo;

public class GetFoodResponse extends BaseResponse {
    public FoodSqureInfo data;

    public FoodSqureInfo getData() {
        return data;
    }

    public void setData(FoodSqureInfo data) {
        this.data = data;
    }
}
