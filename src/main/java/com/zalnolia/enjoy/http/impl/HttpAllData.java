/*
 * Passes /Secure/insertWarrantyAllData with the caller's request and response objects to the
 * PostToServer superclass constructor unchanged.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 车险办理address传完
 * 
 */
public class HttpAllData extends PostToServer {

	public HttpAllData(BaseRequest request, BaseResponse response) {
		super("/Secure/insertWarrantyAllData", request, response);
	}

}
