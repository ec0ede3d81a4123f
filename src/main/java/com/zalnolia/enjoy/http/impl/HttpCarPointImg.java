/*
 * Passes the fixed path /Secure/insertWarrantyVehicle and the given request and response objects
 * to the PostToServer superclass constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 上传车险车辆和图片
 * 
 */
public class HttpCarPointImg extends PostToServer {

	public HttpCarPointImg(BaseRequest request, BaseResponse response) {
		super("/Secure/insertWarrantyVehicle", request, response);
	}

}
