/*
 * Binds PostToServer to "/Secure/setWarrantyTypeInfo" and passes along the caller's request and
 * response objects exactly as given.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取车险方案下的险种信息
 * 
 */
public class HttpInsureTypeInfo extends PostToServer {

	public HttpInsureTypeInfo(BaseRequest request, BaseResponse response) {
		super("/Secure/setWarrantyTypeInfo", request, response);
	}

}
