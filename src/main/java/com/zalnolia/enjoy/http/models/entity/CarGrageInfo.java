/*
 * One garage car: a long id, descriptive fields such as number, city and money as Strings, and
 * ifwarranty as an int flag.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 我的车库
 */
public class CarGrageInfo {
    private long id;
    private String name;
    private String number;
    private String motorcycletype;
    private String city;
    private String money;
    /**
     * paydate and money are Strings, so dates and amounts need parsing before comparison or
     * arithmetic.
     */
    private String paydate;
    private String driving;
    private int ifwarranty;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getMotorcycletype() {
        return motorcycletype;
    }

    public String getCity() {
        return city;
    }

    public String getMoney() {
        return money;
    }

    public String getPaydate() {
        return paydate;
    }

    public String getDriving() {
        return driving;
    }

    public int getIfwarranty() {
        return ifwarranty;
    }
}
