/*
 * Binds PostToServer to "/Studio/setStudioOne" and passes along the request and response objects
 * supplied by the caller.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取单条资讯直播的详情
 * 
 */
public class HttpInfoLiveDetail extends PostToServer {

	public HttpInfoLiveDetail(BaseRequest request, BaseResponse response) {
		super("/Studio/setStudioOne", request, response);
	}

}
