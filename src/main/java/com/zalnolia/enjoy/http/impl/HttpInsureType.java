/*
 * Fixes the path "/Secure/setWarrantyType" for PostToServer and forwards the caller's request and
 * response objects unchanged.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取车险的类型
 * 
 */
public class HttpInsureType extends PostToServer {

	public HttpInsureType(BaseRequest request, BaseResponse response) {
		super("/Secure/setWarrantyType", request, response);
	}

}
