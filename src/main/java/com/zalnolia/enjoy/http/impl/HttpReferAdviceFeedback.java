/*
 * Gives PostToServer the path "/User/feedback" and passes through the caller's request and
 * response objects without change.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 提交意见反馈
 * 
 */
public class HttpReferAdviceFeedback extends PostToServer {

	public HttpReferAdviceFeedback(BaseRequest request, BaseResponse response) {
		super("/User/feedback", request, response);
	}

}
