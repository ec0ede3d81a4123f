/*
 * Holds a customer's personal details as seven strings: name, phone, ID card, work unit, city,
 * address and mileage. Each field has a plain getter and setter. Order keeps one of these as its
 * personInfo.
 */
package com.zalnolia.enjoy.activity.bean;

public class InsurePersonInfobean {

	/*
	 * @man_name: {String} 客户名称
	 * @man_tel: {String} 客户电话
	 * @man_card: {String} 身份证
	 * @man_mileage：{String} 行驶里程
	 * @man_work_unit：{String} 工作单位
	 * @man_city: {String} 所在城市
	 * @man_address：{String} 客户地址
	 */

	private String man_name;
	private String man_tel;
	private String man_card;
	private String man_work_unit;
	private String man_city;
	private String man_address;
	/**
	 * Mileage is kept as a String like the other fields, so nothing here parses it or checks its
	 * range.
	 */
	private String man_mileage;

	/**
	 * @return 客户名称
	 */
	public String getMan_name() {
		return man_name;
	}

	/**
	 * The setters store whatever reference they receive, null included, with no trimming or format
	 * check on the phone or ID card values.
	 */
	public void setMan_name(String man_name) {
		this.man_name = man_name;
	}

	public String getMan_tel() {
		return man_tel;
	}

	public void setMan_tel(String man_tel) {
		this.man_tel = man_tel;
	}

	public String getMan_card() {
		return man_card;
	}

	public void setMan_card(String man_card) {
		this.man_card = man_card;
	}

	public String getMan_work_unit() {
		return man_work_unit;
	}

	public void setMan_work_unit(String man_work_unit) {
		this.man_work_unit = man_work_unit;
	}

	public String getMan_city() {
		return man_city;
	}

	public void setMan_city(String man_city) {
		this.man_city = man_city;
	}

	public String getMan_address() {
		return man_address;
	}

	public void setMan_address(String man_address) {
		this.man_address = man_address;
	}

	public String getMan_mileage() {
		return man_mileage;
	}

	public void setMan_mileage(String man_mileage) {
		this.man_mileage = man_mileage;
	}

}
