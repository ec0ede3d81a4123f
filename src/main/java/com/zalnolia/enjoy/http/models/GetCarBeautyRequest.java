/*
 * Filters a merchant list by spacing, sorts, map position, city and area, with paging;
 * GetFoodRequest extends it with one more filter.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 洗车美容、快修保养商户列表
 */
public class GetCarBeautyRequest extends BaseRequest {
    private String spacing;
    private String sorts;
    /**
     * Plain ints with no bounds check; left unset, both page and pageSize are sent as 0.
     */
    private int page;
    private int pageSize;
    /**
     * Position as two doubles; unset, both stay 0.0 rather than absent.
     */
    private double map_x;
    private double map_y;
    private String city;
    private String area;

    public void setSpacing(String spacing) {
        this.spacing = spacing;
    }

    public void setSorts(String sorts) {
        this.sorts = sorts;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setMap_x(double map_x) {
        this.map_x = map_x;
    }

    public void setMap_y(double map_y) {
        this.map_y = map_y;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
