/*
 * Request carrying an id that is kept as a String rather than a number.
 */
package com.zalnolia.enjoy.http.models;

public class GetOrdersInfoRequest extends BaseRequest {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
