/*
 * Request parameters for insurance item details: an insurer id plus vehicle facts (models, type,
 * nonbusiness, car_price, paydate). The fields are public and also have getters and setters, so
 * values can be set either way.
 */
package com.zalnolia.enjoy.http.models;

public class InsureTypeInfoRequest extends BaseRequest{
    /**
     * models, type and nonbusiness share their names with the commented int flags in
     * InsureAllDataRequest.
     */
    public long insureId;
    public int models;
    public int type;
    public int nonbusiness;
    /**
     * Numeric here, while InsureAllDataRequest keeps car_price as a String, so values must be
     * converted when copied between the two.
     */
    public double car_price;
    public String paydate;

    public long getInsureId() {
        return insureId;
    }

    public void setInsureId(long insureId) {
        this.insureId = insureId;
    }

    public int getNonbusiness() {
        return nonbusiness;
    }

    public void setNonbusiness(int nonbusiness) {
        this.nonbusiness = nonbusiness;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public int getModels() {
        return models;
    }

    public void setModels(int models) {
        this.models = models;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getCar_price() {
        return car_price;
    }

    public void setCar_price(double car_price) {
        this.car_price = car_price;
    }
}
