/*
 * Points PostToServer at "/Lmport/index" and hands it the caller's request and response objects;
 * the class adds no fields.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取进口车公司的数据
 * 
 */
public class HttpImportCompany extends PostToServer {

	public HttpImportCompany(BaseRequest request, BaseResponse response) {
		super("/Lmport/index", request, response);
	}

}
