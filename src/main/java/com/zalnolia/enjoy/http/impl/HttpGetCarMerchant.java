/*
 * Hands the fixed path /Carbeauty/getinfo and the given request and response objects to the
 * PostToServer superclass constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取汽车美容公司详情
 * 
 */
public class HttpGetCarMerchant extends PostToServer {

	public HttpGetCarMerchant(BaseRequest request, BaseResponse response) {
		super("/Carbeauty/getinfo", request, response);
	}

}
