/*
 * Points PostToServer at "/Secure/setUserWarrantyOneInfo" and forwards the caller's request and
 * response objects as given, adding nothing of its own.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取单个车险订单的详情
 * 
 */
public class HttpGetOrdersDetilsInfo extends PostToServer {

	public HttpGetOrdersDetilsInfo(BaseRequest request, BaseResponse response) {
		super("/Secure/setUserWarrantyOneInfo", request, response);
	}

}
