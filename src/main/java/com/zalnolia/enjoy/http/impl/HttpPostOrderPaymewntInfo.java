/*
 * Sets the path "/Order/payment" on PostToServer and forwards the caller's request and response
 * objects, one path serving both order kinds named below.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 提交线下支付的订单（优惠买单，便捷消费）
 * 
 */
public class HttpPostOrderPaymewntInfo extends PostToServer {

	public HttpPostOrderPaymewntInfo(BaseRequest request, BaseResponse response) {
		super("/Order/payment", request, response);
	}

}
