/*
 * Holds one coupon's five text values as public fields that also have getter and setter pairs, so
 * direct field access and the accessors read and write the same storage. Every value is a string,
 * including the money limit and the validity period, and each is kept as given. toString produces
 * a one-line dump for logging.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 优惠券的实体类
 *
 */
public class DiscountCouponsInfo {
    public String coupons_title;//标题
    public String coupons_limit_money;//消费金额限制
    public String coupons_limit_time;//有效期限
    public String coupons_limit_name;//限制范围的名称
    public String coupons_number;//编号ID



    public String getCoupons_number() {
        return coupons_number;
    }

    public void setCoupons_number(String coupons_number) {
        this.coupons_number = coupons_number;
    }

    public String getCoupons_title() {
        return coupons_title;
    }

    public void setCoupons_title(String coupons_title) {
        this.coupons_title = coupons_title;
    }

    public String getCoupons_limit_money() {
        return coupons_limit_money;
    }

    public void setCoupons_limit_money(String coupons_limit_money) {
        this.coupons_limit_money = coupons_limit_money;
    }

    public String getCoupons_limit_name() {
        return coupons_limit_name;
    }

    public void setCoupons_limit_name(String coupons_limit_name) {
        this.coupons_limit_name = coupons_limit_name;
    }

    public String getCoupons_limit_time() {
        return coupons_limit_time;
    }

    public void setCoupons_limit_time(String coupons_limit_time) {
        this.coupons_limit_time = coupons_limit_time;
    }


    @Override
    public String toString() {
        // Prints coupons_number first, not in declaration order, and shows unset fields as null.
        // For example, number 7 and title Gift alone give DiscountCouponsInfo [coupons_number=7,
        // coupons_title=Gift, coupons_limit_money=null, coupons_limit_name=null,
        // coupons_limit_time=null].
        return "DiscountCouponsInfo [coupons_number=" + coupons_number
                + ", coupons_title=" + coupons_title
                + ", coupons_limit_money=" + coupons_limit_money
                + ", coupons_limit_name=" + coupons_limit_name
                + ", coupons_limit_time=" + coupons_limit_time + "]";
    }

}
