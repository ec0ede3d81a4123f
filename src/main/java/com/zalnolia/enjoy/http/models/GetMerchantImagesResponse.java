/*
 * Reply whose data is a plain list of image address strings, exposed via getData.
 */
package com.zalnolia.enjoy.http.models;

import java.util.List;

public class GetMerchantImagesResponse extends BaseResponse {

    /**
     * 商家的图片地址（上新，环境）
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }

}
