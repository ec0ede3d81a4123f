/*
 * Binds PostToServer to "/Activit/setActivit" and forwards the request and response objects the
 * caller provides, unmodified.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取首页顶部的图片
 * 
 */
public class HttpHomeHeadimg extends PostToServer {

	public HttpHomeHeadimg(BaseRequest request, BaseResponse response) {
		super("/Activit/setActivit", request, response);
	}

}
