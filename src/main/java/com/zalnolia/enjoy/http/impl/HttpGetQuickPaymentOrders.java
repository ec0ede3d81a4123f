/*
 * Binds the path "/Order/getMerchant" to PostToServer and forwards the request and response
 * objects the caller constructs it with.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取便捷消费的订单
 * 
 */
public class HttpGetQuickPaymentOrders extends PostToServer {

	public HttpGetQuickPaymentOrders(BaseRequest request, BaseResponse response) {
		super("/Order/getMerchant", request, response);
	}

}
