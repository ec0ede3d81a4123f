/*
 * Holder for a list of SelectData; unlike the other requests, it does not extend BaseRequest.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.activity.bean.SelectData;

import java.util.List;

public class TestRequest {
    /**
     * Package-private, so classes in this package can read it without the getter.
     */
    List <SelectData> list;

    public List<SelectData> getList() {
        return list;
    }

    public void setList(List<SelectData> list) {
        this.list = list;
    }
}
