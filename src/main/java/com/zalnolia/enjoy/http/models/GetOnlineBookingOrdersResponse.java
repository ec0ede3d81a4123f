/*
 * Response holding a list of OnlineBookingOrdersInfo. The data field is null rather than empty
 * until set, and the getter returns that list itself.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.OnlineBookingOrdersInfo;

import java.util.List;

public class GetOnlineBookingOrdersResponse extends BaseResponse {
    public List<OnlineBookingOrdersInfo> data;

    public List<OnlineBookingOrdersInfo> getData() {
        return data;
    }

    public void setData(List<OnlineBookingOrdersInfo> data) {
        this.data = data;
    }
}
