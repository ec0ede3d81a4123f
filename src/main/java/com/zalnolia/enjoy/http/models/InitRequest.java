/*
 * Request body that adds no fields to what BaseRequest already carries.
 */
package com.zalnolia.enjoy.http.models;

public class InitRequest extends BaseRequest {
}
