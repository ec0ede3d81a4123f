/*
 * Reply whose data is a list of CouponsInfo entries, exposed through getData.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CouponsInfo;

import java.util.List;

public class GetCouponsInfoResponse extends BaseResponse {
    private List<CouponsInfo> data;

    public List<CouponsInfo> getData() {
        return data;
    }
}
