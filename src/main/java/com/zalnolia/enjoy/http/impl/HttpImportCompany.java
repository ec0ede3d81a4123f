package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

public class HttpImportCompany extends PostToServer {

	public HttpImportCompany(BaseRequest request, BaseResponse response) {
		super("/Lmport/index", request, response);
	}

}
