/*
 * Sends a position as two doubles; if unset both are 0.0, which is a valid coordinate and cannot
 * be told apart from "not set".
 */
package com.zalnolia.enjoy.http.models;

/**
 * 确认位置请求
 */
public class ConfirmLocationRequest extends BaseRequest {
    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
