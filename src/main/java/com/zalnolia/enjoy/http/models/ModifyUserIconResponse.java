/*
 * Response with a UserIconData payload; data is public, so it can be read directly or through
 * getData.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.UserIconData;

public class ModifyUserIconResponse extends BaseResponse {
    public UserIconData data;


    public UserIconData getData() {
        return data;
    }

    public void setData(UserIconData data) {
        this.data = data;
    }


}
