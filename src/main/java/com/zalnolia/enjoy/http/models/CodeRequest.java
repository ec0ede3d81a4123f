/*
 * Carries the telephone number, as a String, for the SMS code request.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 发送短信验证码
 */
public class CodeRequest extends BaseRequest {
    private String telephone;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
