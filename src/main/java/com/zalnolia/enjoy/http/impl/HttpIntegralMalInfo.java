/*
 * Sets the path "/Commodity/CommodityList" on PostToServer and forwards the request and response
 * objects the caller builds it with.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取积分商城的商品列表
 * 
 */
public class HttpIntegralMalInfo extends PostToServer {

	public HttpIntegralMalInfo(BaseRequest request, BaseResponse response) {
		super("/Commodity/CommodityList", request, response);
	}

}
