/*
 * Gives PostToServer the lowercase path /secure/vehicle plus the request and response objects it
 * was built with.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 下单时候，添加车辆信息的服务接口类
 * 
 */
public class HttpAddCar extends PostToServer {

	public HttpAddCar(BaseRequest request, BaseResponse response) {
		super("/secure/vehicle", request, response);
	}

}
