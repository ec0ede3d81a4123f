/*
 * Response whose data is an inner TotleIntegrals object holding the integrals value as a String.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 描述： 获取总共积分 返回之后的数据类型
 */

public class TotleIntegralsResponse extends BaseResponse {
    public TotleIntegrals data;

    public TotleIntegrals getData() {
        return data;
    }

    public void setData(TotleIntegrals data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing TotleIntegralsResponse. integrals
     * stays a String and is never parsed here.
     */
    public class TotleIntegrals {
        private String integrals;

        public String getIntegrals() {
            return integrals;
        }

        public void setIntegrals(String integrals) {
            this.integrals = integrals;
        }
    }
}
