/*
 * Sets the path "/Lmport/setLmportOneData" for PostToServer and passes the caller's request and
 * response objects straight through.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取进口车的详情
 * 
 */
public class HttpImportCarDetail extends PostToServer {

	public HttpImportCarDetail(BaseRequest request, BaseResponse response) {
		super("/Lmport/setLmportOneData", request, response);
	}

}
