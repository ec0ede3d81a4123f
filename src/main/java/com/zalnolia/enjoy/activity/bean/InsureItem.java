/*
 * Holds one insurance option with its id, name, amount, rate, display and compulsory flags, a
 * selected flag and a list of sub-items. Only name, money, must and selected can be changed after
 * creation.
 */
package com.zalnolia.enjoy.activity.bean;

import com.zalnolia.enjoy.http.models.entity.InsureItemNext;

import java.util.List;

/**
 * 险种
 */
public class InsureItem {
	private long id;
	private String name;
	private double money;
	private double rate;
	private int show;
	/**
	 * In InsureRadomAdepter, a must value of 1 makes the row checked and disabled.
	 */
	private int must;
	private boolean selected;
	private List<InsureItemNext> list;

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public double getRate() {
		return rate;
	}

	public int getShow() {
		return show;
	}

	public int getMust() {
		return must;
	}

	public void setMust(int must) {
		this.must = must;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public List<InsureItemNext> getList() {
		return list;
	}
}
