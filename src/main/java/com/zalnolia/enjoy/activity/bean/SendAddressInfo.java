/*
 * Holds a policy's delivery details: the recipient, phone, address and address_info. Each field
 * has a plain getter and setter with no checks, so any field stays null until it is set.
 */
package com.zalnolia.enjoy.activity.bean;

/**
 * 保单寄送地址
 */
public class SendAddressInfo {
	private String consignee;
	private String phone;
	private String address;
	private String address_info;

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress_info() {
		return address_info;
	}

	public void setAddress_info(String address_info) {
		this.address_info = address_info;
	}
}
