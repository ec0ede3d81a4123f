/*
 * Passes /PreferentialStage/chain, the literal compared in the gateway branch that builds it, to
 * PostToServer with request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取优惠码的链接
 * 
 */
public class HttpConfirmChainInfo extends PostToServer {

	public HttpConfirmChainInfo(BaseRequest request, BaseResponse response) {
		super("/PreferentialStage/chain", request, response);
	}

}
