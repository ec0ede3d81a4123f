/*
 * Passes the fixed path /User/getVolumeDetail and the caller's request and response objects to the
 * PostToServer superclass constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取卡券详情
 * 
 */
public class HttpGetCouponsDetilsInfo extends PostToServer {

	public HttpGetCouponsDetilsInfo(BaseRequest request, BaseResponse response) {
		super("/User/getVolumeDetail", request, response);
	}

}
