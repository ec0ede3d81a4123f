/*
 * Response holding a list of HomeHeadData in a private field, reachable only through getData and
 * setData.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.HomeHeadData;

import java.util.List;

public class HomeHeadResponse extends BaseResponse {

    private List<HomeHeadData> data;

    public List<HomeHeadData> getData() {
        return data;
    }

    public void setData(List<HomeHeadData> data) {
        this.data = data;
    }

}
