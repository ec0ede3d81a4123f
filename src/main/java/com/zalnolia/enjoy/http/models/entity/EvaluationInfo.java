/*
 * Holds one review entry as five public fields with matching getters and setters, plus a toString
 * that lists them in declaration order. The two image fields are ints rather than paths or URLs,
 * so each holds whatever integer the caller assigns.
 */
package com.zalnolia.enjoy.http.models.entity;

/**
 * 点评评论的实体类
 *
 */
public class EvaluationInfo {

    public int user_img; // 用户的头像
    public String user_name;//用户的名字
    /**
     * There is no range check here, so the setter accepts any int, such as 0 or -1, as the star
     * count.
     */
    public int stars_number;//评论的星级
    public String user_desc;//用户的评论
    public int food_img;//用户的晒图



    public int getUser_img() {
        return user_img;
    }

    public void setUser_img(int user_img) {
        this.user_img = user_img;
    }


    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


    public int getStars_number() {
        return stars_number;
    }

    public void setStars_number(int stars_number) {
        this.stars_number = stars_number;
    }


    public String getUser_desc() {
        return user_desc;
    }

    public void setUser_desc(String user_desc) {
        this.user_desc = user_desc;
    }


    public int getFood_img() {
        return food_img;
    }

    public void setFood_img(int food_img) {
        this.food_img = food_img;
    }

    @Override
    public String toString() {
        return "EvaluationInfo [user_img=" + user_img + ", user_name="
                + user_name + ", stars_number=" + stars_number
                + ", user_desc=" + user_desc + ", food_img=" + food_img + "]";
    }


}
