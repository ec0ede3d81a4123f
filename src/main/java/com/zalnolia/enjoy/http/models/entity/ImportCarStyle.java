/*
 * Models of one imported-car company: a header img and a list of CarInfo with id, img, name and
 * money. This CarInfo is a different type from ImportCompany.CarInfo, which has no id or money.
 */
package com.zalnolia.enjoy.http.models.entity;

import java.util.List;

/**
 * 进口车公司的车型
 */
public class ImportCarStyle {
    private String img;
    private List<CarInfo> car;

    public String getImg() {
        return img;
    }

    public List<CarInfo> getCar() {
        return car;
    }

    public class CarInfo {
        private long id;
        private String img;
        private String name;
        private String money;

        public long getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }
    }
}
