/*
 * Gives PostToServer the path "/Lmport/lmportList" and forwards the caller's request and response
 * objects exactly as received.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取进口车的车型列表
 * 
 */
public class HttpImportCarStyle extends PostToServer {

	public HttpImportCarStyle(BaseRequest request, BaseResponse response) {
		super("/Lmport/lmportList", request, response);
	}

}
