/*
 * Response wrapping a single InsureBuy object in its data field, reached through a plain getter
 * and setter.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.InsureBuy;

/**
 * 保险购买界面
 */
public class InsureBuyResponse extends BaseResponse {
    private InsureBuy data;

    public InsureBuy getData() {
        return data;
    }

    public void setData(InsureBuy data) {
        this.data = data;
    }


}
