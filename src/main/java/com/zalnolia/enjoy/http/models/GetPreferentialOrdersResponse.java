/*
 * Response holding a list of PreferentialOrdersInfo in a public field. The getter returns the
 * stored list, so edits made through it change this response.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.PreferentialOrdersInfo;

import java.util.List;

public class GetPreferentialOrdersResponse extends BaseResponse {
    public List<PreferentialOrdersInfo> data;

    public List<PreferentialOrdersInfo> getData() {
        return data;
    }

    public void setData(List<PreferentialOrdersInfo> data) {
        this.data = data;
    }
}
