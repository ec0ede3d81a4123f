/*
 * Response holding a list of QuickPaymentOrders entries. The data field stays null until set, so
 * callers check it before iterating.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.QuickPaymentOrders;

import java.util.List;

public class GetQuickPaymentOrdersResponse extends BaseResponse {
    public List<QuickPaymentOrders> data;

    public List<QuickPaymentOrders> getData() {
        return data;
    }

    public void setData(List<QuickPaymentOrders> data) {
        this.data = data;
    }
}
