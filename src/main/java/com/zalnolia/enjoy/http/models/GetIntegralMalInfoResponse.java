/*
 * Response with one IntegralMal payload, reachable through the public field or its getter.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.IntegralMal;

public class GetIntegralMalInfoResponse extends BaseResponse {
    public IntegralMal data;

    public IntegralMal getData() {
        return data;
    }

    public void setData(IntegralMal data) {
        this.data = data;
    }
}
