/*
 * Records a chosen insurance option: its id, its amount and the value in select. It has setters
 * only.
 */
package com.zalnolia.enjoy.activity.bean;

/**
 * 选中的险种：id、保额、费率
 */
public class SelectData {
	private long id;
	private double money;
	private double select;

	public void setId(long id) {
		this.id = id;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setSelect(double select) {
		this.select = select;
	}
}
