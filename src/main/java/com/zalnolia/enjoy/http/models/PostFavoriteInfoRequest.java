/*
 * Sends the long id of the merchant whose favorite state is toggled.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 收藏或取消收藏商户
 */
public class PostFavoriteInfoRequest extends BaseRequest {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
