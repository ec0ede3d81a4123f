/*
 * A paged request for imported car models or one model's detail, keyed by id and member_user.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 进口车车型列表、车型详情
 */
public class ImportCarStyleRequest extends PageRequest {
    private long id;
    private String member_user;

    public void setId(long id) {
        this.id = id;
    }

    public void setMember_user(String member_user) {
        this.member_user = member_user;
    }
}
