// Stand-in for the Baidu location SDK (a device service that can't be had here): one position fix.
package com.baidu.location;

public class BDLocation {
	private final double latitude, longitude;
	private final String addrStr, city, district;

	public BDLocation(double latitude, double longitude, String addrStr, String city, String district) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.addrStr = addrStr;
		this.city = city;
		this.district = district;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}
}
