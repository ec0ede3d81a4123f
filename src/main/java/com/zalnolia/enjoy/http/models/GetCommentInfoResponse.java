/*
 * Response whose data bundles an int number with a list of EvalItem entries held in removal.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.http.models.entity.EvalItem;

import java.util.List;

public class GetCommentInfoResponse extends BaseResponse {
    public CommentInfo data;

    public CommentInfo getData() {
        return data;
    }

    public void setData(CommentInfo data) {
        this.data = data;
    }

    /**
     * CommentInfo is a non-static inner class, so each instance belongs to an enclosing
     * GetCommentInfoResponse. Code outside it creates one with response.new CommentInfo().
     */
    public class CommentInfo{
        public int number;
        public List<EvalItem> removal;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public List<EvalItem> getRemoval() {
            return removal;
        }

        public void setRemoval(List<EvalItem> removal) {
            this.removal = removal;
        }
    }
}
