package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

public class HttpInfoLiveDetail extends PostToServer {

	public HttpInfoLiveDetail(BaseRequest request, BaseResponse response) {
		super("/Studio/setStudioOne", request, response);
	}

}
