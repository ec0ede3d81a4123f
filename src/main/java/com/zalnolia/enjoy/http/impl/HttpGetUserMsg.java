/*
 * Gives PostToServer the path "/User/getInfo" and hands through the caller's request and response
 * objects unchanged.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取用户的个人资料
 * 
 */
public class HttpGetUserMsg extends PostToServer {

	public HttpGetUserMsg(BaseRequest request, BaseResponse response) {
		super("/User/getInfo", request, response);
	}

}
