/*
 * Points product detail: img, name, integral, money and url, all Strings, so the points price and
 * the cash price need parsing before any arithmetic.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 积分商品详情
 */
public class MallItemInfo {
    private String img;
    private String name;
    private String integral;
    private String money;
    private String url;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getIntegral() {
        return integral;
    }

    public String getMoney() {
        return money;
    }

    public String getUrl() {
        return url;
    }
}
