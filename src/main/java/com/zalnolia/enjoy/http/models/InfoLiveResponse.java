/*
 * Response holding a list of InfoLiveList entries. The getter returns the stored list itself,
 * which is null until set.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.InfoLiveList;

import java.util.List;

public class InfoLiveResponse extends BaseResponse {

    private List<InfoLiveList> data;

    public List<InfoLiveList> getData() {
        return data;
    }

    public void setData(List<InfoLiveList> data) {
        this.data = data;
    }

}
