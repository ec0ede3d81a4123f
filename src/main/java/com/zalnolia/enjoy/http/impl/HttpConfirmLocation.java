/*
 * Passes /load/servlet/init, the literal in the gateway branch that constructs this class, to
 * PostToServer with request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 用于区域来的时候给区域的赋值
 * 
 */
public class HttpConfirmLocation extends PostToServer {

	public HttpConfirmLocation(BaseRequest request, BaseResponse response) {
		super("/load/servlet/init", request, response);
	}

}
