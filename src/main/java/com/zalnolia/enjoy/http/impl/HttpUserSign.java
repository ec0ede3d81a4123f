/*
 * Binds PostToServer to "/User/sign" and forwards the caller's request and response objects
 * unchanged.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 用户每日签到
 * 
 */
public class HttpUserSign extends PostToServer {

	public HttpUserSign(BaseRequest request, BaseResponse response) {
		super("/User/sign", request, response);
	}

}
