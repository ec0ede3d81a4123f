/*
 * Gives PostToServer the fixed path /Secure/insertAddress together with the request and response
 * passed into this constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 地址版的post
 * 
 */
public class HttpArr extends PostToServer {

	public HttpArr(BaseRequest request, BaseResponse response) {
		super("/Secure/insertAddress", request, response);
	}

}
