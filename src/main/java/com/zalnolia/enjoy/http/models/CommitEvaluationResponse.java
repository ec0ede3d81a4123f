/*
 * Response whose payload is a CodeData, the same type that CodeResponse and
 * ConfirmChainInfoResponse use.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CodeData;

public class CommitEvaluationResponse extends BaseResponse {
    public CodeData data;

    public CodeData getData() {
        return data;
    }

    public void setData(CodeData data) {
        this.data = data;
    }

}
