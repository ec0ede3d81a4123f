/*
 * Request that adds a member_user string and an int id to the common BaseRequest fields; id stays
 * 0 until it is set.
 */
package com.zalnolia.enjoy.http.models;

public class ActionDetailRequest extends BaseRequest {
    private String member_user;
    private int id;

    public String getMember_user() {
        return member_user;
    }

    public void setMember_user(String member_user) {
        this.member_user = member_user;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
