/*
 * Login response whose data is the same RegisterData token holder that registration returns.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.RegisterData;

/**
 * 登录，返回的凭证与注册相同
 */
public class LoginResponse extends BaseResponse {
    private RegisterData data;

    public RegisterData getData() {
        return data;
    }
}
