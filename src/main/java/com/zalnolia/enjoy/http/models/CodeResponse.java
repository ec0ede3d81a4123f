/*
 * Response with one CodeData payload, exposed both as a public field and through the getter.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CodeData;

public class CodeResponse extends BaseResponse {
    public CodeData data;

    public CodeData getData() {
        return data;
    }

    public void setData(CodeData data) {
        this.data = data;
    }

}
