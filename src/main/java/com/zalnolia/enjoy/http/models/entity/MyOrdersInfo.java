/*
 * Holds one order record as eight private fields, each with a getter and setter that pass values
 * through unchanged. Seven fields are strings, including the cost and the two time fields, so
 * callers must parse them before any math or date handling. payment_status is the only int.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 会员的权益订单
 */
public class MyOrdersInfo {

    private String project;
    private String number;
    private String protect;
    private String jiaoqiang_time;
    private String shangye_time;
    private String cost;
    /**
     * Defaults to 0 when never set, and the setter takes any int without a range check.
     */
    private int payment_status; //付款状态
    /**
     * type is a free string, and no list of allowed values is checked here.
     */
    private String type;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProtect() {
        return protect;
    }

    public void setProtect(String protect) {
        this.protect = protect;
    }

    public String getJiaoqiang_time() {
        return jiaoqiang_time;
    }

    public void setJiaoqiang_time(String jiaoqiang_time) {
        this.jiaoqiang_time = jiaoqiang_time;
    }

    public String getShangye_time() {
        return shangye_time;
    }

    public void setShangye_time(String shangye_time) {
        this.shangye_time = shangye_time;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
