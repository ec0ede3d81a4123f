/*
 * Passes /User/getVehicle and the caller's request and response straight to the PostToServer
 * superclass constructor without changes.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取车辆信息
 * 
 */
public class HttpGetCarsInfo extends PostToServer {

	public HttpGetCarsInfo(BaseRequest request, BaseResponse response) {
		super("/User/getVehicle", request, response);
	}

}
