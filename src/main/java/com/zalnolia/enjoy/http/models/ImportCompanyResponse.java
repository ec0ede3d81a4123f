/*
 * Response carrying a single ImportCompany in a private field, exposed through getData and
 * setData.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.ImportCompany;

public class ImportCompanyResponse extends BaseResponse {

    private ImportCompany data;

    public ImportCompany getData() {
        return data;
    }

    public void setData(ImportCompany data) {
        this.data = data;
    }

}
