/*
 * Points mall page: top_img for the header and a list of integralMal products, each with id, img,
 * name, money and integral. The inner class differs from the outer only in the case of its first
 * letter, so write IntegralMal.integralMal to keep the two apart.
 */
package com.zalnolia.enjoy.http.models.entity;

import java.util.List;

/**
 * 积分商城
 */
public class IntegralMal {
    private String top_img;
    private List<integralMal> list;

    public String getTop_img() {
        return top_img;
    }

    public List<integralMal> getList() {
        return list;
    }

    public class integralMal {
        private long id;
        private String img;
        private String name;
        private String money;
        private String integral;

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

        public String getIntegral() {
            return integral;
        }
    }
}
