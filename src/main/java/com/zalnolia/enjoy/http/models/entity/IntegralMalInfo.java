/*
 * Holds one mall item as four public fields with matching getters and setters, plus a toString
 * that lists them in declaration order. The image is an int while price and cost are strings, so
 * comparing price against cost means parsing both first.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 积分商城的实体类
 *
 */
public class IntegralMalInfo {

    public int item_img;//商品的图片
    public String mall_item_name;//商品的名称
    public String mall_item_price;//商品的原价
    /**
     * Unset, this reads null, and toString then prints mall_item_integral_cost=null.
     */
    public String mall_item_integral_cost;//是需要的Y币


    public int getItem_img() {
        return item_img;
    }

    public void setItem_img(int item_img) {
        this.item_img = item_img;
    }


    public String getMall_item_name() {
        return mall_item_name;
    }

    public void setMall_item_name(String mall_item_name) {
        this.mall_item_name = mall_item_name;
    }


    public String getMall_item_price() {
        return mall_item_price;
    }

    public void setMall_item_price(String mall_item_price) {
        this.mall_item_price = mall_item_price;
    }


    public String getMall_item_integral_cost() {
        return mall_item_integral_cost;
    }

    public void setMall_item_integral_cost(String mall_item_integral_cost) {
        this.mall_item_integral_cost = mall_item_integral_cost;
    }

    @Override
    public String toString() {
        return "IntegralMalInfo [item_img=" + item_img + ", mall_item_name="
                + mall_item_name + ", mall_item_price=" + mall_item_price
                + ", mall_item_integral_cost=" + mall_item_integral_cost + "]";
    }


}
