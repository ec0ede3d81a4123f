/*
 * Fixes the path "/User/upLoadPhoto" on PostToServer and passes the caller's request and response
 * objects through as given.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 上传用户的新头像
 * 
 */
public class HttpModifyUserIcon extends PostToServer {

	public HttpModifyUserIcon(BaseRequest request, BaseResponse response) {
		super("/User/upLoadPhoto", request, response);
	}

}
