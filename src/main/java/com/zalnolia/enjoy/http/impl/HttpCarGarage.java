/*
 * Passes /Secure/setUserVehicle, the literal tested in the gateway branch that builds this class,
 * to PostToServer with request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取车辆管理车的列表 /Secure/setUserVehicle
 * 
 */
public class HttpCarGarage extends PostToServer {

	public HttpCarGarage(BaseRequest request, BaseResponse response) {
		super("/Secure/setUserVehicle", request, response);
	}

}
