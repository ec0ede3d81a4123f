/*
 * Sets the path "/load/servlet/init" on PostToServer and forwards the caller's request and
 * response objects unchanged.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 应用启动时连接服务器的处理类
 */
public class HttpInit extends PostToServer {

	public HttpInit(BaseRequest request, BaseResponse response) {
		super("/load/servlet/init", request, response);
	}

}
