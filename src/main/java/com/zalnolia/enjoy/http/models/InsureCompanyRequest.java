package com.zalnolia.enjoy.http.models;

/**
 * 保险公司资料
 */
public class InsureCompanyRequest extends BaseRequest {
}
