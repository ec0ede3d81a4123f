/*
 * Response holding a list of CouponsUsefull entries. The data field is null, not empty, until
 * something sets it.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.CouponsUsefull;

import java.util.List;

public class GetComponseInfoResponse extends BaseResponse {
    public List<CouponsUsefull> data;

    public List<CouponsUsefull> getData() {
        return data;
    }

    public void setData(List<CouponsUsefull> data) {
        this.data = data;
    }
}
