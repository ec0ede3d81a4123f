/*
 * Passes /Activit/insertActivityEnroll together with the caller's request and response straight to
 * the PostToServer superclass constructor.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 活动的预约
 * 
 */
public class HttpActionReservation extends PostToServer {

	public HttpActionReservation(BaseRequest request, BaseResponse response) {
		super("/Activit/insertActivityEnroll", request, response);
	}

}
