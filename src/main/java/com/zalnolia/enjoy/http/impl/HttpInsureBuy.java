/*
 * Gives PostToServer the path "/Secure/setInsuranceText" and hands through the caller's request
 * and response objects as given.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取车险介绍的图片和页面
 * 
 */
public class HttpInsureBuy extends PostToServer {

	public HttpInsureBuy(BaseRequest request, BaseResponse response) {
		super("/Secure/setInsuranceText", request, response);
	}

}
