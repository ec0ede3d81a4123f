/*
 * Names, by order number string, the order whose vehicle position photos are requested.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 车辆位置照片
 */
public class CarPointImgLoadRequest extends BaseRequest {
    private String order_number;

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }
}
