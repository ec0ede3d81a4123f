package com.zalnolia.enjoy.activity.bean;

/**
 * 车辆位置照片
 */
public class CarImg {
}
