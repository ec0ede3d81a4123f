/*
 * Hands /Secure/setAddress, matched by the gateway before building this class, to PostToServer
 * along with request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取用户的地址信息列表
 * 
 */
public class HttpAddressLib extends PostToServer {

	public HttpAddressLib(BaseRequest request, BaseResponse response) {
		super("/Secure/setAddress", request, response);
	}

}
