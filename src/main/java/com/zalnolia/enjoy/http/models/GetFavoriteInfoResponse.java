/*
 * Reply whose data is a list of FavoriteInfo entries, read from the object getResult returns after
 * BaseResponse.parseJSON.
 */
package com.zalnolia.enjoy.http.models;

import java.util.List;

/**
 * 我的收藏
 */
public class GetFavoriteInfoResponse extends BaseResponse {
    private List<FavoriteInfo> data;

    public List<FavoriteInfo> getData() {
        return data;
    }

    /**
     * One saved entry: dept_id is a long, booking an int, and photo, name and address are Strings;
     * getters return fields exactly as parsed.
     */
    public class FavoriteInfo {
        private long dept_id;
        private int booking;
        private String photo;
        private String name;
        private String address;

        public long getDept_id() {
            return dept_id;
        }

        public int getBooking() {
            return booking;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
