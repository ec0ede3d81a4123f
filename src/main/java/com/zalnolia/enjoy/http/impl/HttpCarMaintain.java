/*
 * Sends /Repair/Alldata, together with the request and response given to this constructor, up to
 * the PostToServer superclass constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 获取汽车保养的公司/Repair/Alldata
 * 
 */
public class HttpCarMaintain extends PostToServer {

	public HttpCarMaintain(BaseRequest request, BaseResponse response) {
		super("/Repair/Alldata", request, response);
	}

}
