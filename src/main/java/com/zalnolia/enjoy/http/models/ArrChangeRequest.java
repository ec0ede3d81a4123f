/*
 * Adds a long id to all ArrRequest address fields, naming the address edited.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 修改寄送地址
 */
public class ArrChangeRequest extends ArrRequest {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
