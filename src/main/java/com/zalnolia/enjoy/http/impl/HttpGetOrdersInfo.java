/*
 * Gives PostToServer the path "/Secure/setUserWarrantyInfo" and passes the caller's request and
 * response objects straight through to it.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取车险订单的列表
 * 
 */
public class HttpGetOrdersInfo extends PostToServer {

	public HttpGetOrdersInfo(BaseRequest request, BaseResponse response) {
		super("/Secure/setUserWarrantyInfo", request, response);
	}

}
