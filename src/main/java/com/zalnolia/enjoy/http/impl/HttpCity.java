/*
 * Gives PostToServer the path /Secure/setProvincesCityArea together with the request and response
 * handed to this constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取省市区的数据
 * 
 */
public class HttpCity extends PostToServer {

	public HttpCity(BaseRequest request, BaseResponse response) {
		super("/Secure/setProvincesCityArea", request, response);
	}

}
