/*
 * Fixes the path "/Studio/setStudioLists" on PostToServer and forwards the caller's request and
 * response objects without alteration.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取资讯直播的列表
 * 
 */
public class HttpInfoLive extends PostToServer {

	public HttpInfoLive(BaseRequest request, BaseResponse response) {
		super("/Studio/setStudioLists", request, response);
	}

}
