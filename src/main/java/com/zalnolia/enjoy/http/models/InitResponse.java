/*
 * Response type that adds no fields to what BaseResponse already carries.
 */
package com.zalnolia.enjoy.http.models;

public class InitResponse extends BaseResponse {
}
