/*
 * Response holding a list of CreditsInfo. The getter hands back the stored list itself, not a
 * copy.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CreditsInfo;

import java.util.List;

public class GetCreditsInfoResponse extends BaseResponse {
    public List<CreditsInfo> data;

    public List<CreditsInfo> getData() {
        return data;
    }

    public void setData(List<CreditsInfo> data) {
        this.data = data;
    }
}
