/*
 * Request that adds a member_user string to the common BaseRequest fields. The string is null
 * until set.
 */
package com.zalnolia.enjoy.http.models;

public class AddressLibRequest extends BaseRequest {
    private String member_user;

    public String getMember_user() {
        return member_user;
    }

    public void setMember_user(String member_user) {
        this.member_user = member_user;
    }
}
