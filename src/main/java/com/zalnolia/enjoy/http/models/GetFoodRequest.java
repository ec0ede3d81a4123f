/*
 * Adds a screening String to every filter and paging field of GetCarBeautyRequest.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 餐饮美食商户列表：洗车美容的条件加上筛选
 */
public class GetFoodRequest extends GetCarBeautyRequest {
    private String screening;

    public void setScreening(String screening) {
        this.screening = screening;
    }
}
