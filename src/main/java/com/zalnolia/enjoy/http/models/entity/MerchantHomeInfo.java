/*
 * Pairs one MerchantDtail with a list of DisItem entries.
 */
package com.zalnolia.enjoy.http.models.entity;

import com.zalnolia.enjoy.http.models.DisItem;
import com.zalnolia.enjoy.http.models.MerchantDtail;

import java.util.List;

/**
 * 商户的优惠的实体类
 *
 */
public class MerchantHomeInfo {

    /**
     * These fields are package-private. The setters store the given object and the list itself,
     * with no copy made.
     */
    MerchantDtail Preferens;
    List<DisItem> discount;

    public List<DisItem> getDiscount() {
        return discount;
    }

    public void setDiscount(List<DisItem> discount) {
        this.discount = discount;
    }

    public MerchantDtail getPreferens() {
        return Preferens;
    }

    public void setPreferens(MerchantDtail preferens) {
        Preferens = preferens;
    }
}
