/*
 * Response whose data is a list of HomeHeadData, the same element type HomeHeadResponse carries.
 * The list is null until set.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.HomeHeadData;

import java.util.List;

public class ActionResponse extends BaseResponse {

    private List<HomeHeadData> data;

    public List<HomeHeadData> getData() {
        return data;
    }

    public void setData(List<HomeHeadData> data) {
        this.data = data;
    }

}
