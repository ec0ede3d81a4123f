/*
 * Uploads one vehicle position photo: order_number ties it to an order, while photo and name are
 * both carried as Strings.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 上传车辆位置照片
 */
public class CarPointImgRequest extends BaseRequest {
    private String order_number;
    private String photo;
    private String name;

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
