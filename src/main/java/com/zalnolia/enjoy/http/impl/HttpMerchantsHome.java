/*
 * Points PostToServer at "/PreferentialStage/PreferenOne" and forwards the caller's request and
 * response objects; nothing else is added.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取商圈商户的详情
 * 
 */
public class HttpMerchantsHome extends PostToServer {

	public HttpMerchantsHome(BaseRequest request, BaseResponse response) {
		super("/PreferentialStage/PreferenOne", request, response);
	}

}
