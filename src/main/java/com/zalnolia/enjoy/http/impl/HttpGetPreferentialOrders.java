/*
 * Fixes the path "/Order/getPreferential" for PostToServer and hands it the caller's request and
 * response objects, both unchanged.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取优惠买单的订单
 * 
 */
public class HttpGetPreferentialOrders extends PostToServer {

	public HttpGetPreferentialOrders(BaseRequest request, BaseResponse response) {
		super("/Order/getPreferential", request, response);
	}

}
