/*
 * Carries a single int type filter; unset, it is sent as 0.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 我的收藏
 */
public class GetFavoriteInfoRequest extends BaseRequest {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
