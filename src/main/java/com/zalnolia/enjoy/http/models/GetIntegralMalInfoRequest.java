package com.zalnolia.enjoy.http.models;

/**
 * 积分商城商品列表
 */
public class GetIntegralMalInfoRequest extends PageRequest {
}
