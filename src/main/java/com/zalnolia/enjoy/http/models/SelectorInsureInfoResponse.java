/*
 * Response wrapping a single SelectorInsureInfo object in a private data field with a plain getter
 * and setter.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.SelectorInsureInfo;

public class SelectorInsureInfoResponse extends BaseResponse {
    private SelectorInsureInfo data;

    public SelectorInsureInfo getData() {
        return data;
    }

    public void setData(SelectorInsureInfo data) {
        this.data = data;
    }
}
