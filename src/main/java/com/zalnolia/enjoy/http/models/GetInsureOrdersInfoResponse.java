/*
 * Response holding a list of InsureOrdersInfo entries. The data field is public and null until
 * assigned, so callers check it before iterating.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.InsureOrdersInfo;

import java.util.List;

public class GetInsureOrdersInfoResponse extends BaseResponse {
    public List<InsureOrdersInfo> data;

    public List<InsureOrdersInfo> getData() {
        return data;
    }

    public void setData(List<InsureOrdersInfo> data) {
        this.data = data;
    }
}
