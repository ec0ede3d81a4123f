/*
 * Points PostToServer at "/Share/inviter" and forwards the caller's request and response objects;
 * all sending logic sits in the superclass.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取邀请的用户列表
 * 
 */
public class HttpGetYouEarnInfo extends PostToServer {

	public HttpGetYouEarnInfo(BaseRequest request, BaseResponse response) {
		super("/Share/inviter", request, response);
	}

}
