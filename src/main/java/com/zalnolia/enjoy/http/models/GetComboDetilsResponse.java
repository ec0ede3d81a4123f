/*
 * Response carrying one ComboDetilsInfo as data, readable through either the public field or the
 * getter.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.ComboDetilsInfo;

public class GetComboDetilsResponse extends BaseResponse{
    public ComboDetilsInfo data;

    public ComboDetilsInfo getData() {
        return data;
    }

    public void setData(ComboDetilsInfo data) {
        this.data = data;
    }
}
