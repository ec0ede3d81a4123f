/*
 * Hands /User/getIntegral, the literal tested in the gateway branch that builds this class, to
 * PostToServer with request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取积分信息
 * 
 */
public class HttpGetCreditsInfo extends PostToServer {

	public HttpGetCreditsInfo(BaseRequest request, BaseResponse response) {
		super("/User/getIntegral", request, response);
	}

}
