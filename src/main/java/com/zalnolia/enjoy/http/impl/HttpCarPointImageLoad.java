/*
 * Hands /Secure/setUserWarrantyVehicle, the last literal the gateway compares, to PostToServer
 * with the caller's request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 车险的图片加载
 * 
 */
public class HttpCarPointImageLoad extends PostToServer {

	public HttpCarPointImageLoad(BaseRequest request, BaseResponse response) {
		super("/Secure/setUserWarrantyVehicle", request, response);
	}

}
