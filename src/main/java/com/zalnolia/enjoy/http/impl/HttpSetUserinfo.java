package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

public class HttpSetUserinfo extends PostToServer {

	public HttpSetUserinfo(BaseRequest request, BaseResponse response) {
		super("/User/setInfo", request, response);
	}

}
