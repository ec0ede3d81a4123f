/*
 * Carries id, sex, name, phone and email on top of BaseRequest; only setters exist, so unset ints
 * stay 0 and unset strings stay null.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 活动报名
 */
public class ActionReservationRequest extends BaseRequest {
    private int id;
    private int sex;
    private String name;
    private String phone;
    private String email;

    public void setId(int id) {
        this.id = id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
