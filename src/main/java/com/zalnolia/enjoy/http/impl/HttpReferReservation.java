/*
 * Points PostToServer at "/PreferentialStage/Reservationadd" and hands it the caller's request and
 * response objects exactly as constructed.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 提交商户的订桌预约
 * 
 */
public class HttpReferReservation extends PostToServer {

	public HttpReferReservation(BaseRequest request, BaseResponse response) {
		super("/PreferentialStage/Reservationadd", request, response);
	}

}
