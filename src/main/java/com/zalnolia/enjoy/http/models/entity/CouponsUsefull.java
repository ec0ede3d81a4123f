package com.zalnolia.enjoy.http.models.entity;

/**
 * 可用的优惠券
 */
public class CouponsUsefull {
}
