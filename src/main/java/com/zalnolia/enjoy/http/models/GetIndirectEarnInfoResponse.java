/*
 * Reply whose data is a list of IndirectEarnInfo, each giving just a photo and a nickname string.
 */
package com.zalnolia.enjoy.http.models;

import java.util.List;

/**
 * 间接邀请的用户
 */
public class GetIndirectEarnInfoResponse extends BaseResponse {
    private List<IndirectEarnInfo> data;

    public List<IndirectEarnInfo> getData() {
        return data;
    }

    /**
     * Non-static inner class holding two Strings; nothing here assigns them, so they stay null
     * unless the parsed data fills them.
     */
    public class IndirectEarnInfo {
        private String photo;
        private String nickname;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
