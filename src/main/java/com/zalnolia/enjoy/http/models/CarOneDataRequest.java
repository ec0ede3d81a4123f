/*
 * Request identifying one vehicle by member_user and a long vehicle_id, alongside the common
 * BaseRequest fields. An unset vehicle_id is 0 and an unset member_user is null.
 */
package com.zalnolia.enjoy.http.models;

public class CarOneDataRequest extends BaseRequest {
    private String member_user;
    private long vehicle_id;

    public String getMember_user() {
        return member_user;
    }

    public void setMember_user(String member_user) {
        this.member_user = member_user;
    }

    public long getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(long vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
