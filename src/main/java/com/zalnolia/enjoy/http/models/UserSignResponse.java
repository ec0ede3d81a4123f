/*
 * Response type that adds no fields beyond those of BaseResponse.
 */
package com.zalnolia.enjoy.http.models;

public class UserSignResponse extends BaseResponse {
}
