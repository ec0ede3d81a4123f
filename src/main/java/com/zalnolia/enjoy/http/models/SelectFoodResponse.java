/*
 * Response whose public data field holds a list of itemInfo entries; getData returns that same
 * reference.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.itemInfo;

import java.util.List;

/**
 * 选择商家
 */
public class SelectFoodResponse extends BaseResponse {

    public List<itemInfo> data;


    public List<itemInfo> getData() {
        return data;
    }

    public void setData(List<itemInfo> data) {
        this.data = data;
    }

}
