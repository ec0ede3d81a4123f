package com.zalnolia.enjoy.http.models.entity;

/**
 * 提交保单后返回的订单号
 */
public class Order_number {
}
