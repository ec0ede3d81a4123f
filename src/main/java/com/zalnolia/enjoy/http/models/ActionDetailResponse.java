/*
 * Response whose data holds one ActionDetail. The field stays null until it is set.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.ActionDetail;

public class ActionDetailResponse extends BaseResponse {
    private ActionDetail data;

    public ActionDetail getData() {
        return data;
    }

    public void setData(ActionDetail data) {
        this.data = data;
    }

}
