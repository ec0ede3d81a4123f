/*
 * Carries a single int type filter; unset, it is sent as 0.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 快捷支付订单
 */
public class GetQuickPaymentOrdersRequest extends BaseRequest {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
