/*
 * Coupon entry: a long id, plus money, name, description and validity as Strings, so the amount
 * and the validity need parsing before use.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 优惠券
 */
public class CouponsInfo {
    private long id;
    private String money;
    private String name;
    private String description;
    private String validity;

    public long getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getValidity() {
        return validity;
    }
}
