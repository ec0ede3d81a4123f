/*
 * Payment request naming an order by id together with a dept_id, plus mode and money as Strings;
 * the ids stay 0 and the Strings null until their setters run.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 支付订单
 */
public class PostOrderPaymewntInfoRequest extends BaseRequest {
    private long id;
    private long dept_id;
    private String mode;
    private String money;

    public void setId(long id) {
        this.id = id;
    }

    public void setDept_id(long dept_id) {
        this.dept_id = dept_id;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
