/*
 * Points PostToServer at "/Secure/setCompany" and passes the caller's request and response objects
 * through with no extra handling.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取保险公司的列表
 * 
 */
public class HttpInsureCompany extends PostToServer {

	public HttpInsureCompany(BaseRequest request, BaseResponse response) {
		super("/Secure/setCompany", request, response);
	}

}
