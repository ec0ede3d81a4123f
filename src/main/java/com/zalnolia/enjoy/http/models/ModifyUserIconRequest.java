/*
 * Request carrying one string, base_img, which is stored and returned as given, without checks.
 */
package com.zalnolia.enjoy.http.models;

public class ModifyUserIconRequest extends BaseRequest {

    private String base_img;

    public String getBase_img() {
        return base_img;
    }

    public void setBase_img(String base_img) {
        this.base_img = base_img;
    }
}
