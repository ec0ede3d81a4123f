/*
 * Gives PostToServer the path /PreferentialStage/Preferen together with the request and response
 * objects passed into this constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取美食商圈页面的数据
 * 
 */
public class HttpFoodSqure extends PostToServer {

	public HttpFoodSqure(BaseRequest request, BaseResponse response) {
		super("/PreferentialStage/Preferen", request, response);
	}

}
