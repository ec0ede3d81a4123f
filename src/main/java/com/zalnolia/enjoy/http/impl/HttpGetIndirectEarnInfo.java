/*
 * Sends a request for indirect earnings data by passing the path /Share/getinfo, with the given
 * request and response objects, to PostToServer.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取间接收益的数据
 * 
 */
public class HttpGetIndirectEarnInfo extends PostToServer {

	public HttpGetIndirectEarnInfo(BaseRequest request, BaseResponse response) {
		super("/Share/getinfo", request, response);
	}

}
