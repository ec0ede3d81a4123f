/*
 * Gives PostToServer the path /User/volumeInfo, the literal the gateway tests for this class, plus
 * request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取卡券信息
 * 
 */
public class HttpGetCouponsInfo extends PostToServer {

	public HttpGetCouponsInfo(BaseRequest request, BaseResponse response) {
		super("/User/volumeInfo", request, response);
	}

}
