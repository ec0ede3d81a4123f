/*
 * A policy in the user's list: a long id, order_number and descriptive Strings, with status and
 * ifpay as ints.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 我的保单
 */
public class InsureOrdersInfo {
    private long id;
    private String order_number;
    private String type;
    private String number;
    private String name;
    /**
     * strong and business are separate Strings, and nothing here combines them into a total.
     */
    private String strong;
    private String business;
    /**
     * money is a String, so totals need parsing first.
     */
    private String money;
    private int status;
    private int ifpay;

    public long getId() {
        return id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getStrong() {
        return strong;
    }

    public String getBusiness() {
        return business;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public int getIfpay() {
        return ifpay;
    }
}
