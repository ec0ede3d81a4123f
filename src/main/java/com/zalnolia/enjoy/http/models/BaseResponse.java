/*
 * Shared base for replies: code and msg come from the payload, and subclasses declare their own
 * data field.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.util.JsonUtil;

/**
 * 服务器返回数据的基类：{code, msg, data}，data 由子类声明
 */
public class BaseResponse {
    private int code;
    private String msg;
    private transient Object result;

    /**
     * 把返回的json解析成调用者的类型，getResult 返回解析后的新对象
     */
    public void parseJSON(String json) {
        // getClass() is the runtime subclass, so a CityResponse parses into a new CityResponse;
        // this object's own code and msg stay unset.
        result = JsonUtil.fromJson(json, getClass());
    }

    public Object getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
