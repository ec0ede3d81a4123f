/*
 * Gives PostToServer the path "/User/editPwd" and hands through the caller's request and response
 * objects; it adds no state.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 修改密码
 * 
 */
public class HttpRetrievePassword extends PostToServer {

	public HttpRetrievePassword(BaseRequest request, BaseResponse response) {
		super("/User/editPwd", request, response);
	}

}
