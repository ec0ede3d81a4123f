/*
 * Sets the path "/Public/retrievePwd" on PostToServer and forwards the caller's request and
 * response objects untouched.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 找回密码
 * 
 */
public class HttpRetrieve extends PostToServer {

	public HttpRetrieve(BaseRequest request, BaseResponse response) {
		super("/Public/retrievePwd", request, response);
	}

}
