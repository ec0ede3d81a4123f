/*
 * Restaurant listing: menulist holds filter groups, each a key with option key and value pairs,
 * and pref holds itemInfo merchants. option and selectInfo here are shaped like CarBeautyInfo's
 * but are separate types.
 */
package com.zalnolia.enjoy.http.models.entity;

import java.util.List;

/**
 * 餐饮美食：筛选菜单和商户
 */
public class FoodSqureInfo {
    private List<selectInfo> menulist;
    private List<itemInfo> pref;

    public List<selectInfo> getMenulist() {
        return menulist;
    }

    public List<itemInfo> getPref() {
        return pref;
    }

    /**
     * Non-static, so an instance needs an enclosing FoodSqureInfo.
     */
    public class option {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public class selectInfo {
        private String key;
        private List<option> info;

        public String getKey() {
            return key;
        }

        public List<option> getInfo() {
            return info;
        }
    }
}
