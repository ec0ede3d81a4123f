/*
 * Quick payment order: id is a String here and not a long as in most entities, is_evaluate is an
 * int flag, and money and paytime are Strings.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 快捷支付订单
 */
public class QuickPaymentOrders {
    private String id;
    private String name;
    private String money;
    private String paytime;
    private int is_evaluate;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getPaytime() {
        return paytime;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public String getType() {
        return type;
    }
}
