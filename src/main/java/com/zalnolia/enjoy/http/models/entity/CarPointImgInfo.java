/*
 * A named photo of the car, held as two Strings: name and photo.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 车辆位置照片
 */
public class CarPointImgInfo {
    private String name;
    private String photo;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
