/*
 * Passes /Secure/setUserVehicleOneData, the path the gateway tests before creating this class, to
 * PostToServer along with request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取车辆管理的单个车辆信息 /Secure/setUserVehicleOneData
 * 
 */
public class HttpCarOneData extends PostToServer {

	public HttpCarOneData(BaseRequest request, BaseResponse response) {
		super("/Secure/setUserVehicleOneData", request, response);
	}

}
