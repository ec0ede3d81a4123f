/*
 * A SendAddressInfo from the address book, with the stored long id that identifies it added.
 */
package com.zalnolia.enjoy.http.models.entity;

import com.zalnolia.enjoy.activity.bean.SendAddressInfo;

/**
 * 地址库中的寄送地址
 */
public class AddressLibInfo extends SendAddressInfo {
    private long id;

    public long getId() {
        return id;
    }
}
