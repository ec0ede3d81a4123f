/*
 * Coupon detail reply: data is a single CouponsDetilsInfo, read from the object that
 * BaseResponse.getResult returns after parsing.
 */
package com.zalnolia.enjoy.http.models;

public class GetCouponsDetilsInfoResponse extends BaseResponse {
    private CouponsDetilsInfo data;

    public CouponsDetilsInfo getData() {
        return data;
    }

    /**
     * Non-static inner class; money is a String, so callers must parse it themselves before doing
     * any arithmetic.
     */
    public class CouponsDetilsInfo {
        private String name;
        private String money;
        private String validity;
        private String explain;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getValidity() {
            return validity;
        }

        public String getExplain() {
            return explain;
        }
    }
}
