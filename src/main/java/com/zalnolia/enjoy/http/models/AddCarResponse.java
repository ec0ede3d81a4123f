package com.zalnolia.enjoy.http.models;

/**
 * Defines no payload field and relies on what BaseResponse carries.
 */
public class AddCarResponse extends BaseResponse {
}
