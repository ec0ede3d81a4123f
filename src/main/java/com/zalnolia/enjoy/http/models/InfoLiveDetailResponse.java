package com.zalnolia.enjoy.http.models;

/**
 * 资讯详情
 */
public class InfoLiveDetailResponse extends BaseResponse {
}
