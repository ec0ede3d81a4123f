/*
 * Response with one Arr payload. The data field is public, so it can be read without the getter.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.Arr;

public class ArrResponse extends BaseResponse {
    public Arr data;

    public Arr getData() {
        return data;
    }

    public void setData(Arr data) {
        this.data = data;
    }

}
