/*
 * A paged request for the imported-car listing that also sends a member_user value.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 平行进口车
 */
public class ImportCampanyRequest extends PageRequest {
    private String member_user;

    public void setMember_user(String member_user) {
        this.member_user = member_user;
    }
}
