/*
 * Response whose data field holds a list of InsureCompany entries; getData returns that same list
 * reference, or null if it was never set.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.InsureCompany;

import java.util.List;

public class InsureCompanyResponse extends BaseResponse {
    private List<InsureCompany> data;

    public List<InsureCompany> getData() {
        return data;
    }

    public void setData(List<InsureCompany> data) {
        this.data = data;
    }
}
