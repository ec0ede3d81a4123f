/*
 * Holds the token String returned by registration and login.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 注册、登录后获得的凭证
 */
public class RegisterData {
    private String token;

    public String getToken() {
        return token;
    }
}
