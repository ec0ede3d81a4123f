/*
 * Request holding the details of one car to add, as strings and int flags, on top of the common
 * fields from BaseRequest. The fields have package access, so classes in this package can read
 * them without the getters.
 */
package com.zalnolia.enjoy.http.models;

public class AddCarRequest extends BaseRequest {
    /**
     * Unlike CarDataInsertRequest, this class keeps type as a String.
     */
    String type;
    String car_number;
    /**
     * The price is held as a String, so nothing here parses, checks or rounds it.
     */
    String car_price;
    String city;
    String engine_number;
    String code_number;
    String driving;
    String recommended;
    /**
     * The three int fields default to 0, so a value that was never set looks the same as an
     * explicit 0. The String fields default to null instead.
     */
    int ifllegal;
    int nonbusiness;
    int models;
    String paydate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getDriving() {
        return driving;
    }

    public void setDriving(String driving) {
        this.driving = driving;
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

}
