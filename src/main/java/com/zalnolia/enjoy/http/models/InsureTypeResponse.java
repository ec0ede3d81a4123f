/*
 * Response whose data field holds a list of InsureType entries; it stays null until setData stores
 * a list.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.InsureType;

import java.util.List;

/**
 * 保险种类
 */

public class InsureTypeResponse extends BaseResponse {

    private List<InsureType> data;

    public List<InsureType> getData() {
        return data;
    }

    public void setData(List<InsureType> data) {
        this.data = data;
    }
}
