/*
 * Inherits telephone, autoCode and password from RetrieveRequest and adds only
 * introductionTelephone.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 注册：找回密码的字段加上推荐人手机号
 */
public class RegisterRequest extends RetrieveRequest {
    private String introductionTelephone;

    public void setIntroductionTelephone(String introductionTelephone) {
        this.introductionTelephone = introductionTelephone;
    }
}
