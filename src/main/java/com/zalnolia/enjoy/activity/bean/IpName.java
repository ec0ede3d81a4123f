/*
 * A single public mutable field holding a base URL string, with every new instance starting from
 * the same value.
 */
package com.zalnolia.enjoy.activity.bean;

public class IpName {
	 
	 public String IP="http://www.shop.example";

}
