/*
 * Response carrying a list of MerchantHomeInfo entries in a public data field; getData returns
 * that same list, or null if it is unset.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.MerchantHomeInfo;

import java.util.List;

/**
 * 获取商家列表
 */
public class ReferReservationInfoResponse extends BaseResponse {
    public List<MerchantHomeInfo> data;

    public List<MerchantHomeInfo> getData() {
        return data;
    }

    public void setData(List<MerchantHomeInfo> data) {
        this.data = data;
    }
}
