/*
 * Gives PostToServer the path "/Public/login" and hands it the caller's request and response
 * objects unchanged.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 用户登录
 * 
 */
public class HttpLgoin extends PostToServer {

	public HttpLgoin(BaseRequest request, BaseResponse response) {
		super("/Public/login", request, response);
	}

}
