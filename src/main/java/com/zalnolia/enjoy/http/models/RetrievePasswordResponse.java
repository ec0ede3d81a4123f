/*
 * Response holding a CodeData payload in a public data field with a plain getter and setter.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CodeData;

public class RetrievePasswordResponse extends BaseResponse {

    public CodeData data;

    public CodeData getData() {
        return data;
    }

    public void setData(CodeData data) {
        this.data = data;
    }
}
