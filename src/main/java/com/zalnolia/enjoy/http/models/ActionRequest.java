package com.zalnolia.enjoy.http.models;

/**
 * 活动列表
 */
public class ActionRequest extends PageRequest {
}
