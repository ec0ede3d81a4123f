/*
 * Fixes the path "/User/setInfo" on PostToServer and passes the caller's request and response
 * objects straight through.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 修改用户的个人资料
 * 
 */
public class HttpSetUserinfo extends PostToServer {

	public HttpSetUserinfo(BaseRequest request, BaseResponse response) {
		super("/User/setInfo", request, response);
	}

}
