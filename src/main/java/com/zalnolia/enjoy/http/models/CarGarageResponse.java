/*
 * Response holding a list of CarGrageInfo. The getter and setter use the raw List type, so callers
 * cast elements themselves.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CarGrageInfo;

import java.util.List;

public class CarGarageResponse extends BaseResponse {
    private List<CarGrageInfo> data;

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }
}
