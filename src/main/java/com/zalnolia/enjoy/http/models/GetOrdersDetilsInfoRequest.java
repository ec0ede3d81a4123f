/*
 * Names the policy by its order number String; unset, it stays null.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 保单详情
 */
public class GetOrdersDetilsInfoRequest extends BaseRequest {
    private String order_number;

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }
}
