package com.zalnolia.enjoy.http.models;

/**
 * 保险购买界面资料
 */
public class InsureBuyRequest extends BaseRequest {
}
