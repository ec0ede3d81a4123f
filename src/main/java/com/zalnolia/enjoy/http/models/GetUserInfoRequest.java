/*
 * Request carrying a userphone string with package access, which is null until set.
 */
package com.zalnolia.enjoy.http.models;

public class GetUserInfoRequest extends BaseRequest {
    String userphone;

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }
}
