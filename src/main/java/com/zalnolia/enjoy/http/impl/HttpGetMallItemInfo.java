package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

public class HttpGetMallItemInfo extends PostToServer {

	public HttpGetMallItemInfo(BaseRequest request, BaseResponse response) {
		super("/Commodity/setCommodityOneData", request, response);
	}

}
