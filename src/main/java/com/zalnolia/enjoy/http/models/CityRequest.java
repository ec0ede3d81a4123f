package com.zalnolia.enjoy.http.models;

/**
 * Sends only the common BaseRequest fields, with no others.
 */
public class CityRequest extends BaseRequest {
}
