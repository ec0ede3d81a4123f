/*
 * Points PostToServer at "/PreferentialStage/Preferen" and forwards the caller's request and
 * response objects without alteration.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取商圈商户的列表
 * 
 */
public class HttpSelectFoodSqure extends PostToServer {

	public HttpSelectFoodSqure(BaseRequest request, BaseResponse response) {
		super("/PreferentialStage/Preferen", request, response);
	}

}
