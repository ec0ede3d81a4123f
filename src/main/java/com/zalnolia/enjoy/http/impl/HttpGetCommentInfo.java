/*
 * Passes /PreferentialStage/Evaluation, the path compared in the gateway branch that builds this
 * class, to PostToServer with request and response.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取某个商户的所有评论
 * 
 */
public class HttpGetCommentInfo extends PostToServer {

	public HttpGetCommentInfo(BaseRequest request, BaseResponse response) {
		super("/PreferentialStage/Evaluation", request, response);
	}

}
