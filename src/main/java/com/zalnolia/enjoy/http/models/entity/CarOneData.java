/*
 * Holds one vehicle's basic details as a plain mutable record of thirteen private fields, each
 * read and written through its own getter and setter. Setters store the passed value with no
 * checks or conversion, so each value comes back exactly as it was stored. Fields never set keep
 * Java defaults: null for the strings and 0 for the four int fields.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 车辆的基本信息的实体类
 */
public class CarOneData {

    private int models;
    private String car_name;
    /**
     * car_price and paydate are strings, so any arithmetic or date handling must parse them first.
     * An empty or malformed value is stored as given.
     */
    private String car_price;
    private String code_number;
    private String recommended;
    private String paydate;
    private String city;
    private String car_number;
    private String engine_number;
    /**
     * ifllegal and nonbusiness are plain ints with no range check, so any integer, negative
     * included, is kept.
     */
    private int ifllegal;
    private int nonbusiness;
    private int type;
    private String motorcycletype;

    /**
     * The accessors are not in field order, so find a member by its name rather than by its
     * position.
     */
    public String getCar_number() {
        return car_number;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public String getCar_price() {
        return car_price;
    }

    public void setCar_price(String car_price) {
        this.car_price = car_price;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public String getCode_number() {
        return code_number;
    }

    public void setCode_number(String code_number) {
        this.code_number = code_number;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public int getIfllegal() {
        return ifllegal;
    }

    public void setIfllegal(int ifllegal) {
        this.ifllegal = ifllegal;
    }

    public int getNonbusiness() {
        return nonbusiness;
    }

    public void setNonbusiness(int nonbusiness) {
        this.nonbusiness = nonbusiness;
    }

    public int getModels() {
        return models;
    }

    public void setModels(int models) {
        this.models = models;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getMotorcycletype() {
        return motorcycletype;
    }

    public void setMotorcycletype(String motorcycletype) {
        this.motorcycletype = motorcycletype;
    }
}
