/*
 * Carries the user, as a String, whose indirect invitees are requested.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 间接邀请的用户
 */
public class GetIndirectEarnInfoRequest extends BaseRequest {
    private String user;

    public void setUser(String user) {
        this.user = user;
    }
}
