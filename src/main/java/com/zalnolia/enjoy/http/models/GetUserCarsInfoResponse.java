/*
 * Response holding a list of CarsInfo in a public data field, passed through unchanged by the
 * getter and setter.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CarsInfo;

import java.util.List;

public class GetUserCarsInfoResponse extends BaseResponse {

    public List<CarsInfo> data;

    public List<CarsInfo> getData() {
        return data;
    }

    public void setData(List<CarsInfo> data) {
        this.data = data;
    }
}
