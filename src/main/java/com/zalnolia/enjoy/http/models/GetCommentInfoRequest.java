/*
 * Asks for one merchant's comments by long id, with page and pageSize for paging.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 商户评论
 */
public class GetCommentInfoRequest extends BaseRequest {
    private long id;
    private int page;
    private int pageSize;
    /**
     * Plain int filter; its allowed values are not defined or checked in this class.
     */
    private int level;

    public void setId(long id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
