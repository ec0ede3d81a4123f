/*
 * Sets the path "/User/userinfo" on PostToServer and forwards the caller's request and response
 * objects; it holds no other state.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取用户的头像和等级
 * 
 */
public class HttpGetUserInfo extends PostToServer {

	public HttpGetUserInfo(BaseRequest request, BaseResponse response) {
		super("/User/userinfo", request, response);
	}

}
