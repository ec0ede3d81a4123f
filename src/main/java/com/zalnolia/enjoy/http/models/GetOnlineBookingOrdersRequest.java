package com.zalnolia.enjoy.http.models;

/**
 * Sends just the inherited BaseRequest fields and no parameters of its own.
 */
public class GetOnlineBookingOrdersRequest extends BaseRequest {

}
