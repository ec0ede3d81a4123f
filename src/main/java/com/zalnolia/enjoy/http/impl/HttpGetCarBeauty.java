/*
 * Passes /Carbeauty/Alldata, the literal the gateway compares before building this class, to
 * PostToServer with request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取汽车美容页面信息
 * 
 */
public class HttpGetCarBeauty extends PostToServer {

	public HttpGetCarBeauty(BaseRequest request, BaseResponse response) {
		super("/Carbeauty/Alldata", request, response);
	}

}
