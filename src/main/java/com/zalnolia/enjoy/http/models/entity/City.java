/*
 * Extends CityInfo with a list of Area entries, kept in field city and reached through getArea and
 * setArea.
 */
package com.zalnolia.enjoy.http.models.entity;

import com.zalnolia.enjoy.activity.bean.CityInfo;

import java.util.List;

/**
 *   市区的实体类，继承了一级
 *
 */
public class City extends CityInfo {

    private List<Area> city; //地区

    public List<Area> getArea() {
        return city;
    }

    public void setArea(List<Area> city) {
        this.city = city;
    }
}
