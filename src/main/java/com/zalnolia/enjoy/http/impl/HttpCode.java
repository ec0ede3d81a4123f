/*
 * Passes /Public/send_sms, the same literal the gateway tests for this class, to PostToServer with
 * request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 发送验证码的处理类
 * 
 */
public class HttpCode extends PostToServer {

	public HttpCode(BaseRequest request, BaseResponse response) {
		super("/Public/send_sms", request, response);
	}

}
