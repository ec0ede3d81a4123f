/*
 * Imported-car landing data: top is one HeadImg, which is an ImportCarDetail plus a date and
 * enrollment counts, and list holds ItemInfo companies, each with its own list of CarInfo name and
 * img pairs. All three nested types are non-static inner classes, so they exist only inside an
 * enclosing ImportCompany.
 */
package com.zalnolia.enjoy.http.models.entity;

import java.util.List;

/**
 * 平行进口车：推荐车型和进口车公司
 */
public class ImportCompany {
    private HeadImg top;
    private List<ItemInfo> list;

    public HeadImg getTop() {
        return top;
    }

    public List<ItemInfo> getList() {
        return list;
    }

    /**
     * 推荐的进口车：进口车详情加上预约时间和报名人数
     */
    public class HeadImg extends ImportCarDetail {
        private String date;
        private int enroll_number;
        private int surplus_number;

        public String getDate() {
            return date;
        }

        public int getEnroll_number() {
            return enroll_number;
        }

        public int getSurplus_number() {
            return surplus_number;
        }
    }

    public class ItemInfo {
        private long id;
        private String name;
        private List<CarInfo> car;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CarInfo> getCar() {
            return car;
        }
    }

    /**
     * Not the same type as ImportCarStyle.CarInfo, since this one has no id or money.
     */
    public class CarInfo {
        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
