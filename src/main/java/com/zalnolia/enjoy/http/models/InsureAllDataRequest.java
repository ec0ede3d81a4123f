/*
 * Bean holding a whole insurance application as a BaseRequest: vehicle data, owner data, the
 * chosen coverage selections and the commercial premium total. Each field has a plain getter and
 * setter with no checks, so nulls and unset ints pass through unchanged. The int flags use the
 * codes given in their field comments. Nothing here enforces those codes, and any flag that is
 * never set stays 0.
 */
package com.zalnolia.enjoy.http.models;

import com.zalnolia.enjoy.activity.bean.SelectData;

import java.util.List;

public class InsureAllDataRequest extends BaseRequest{
	private String car_name;	//车名称
	private String car_number;	//车牌号
	/**
	 * Held as text, unlike the double car_price in InsureTypeInfoRequest, so a value copied
	 * between the two must be converted.
	 */
	private String car_price;	//新车购置价
	private String code_number;	//车架号后六位
	private String engine_number;	//发动机号
	private String motorcycletype;	//摩托车型
	/**
	 * An unset value stays 0, which is neither documented code (1 or 2), so this needs to be set
	 * explicitly.
	 */
	private int models;	//1新车 2已有车
	/**
	 * Also text, so no rounding or numeric check happens here.
	 */
	private String money;	//商业险总费用
	private String paydate;	//初登日期
	private String name;	//联系人
	private String recommended;	//推荐人
	/**
	 * Left unset, this defaults to 0, which the comment reads as no; the same holds for
	 * nonbusiness below.
	 */
	private int ifllegal;	//是否过户车 0否 1是
	private int nonbusiness;	//是否营运车 0否 1是
	private String man_address;	//车主地址
	private String man_card;	//车主身份证号
	private String man_city;	//居住地
	private String man_mileage;	//年均行驶里程
	private String man_name;	//车主姓名
	private String man_tel;	//车主电话
	private String man_work_unit;	//车主工作单位
	private String driving;	//驾照类型
	private String address_id;	//保险地址id
	/**
	 * Holds SelectData items rather than bare ids. setScheme keeps the caller's list reference, so
	 * later changes to that list show up in this request.
	 */
	private List<SelectData> scheme;	//方案id
	private String city;	//地址id
	/**
	 * Defaults to 0, so a request never given a type reads as car insurance under the comment's
	 * coding.
	 */
	private int type;	//0 车险   1 摩托车险

	public String getCar_name() {
		return car_name;
	}

	public void setCar_name(String car_name) {
		this.car_name = car_name;
	}

	public String getMotorcycletype() {
		return motorcycletype;
	}

	public void setMotorcycletype(String motorcycletype) {
		this.motorcycletype = motorcycletype;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits made through it change this request.
	 */
	public List<SelectData> getScheme() {
		return scheme;
	}

	public void setScheme(List<SelectData> scheme) {
		this.scheme = scheme;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getCar_number() {
		return car_number;
	}

	public void setCar_number(String car_number) {
		this.car_number = car_number;
	}

	public String getCar_price() {
		return car_price;
	}

	public void setCar_price(String car_price) {
		this.car_price = car_price;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getEngine_number() {
		return engine_number;
	}

	public void setEngine_number(String engine_number) {
		this.engine_number = engine_number;
	}

	public String getCode_number() {
		return code_number;
	}

	public void setCode_number(String code_number) {
		this.code_number = code_number;
	}

	public String getDriving() {
		return driving;
	}

	public void setDriving(String driving) {
		this.driving = driving;
	}

	public String getRecommended() {
		return recommended;
	}

	public void setRecommended(String recommended) {
		this.recommended = recommended;
	}

	public int getIfllegal() {
		return ifllegal;
	}

	public void setIfllegal(int ifllegal) {
		this.ifllegal = ifllegal;
	}

	public int getNonbusiness() {
		return nonbusiness;
	}

	public void setNonbusiness(int nonbusiness) {
		this.nonbusiness = nonbusiness;
	}

	public int getModels() {
		return models;
	}

	public void setModels(int models) {
		this.models = models;
	}

	public String getPaydate() {
		return paydate;
	}

	public void setPaydate(String paydate) {
		this.paydate = paydate;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAddress_id() {
		return address_id;
	}

	public void setAddress_id(String address_id) {
		this.address_id = address_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMan_name() {
		return man_name;
	}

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
