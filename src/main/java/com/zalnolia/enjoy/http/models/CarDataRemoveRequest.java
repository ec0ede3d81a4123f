/*
 * Request naming one vehicle by a long vehicle_id, which is 0 until set.
 */
package com.zalnolia.enjoy.http.models;

public class CarDataRemoveRequest extends BaseRequest {
    private long vehicle_id;

    public long getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(long vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
