/*
 * Supplies PostToServer with the path "/User/getIntegral" and passes along the caller's request
 * and response objects exactly as given.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取用户的积分
 * 
 */
public class HttpGetTotleIntegrals extends PostToServer {

	public HttpGetTotleIntegrals(BaseRequest request, BaseResponse response) {
		super("/User/getIntegral", request, response);
	}

}
