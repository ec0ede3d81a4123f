/*
 * Response holding a list of AddressLibInfo entries.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.AddressLibInfo;

import java.util.List;

public class AddressLibResponse extends BaseResponse {
    private List<AddressLibInfo> data;

    /**
     * The getter and setter use the raw List type, so callers cast elements to AddressLibInfo
     * themselves.
     */
    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }

}
