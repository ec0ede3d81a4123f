/*
 * Adds to CityInfo a list of City entries, read through getCity.
 */
package com.zalnolia.enjoy.http.models.entity;

import com.zalnolia.enjoy.activity.bean.CityInfo;

import java.util.List;

/**
 * 省的实体类，继承了一级
 */
public class Province extends CityInfo {
    private List<City> city;

    public List<City> getCity() {
        return city;
    }
}
