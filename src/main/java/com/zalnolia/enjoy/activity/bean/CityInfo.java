/*
 * Holds a region's code and name, readable only through getters.
 */
package com.zalnolia.enjoy.activity.bean;

/**
 * 省、市、区的编码和名称
 */
public class CityInfo {
	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
