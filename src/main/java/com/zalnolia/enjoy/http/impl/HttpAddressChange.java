/*
 * Passes /Secure/editAddress, the literal the gateway tests for this class, to PostToServer with
 * request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 修改地址的服务接口类
 * 
 */
public class HttpAddressChange extends PostToServer {

	public HttpAddressChange(BaseRequest request, BaseResponse response) {
		super("/Secure/editAddress", request, response);
	}

}
