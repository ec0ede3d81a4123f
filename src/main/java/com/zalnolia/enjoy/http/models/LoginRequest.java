/*
 * Login request holding username and password; both stay null until set, and there are no getters.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 登录
 */
public class LoginRequest extends BaseRequest {
    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
