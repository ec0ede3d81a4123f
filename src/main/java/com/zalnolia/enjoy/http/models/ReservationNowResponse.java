/*
 * Response whose data is an inner pay_number object holding a single pay_number string.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 立即预定
 */

public class ReservationNowResponse extends BaseResponse {
    private pay_number data;


    /**
     * Non-static inner class, so each instance is tied to an enclosing ReservationNowResponse and
     * needs one to be created.
     */
    public class pay_number {
        private String pay_number;

        public String getPay_number() {
            return pay_number;
        }

        public void setPay_number(String pay_number) {
            this.pay_number = pay_number;
        }

    }


    public pay_number getData() {
        return data;
    }

    public void setData(pay_number data) {
        this.data = data;
    }
}
