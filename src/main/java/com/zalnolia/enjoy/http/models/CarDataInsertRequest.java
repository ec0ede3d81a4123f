/*
 * Request describing one vehicle to insert, kept in private fields with getters and setters on top
 * of the common BaseRequest fields. It holds the same fields as AddCarRequest plus motorcycletype
 * and car_name.
 */
package com.zalnolia.enjoy.http.models;

public class CarDataInsertRequest extends BaseRequest {
    private String car_number;
    /**
     * Price and pay date are Strings, so their format is whatever the caller supplies. Nothing
     * here parses or checks them.
     */
    private String  car_price;
    private String city;
    private String  engine_number;
    private String code_number;
    private String recommended;
    private String driving;
    private String  paydate;
    private String motorcycletype;
    /**
     * Here type is an int, while AddCarRequest keeps it as a String, so a value moved between the
     * two classes needs converting.
     */
    private int type;
    /**
     * The four int fields start at 0, so leaving one unset cannot be told apart from setting it to
     * 0. The String fields start as null.
     */
    private int ifllegal;
    private int nonbusiness;
    private int models;
    private String car_name;

    public String getDriving() {
        return driving;
    }

    public void setDriving(String driving) {
        this.driving = driving;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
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
