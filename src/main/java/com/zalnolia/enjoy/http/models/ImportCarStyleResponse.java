/*
 * Response with one private ImportCarStyle payload, read through getData and null until set.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.ImportCarStyle;

public class ImportCarStyleResponse extends BaseResponse {

    private ImportCarStyle data;

    public ImportCarStyle getData() {
        return data;
    }

    public void setData(ImportCarStyle data) {
        this.data = data;
    }
}
