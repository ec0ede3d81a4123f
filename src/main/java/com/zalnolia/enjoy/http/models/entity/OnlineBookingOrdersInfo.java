/*
 * Holds one room booking order as nine private fields with getters and setters that store and
 * return values unchanged. The id is a long, while the money, time and order number are strings
 * kept exactly as given. Two int flags, ifpay and payment_status, sit side by side, and nothing
 * here links one to the other.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 订房订单
 *
 */
public class OnlineBookingOrdersInfo {
    private String name;//订房的名字
    /**
     * Because it is a long, it reads 0 until set, and this class cannot tell that default apart
     * from a real id of 0.
     */
    private long id;//订单ID
    private int ifpay;
    private String insert_time;//订单的时间
    private String Lmportedname;//日历表中的名字
    private String pay_money;//钱数
    private String pay_number;//订单号
    private int payment_status;
    private String type;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getPay_number() {
        return pay_number;
    }

    public void setPay_number(String pay_number) {
        this.pay_number = pay_number;
    }

    public String getLmportedname() {
        return Lmportedname;
    }

    /**
     * The parameter differs from the field only in letter case, so the bare assignment targets the
     * field without needing this.
     */
    public void setLmportedname(String lmportedname) {
        Lmportedname = lmportedname;
    }

    public int getIfpay() {
        return ifpay;
    }

    public void setIfpay(int ifpay) {
        this.ifpay = ifpay;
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
