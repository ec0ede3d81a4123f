/*
 * Response carrying a single MallItemInfo as data, which is null until set.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.MallItemInfo;

public class GetMallItemInfoResponse extends BaseResponse {
    public MallItemInfo data;

    public MallItemInfo getData() {
        return data;
    }

    public void setData(MallItemInfo data) {
        this.data = data;
    }
}
