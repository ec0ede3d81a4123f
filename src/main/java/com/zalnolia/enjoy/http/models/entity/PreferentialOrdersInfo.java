/*
 * Holds one discount order as nine private fields with getters and setters that keep values
 * unchanged. Unlike the booking order, its id is a string, so an unset id reads null rather than
 * 0. money and paytime are strings too. ifpay and is_evaluate are the only ints, and both default
 * to 0.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 优惠订单
 *
 */
public class PreferentialOrdersInfo {

    private String id;
    private String prefname;
    private String deptname;
    private String paytime;
    private String money;
    private String code;
    private int ifpay;
    /**
     * The setter accepts any int, and nothing limits it to particular values.
     */
    private int is_evaluate;
    private String type;

    /**
     * The accessors come in a different order from the fields.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getPrefname() {
        return prefname;
    }

    public void setPrefname(String prefname) {
        this.prefname = prefname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIfpay() {
        return ifpay;
    }

    public void setIfpay(int ifpay) {
        this.ifpay = ifpay;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(int is_evaluate) {
        this.is_evaluate = is_evaluate;
    }
}
