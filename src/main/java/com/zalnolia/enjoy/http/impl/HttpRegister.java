/*
 * Fixes the path "/Public/reg" for PostToServer and forwards the caller's request and response
 * objects unchanged.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 用户注册
 * 
 */
public class HttpRegister extends PostToServer {

	public HttpRegister(BaseRequest request, BaseResponse response) {
		super("/Public/reg", request, response);
	}

}
