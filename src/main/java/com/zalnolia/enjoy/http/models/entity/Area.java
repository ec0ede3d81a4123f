package com.zalnolia.enjoy.http.models.entity;

import com.zalnolia.enjoy.activity.bean.CityInfo;

/**
 * 地区的实体类，继承了一级
 */
public class Area extends CityInfo {
}
