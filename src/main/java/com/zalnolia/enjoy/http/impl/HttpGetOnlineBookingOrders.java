/*
 * Sets the path "/Lmport/setUserLmportedEnroll" for PostToServer and hands over the caller's
 * request and response objects without touching them.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取线上预约的订单
 * 
 */
public class HttpGetOnlineBookingOrders extends PostToServer {

	public HttpGetOnlineBookingOrders(BaseRequest request, BaseResponse response) {
		super("/Lmport/setUserLmportedEnroll", request, response);
	}

}
