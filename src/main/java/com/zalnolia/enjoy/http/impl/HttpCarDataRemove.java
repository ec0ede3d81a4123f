/*
 * Hands the fixed path /Secure/delUserVehicle and the caller's request and response objects to the
 * PostToServer superclass constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 车辆管理的删除车 /Secure/delUserVehicle
 * 
 */
public class HttpCarDataRemove extends PostToServer {

	public HttpCarDataRemove(BaseRequest request, BaseResponse response) {
		super("/Secure/delUserVehicle", request, response);
	}

}
