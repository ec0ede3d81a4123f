/*
 * Response holding a RegisterData payload in a public data field, also reachable through getData
 * and setData.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.RegisterData;

/**
 * 账号注册界面
 */
public class RegisterResponse extends BaseResponse {
    public RegisterData data;

    public RegisterData getData() {
        return data;
    }

    public void setData(RegisterData data) {
        this.data = data;
    }

}
