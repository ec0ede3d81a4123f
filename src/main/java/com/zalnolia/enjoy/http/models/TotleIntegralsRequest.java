package com.zalnolia.enjoy.http.models;

/**
 * 描述：总共积分
 */

public class TotleIntegralsRequest extends BaseRequest {
}
