/*
 * Request type that adds no fields beyond those of BaseRequest.
 */
package com.zalnolia.enjoy.http.models;

public class SelectorInsureInfoRequest extends BaseRequest {
}
