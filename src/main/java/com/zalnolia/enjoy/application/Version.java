/*
 * Pairs a version code with a version name. Only the code can be read back.
 */
package com.zalnolia.enjoy.application;

/**
 * 应用的版本号和版本名
 */
public class Version {
	private int versionCode;
	private String versionName;

	public Version(int versionCode, String versionName) {
		this.versionCode = versionCode;
		this.versionName = versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}
}
