/*
 * Hands the fixed path /Order/evaluate and the caller's request and response objects straight to
 * the PostToServer superclass constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 提交评论
 * 
 */
public class HttpCommitEvaluation extends PostToServer {

	public HttpCommitEvaluation(BaseRequest request, BaseResponse response) {
		super("/Order/evaluate", request, response);
	}

}
