package com.zalnolia.enjoy.http.models;

/**
 *  描述：用户签到的接口接入的参数类型
 */

public class UserSignRequest extends BaseRequest {
}
