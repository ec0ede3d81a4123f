/*
 * Repair shop entry with name, address and phone; it has setters as well as getters, so instances
 * can be built directly and not only filled from outside.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 快修保养公司
 */
public class MaintainCompanyInfo {
    private String name;
    private String address;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
