/*
 * Sends /PreferentialStage/DetailedData, the literal the gateway tests for this class, to
 * PostToServer together with request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取单个商户下的套餐信息
 * 
 */
public class HttpGetComboDetils extends PostToServer {

	public HttpGetComboDetils(BaseRequest request, BaseResponse response) {
		super("/PreferentialStage/DetailedData", request, response);
	}

}
