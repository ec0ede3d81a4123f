/*
 * Seat booking request: a long id and an int number, with times, sex, tel and name as Strings.
 * There are setters only, and any field left unset keeps its Java default.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 在线订座
 */
public class ReferReservationInfoRequest extends BaseRequest {
    private long id;
    /**
     * An int that defaults to 0, so a request built without setNumber carries a count of zero.
     */
    private int number;
    private String times;
    private String sex;
    private String tel;
    private String name;

    public void setId(long id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setName(String name) {
        this.name = name;
    }
}
