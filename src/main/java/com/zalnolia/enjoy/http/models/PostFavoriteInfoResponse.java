/*
 * Returns the toggle result as a FavoriteAction, whose int action tells which state the merchant
 * ended in.
 */
package com.zalnolia.enjoy.http.models;

public class PostFavoriteInfoResponse extends BaseResponse {
    private FavoriteAction data;

    public FavoriteAction getData() {
        return data;
    }

    /**
     * action 为 0 表示已取消收藏，否则表示已收藏
     */
    public class FavoriteAction {
        private int action;

        public int getAction() {
            return action;
        }
    }
}
