/*
 * Response whose data field is a list of InsureItem beans, exposed through a plain getter and
 * setter.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.activity.bean.InsureItem;

import java.util.List;

public class InsureTypeInfoResponse extends BaseResponse {
    private List<InsureItem> data;

    public List<InsureItem> getData() {
        return data;
    }

    public void setData(List<InsureItem> data) {
        this.data = data;
    }
}
