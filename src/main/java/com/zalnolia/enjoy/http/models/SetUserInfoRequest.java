/*
 * Profile update request with thirteen String fields, each with a setter and none with a getter.
 * The fields match GetUserMsgResponse.UserMsg one for one, so a form can load a profile from that
 * response and send the changed values back here. Any field whose setter is never called stays
 * null.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 修改个人资料
 */
public class SetUserInfoRequest extends BaseRequest {
    private String sex;
    private String nickname;
    private String name;
    private String occupation;
    private String education;
    private String income;
    private String address;
    private String hobby;
    private String qq;
    private String constellation;
    private String email;
    /**
     * The underscore spelling matches UserMsg, where the getter is getId_number.
     */
    private String id_number;
    /**
     * Birthday is a free String, and nothing here checks its format.
     */
    private String birthday;

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
