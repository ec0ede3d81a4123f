/*
 * Subclass of BaseResponse whose data is a Province list; read it from the new object getResult
 * returns after parseJSON.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.Province;

import java.util.List;

/**
 * 省市区
 */
public class CityResponse extends BaseResponse {
    private List<Province> data;

    public List<Province> getData() {
        return data;
    }
}
