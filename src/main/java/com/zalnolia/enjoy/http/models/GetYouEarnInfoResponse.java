/*
 * Holds the invite-to-earn-points result as one Info block (url, photo, integral, count,
 * invitation) plus a list of InvitationInfo rows. Info and InvitationInfo are non-static inner
 * classes of YouEarnInfo, which is itself an inner class of the response, so none of them can
 * exist without an enclosing instance. Every field is a String with only a getter.
 */
package com.zalnolia.enjoy.http.models;

import java.util.List;

/**
 * 邀请赚积分
 */
public class GetYouEarnInfoResponse extends BaseResponse {
    private YouEarnInfo data;

    public YouEarnInfo getData() {
        return data;
    }

    public class YouEarnInfo {
        private Info info;
        /**
         * Stays null if the list was never filled, so check for null as well as for empty before
         * iterating.
         */
        private List<InvitationInfo> list;

        public Info getInfo() {
            return info;
        }

        public List<InvitationInfo> getList() {
            return list;
        }

        public class Info {
            private String url;
            private String photo;
            /**
             * integral and count are Strings, so any sum or comparison needs parsing first, and
             * that parsing fails on non-numeric text.
             */
            private String integral;
            private String count;
            private String invitation;

            public String getUrl() {
                return url;
            }

            public String getPhoto() {
                return photo;
            }

            public String getIntegral() {
                return integral;
            }

            public String getCount() {
                return count;
            }

            public String getInvitation() {
                return invitation;
            }
        }

        public class InvitationInfo {
            private String user;
            private String nickname;
            private String photo;
            /**
             * This count is also a String, so the same parsing rule applies here as in Info.
             */
            private String count;

            public String getUser() {
                return user;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
