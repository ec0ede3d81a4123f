/*
 * Sends a favourites request by passing the path /Order/getCollection, with the given request and
 * response objects, to PostToServer.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取用户的收藏列表
 * 
 */
public class HttpGetFavoriteInfo extends PostToServer {

	public HttpGetFavoriteInfo(BaseRequest request, BaseResponse response) {
		super("/Order/getCollection", request, response);
	}

}
