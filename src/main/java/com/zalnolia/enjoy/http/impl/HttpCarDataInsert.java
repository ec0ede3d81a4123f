/*
 * Passes /Secure/insertVehicle, the same literal the gateway compares to choose this class, to
 * PostToServer with request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 车辆管理的添加车 /Secure/insertVehicle
 * 
 */
public class HttpCarDataInsert extends PostToServer {

	public HttpCarDataInsert(BaseRequest request, BaseResponse response) {
		super("/Secure/insertVehicle", request, response);
	}

}
