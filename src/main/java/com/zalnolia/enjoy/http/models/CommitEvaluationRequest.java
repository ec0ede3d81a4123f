/*
 * Evaluates an order: order_id is a String, level an int, type and info strings; no range or value
 * check is applied to any of them here.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 评价订单
 */
public class CommitEvaluationRequest extends BaseRequest {
    private String order_id;
    private int level;
    private String type;
    private String info;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
