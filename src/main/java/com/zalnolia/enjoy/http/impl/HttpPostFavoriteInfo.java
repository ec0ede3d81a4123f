/*
 * Binds PostToServer to "/Order/collection" and forwards the caller's request and response
 * objects; the same path serves both directions of the toggle.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 收藏商户或取消收藏
 * 
 */
public class HttpPostFavoriteInfo extends PostToServer {

	public HttpPostFavoriteInfo(BaseRequest request, BaseResponse response) {
		super("/Order/collection", request, response);
	}

}
