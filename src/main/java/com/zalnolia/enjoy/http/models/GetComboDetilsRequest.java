/*
 * Carries only the long id of the set meal; unset, it is 0.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 套餐详情
 */
public class GetComboDetilsRequest extends BaseRequest {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
