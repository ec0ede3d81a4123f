/*
 * Wraps a UserInfo payload as the data of a BaseResponse, read through getData.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.UserInfo;

public class GetUserInfoResponse extends BaseResponse {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
