/*
 * Binds PostToServer to "/Lmport/insertLmportEnroll/" and passes along the caller's request and
 * response objects as given.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 进口车的预约
 * 
 */
public class HttpReservationNow extends PostToServer {

	public HttpReservationNow(BaseRequest request, BaseResponse response) {
		super("/Lmport/insertLmportEnroll/", request, response);
	}

}
