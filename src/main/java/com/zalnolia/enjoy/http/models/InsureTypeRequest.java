/*
 * Request carrying a single dept_id value, which defaults to 0 when never set.
 */
package com.zalnolia.enjoy.http.models;

/**
 * 保险种类资料
 */

public class InsureTypeRequest extends BaseRequest{
    private long dept_id ;

    public long getDept_id() {
        return dept_id;
    }

    public void setDept_id(long dept_id) {
        this.dept_id = dept_id;
    }
}
