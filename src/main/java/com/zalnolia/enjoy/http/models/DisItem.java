/*
 * Read-only entry for one merchant set meal: id, photo, name, and two int amounts pay_money and
 * money; nothing in the class assigns the fields.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 商户的优惠套餐
 */
public class DisItem {
    private long id;
    private String photo;
    private String name;
    private int pay_money;
    private int money;

    public long getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public int getPay_money() {
        return pay_money;
    }

    public int getMoney() {
        return money;
    }
}
