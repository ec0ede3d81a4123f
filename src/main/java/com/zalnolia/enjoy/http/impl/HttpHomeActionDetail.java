package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

public class HttpHomeActionDetail extends PostToServer {

	public HttpHomeActionDetail(BaseRequest request, BaseResponse response) {
		super("/Activit/setActivitList", request, response);
	}

}
