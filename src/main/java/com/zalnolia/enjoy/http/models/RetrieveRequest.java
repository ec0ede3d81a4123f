/*
 * Password reset request with telephone, autoCode and the new password. RegisterRequest extends
 * it, so any field added here becomes part of every RegisterRequest too.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 找回密码
 */
public class RetrieveRequest extends BaseRequest {
    private String telephone;
    private String autoCode;
    private String password;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAutoCode(String autoCode) {
        this.autoCode = autoCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
