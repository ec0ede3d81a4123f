package com.zalnolia.enjoy.http.models;

/**
 * 资讯直播列表
 */
public class InfoLiveRequest extends PageRequest {
}
