/*
 * Response carrying one ImportCarDetail in a private field, so getData and setData are the only
 * access.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.ImportCarDetail;

public class ImportCarDetailResponse extends BaseResponse {

    private ImportCarDetail data;

    public ImportCarDetail getData() {
        return data;
    }

    public void setData(ImportCarDetail data) {
        this.data = data;
    }

}
