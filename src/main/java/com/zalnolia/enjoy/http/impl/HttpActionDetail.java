/*
 * Hands the fixed path /Activit/setActivitOneAll, with the given request and response, to the
 * PostToServer superclass constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 首页进入活动的具体详情
 * 
 */
public class HttpActionDetail extends PostToServer {

	public HttpActionDetail(BaseRequest request, BaseResponse response) {
		super("/Activit/setActivitOneAll", request, response);
	}

}
