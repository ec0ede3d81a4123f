/*
 * Hands /PreferentialStage/submitOrders, together with the request and response given to this
 * constructor, to the PostToServer superclass constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 领取卡券
 * 
 */
public class HttpGetCoupons extends PostToServer {

	public HttpGetCoupons(BaseRequest request, BaseResponse response) {
		super("/PreferentialStage/submitOrders", request, response);
	}

}
