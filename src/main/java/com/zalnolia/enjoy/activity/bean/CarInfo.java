/*
 * Mutable holder for one vehicle's details: text fields for name, code number, car number, price,
 * city, engine number, motorcycletype, recommended and paydate, int fields for type, ifllegal,
 * nonbusiness and models, and an image byte array. Every accessor stores or returns the field as
 * given, with no checks, so null and any int pass through. AddressLibAdapter builds one from a
 * CarOneData response and sets it on the shared order.
 */
package com.zalnolia.enjoy.activity.bean;

public class CarInfo{
	
	
	private String car_name;
	private String code_number;
	private String car_number;
	private String car_price;
	private String city;
	private String engine_number;
	private String motorcycletype;
	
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
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Declared below its accessors, which Java allows; like the other int fields it reads 0 until
	 * a setter runs.
	 */
	private int type;
	/**
	 * The getter returns the stored array reference itself, so a caller that changes its bytes
	 * changes this object's image.
	 */
	private byte[] img;
	public byte[] getImg() {
		return img;
	}
	public void setImg(byte[] img) {
		this.img = img;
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
	public String getRecommended() {
		return recommended;
	}
	public void setRecommended(String recommended) {
		this.recommended = recommended;
	}
	private String recommended;
	
	
	/**
	 * All three default to 0; AddressLibAdapter copies them one by one from the vehicle response.
	 */
	private int  ifllegal;
	private int  nonbusiness;
	private int  models;
	private String  paydate;
	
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
	
}
