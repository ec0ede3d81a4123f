/*
 * Response carrying a RegisterData payload in a public data field, the same payload type
 * RegisterResponse uses.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.RegisterData;

public class RetrieveResponse extends BaseResponse {
    public RegisterData data;

    public RegisterData getData() {
        return data;
    }

    public void setData(RegisterData data) {
        this.data = data;
    }
}
