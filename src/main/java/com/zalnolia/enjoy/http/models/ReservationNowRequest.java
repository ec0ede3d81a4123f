/*
 * Immediate reservation of an imported car: merchant_lmported_id names the car, and name and tel
 * name the person reserving.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 进口车立即预定
 */
public class ReservationNowRequest extends BaseRequest {
    /**
     * The name is spelled with a lowercase l, and the setter keeps the same spelling.
     */
    private long merchant_lmported_id;
    private String name;
    private String tel;

    public void setMerchant_lmported_id(long merchant_lmported_id) {
        this.merchant_lmported_id = merchant_lmported_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
