package com.zalnolia.enjoy.http.models;

/**
 * 套餐的请求参数
 */

public class InsurePackageRequest extends BaseRequest{
}
