/*
 * Carries six string fields behind getter and setter pairs, and each setter stores its argument
 * unchanged. money, strong and business are strings, not numbers, so callers must parse them
 * before doing arithmetic. Unset fields read null.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 车辆的保险的信息的实体类
 *
 */
public class CarsInfo {
    private String number;
    private String city;
    private String engine;
    /**
     * A null or empty money value is stored as is, because nothing here checks it.
     */
    private String money;
    private String strong;
    private String business;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStrong() {
        return strong;
    }

    public void setStrong(String strong) {
        this.strong = strong;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }
}
