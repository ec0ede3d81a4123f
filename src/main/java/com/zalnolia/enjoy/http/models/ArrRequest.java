/*
 * Holds the consignee, phone and address fields set by the caller on top of BaseRequest;
 * ArrChangeRequest reuses all of them and adds an id.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 保单寄送地址
 */
public class ArrRequest extends BaseRequest {
    /**
     * A String here, distinct from the long id that ArrChangeRequest adds; both can be set at
     * once.
     */
    private String address_id;
    private String consignee;
    private String phone;
    private String address;
    private String address_info;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }
}
