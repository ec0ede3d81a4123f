/*
 * Base class for paged requests; page and sumpage both stay 0 until their setters are called.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 分页请求：页码和每页条数
 */
public class PageRequest extends BaseRequest {
    private int page;
    private int sumpage;

    public void setPage(int page) {
        this.page = page;
    }

    public void setSumpage(int sumpage) {
        this.sumpage = sumpage;
    }
}
