/*
 * Response whose data field carries an Order_number object; data stays null until setData is
 * called.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.Order_number;

public class InsureAllDataResponse extends BaseResponse {
    private Order_number data;

    public Order_number getData() {
        return data;
    }

    public void setData(Order_number data) {
        this.data = data;
    }
}
