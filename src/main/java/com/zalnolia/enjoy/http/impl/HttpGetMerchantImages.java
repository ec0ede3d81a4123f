/*
 * Binds PostToServer to the path "/PreferentialStage/photo"; the caller supplies the request and
 * the response object, both forwarded as given.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取商户的图片（上新，环境）
 * 
 */
public class HttpGetMerchantImages extends PostToServer {

	public HttpGetMerchantImages(BaseRequest request, BaseResponse response) {
		super("/PreferentialStage/photo", request, response);
	}

}
