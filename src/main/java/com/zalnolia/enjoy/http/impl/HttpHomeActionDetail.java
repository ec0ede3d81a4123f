/*
 * Fixes the path "/Activit/setActivitList" on PostToServer and passes the caller's request and
 * response objects through without change.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取活动页的活动列表
 * 
 */
public class HttpHomeActionDetail extends PostToServer {

	public HttpHomeActionDetail(BaseRequest request, BaseResponse response) {
		super("/Activit/setActivitList", request, response);
	}

}
