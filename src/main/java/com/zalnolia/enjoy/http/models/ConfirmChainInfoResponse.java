/*
 * Response with a public CodeData payload, shaped just like CodeResponse apart from the class
 * name.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CodeData;

public class ConfirmChainInfoResponse extends BaseResponse{
    public CodeData data;

    public CodeData getData() {
        return data;
    }

    public void setData(CodeData data) {
        this.data = data;
    }
}
