/*
 * Fixes the server path "/Commodity/setCommodityOneData" on PostToServer and passes the caller's
 * request and response objects through unchanged.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取积分商城单个商品的详情
 * 
 */
public class HttpGetMallItemInfo extends PostToServer {

	public HttpGetMallItemInfo(BaseRequest request, BaseResponse response) {
		super("/Commodity/setCommodityOneData", request, response);
	}

}
