/*
 * Sends the fixed path /Secure/delAddress and the given request and response up to the
 * PostToServer constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 删除地址信息
 * 
 */
public class HttpAddressDel extends PostToServer {

	public HttpAddressDel(BaseRequest request, BaseResponse response) {
		super("/Secure/delAddress", request, response);
	}

}
