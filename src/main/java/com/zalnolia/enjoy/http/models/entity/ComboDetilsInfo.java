/*
 * Extends DisItem with one text field that holds the package's description.
 */
package com.zalnolia.enjoy.http.models.entity;

import com.zalnolia.enjoy.http.models.DisItem;

/**
 * 套餐详情：优惠套餐加上图文介绍
 */
public class ComboDetilsInfo extends DisItem {
    private String text;

    public String getText() {
        return text;
    }
}
