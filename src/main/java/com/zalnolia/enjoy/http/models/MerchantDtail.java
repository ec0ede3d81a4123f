/*
 * Extends CarMerchantInfo with two more String fields, money and discount, so one object holds the
 * whole restaurant detail.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CarMerchantInfo;

/**
 * 餐饮商户详情：汽车服务商户详情加上人均价格和优惠
 */
public class MerchantDtail extends CarMerchantInfo {
    private String money;
    private String discount;

    public String getMoney() {
        return money;
    }

    public String getDiscount() {
        return discount;
    }
}
