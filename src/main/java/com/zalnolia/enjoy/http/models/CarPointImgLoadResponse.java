/*
 * Response holding a list of CarPointImgInfo. The getter returns the stored list itself, so
 * changes made through it affect this response.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CarPointImgInfo;

import java.util.List;

public class CarPointImgLoadResponse extends BaseResponse{
    private List<CarPointImgInfo> data;

    public List<CarPointImgInfo> getData() {
        return data;
    }

    public void setData(List<CarPointImgInfo> data) {
        this.data = data;
    }
}
