/*
 * Reads and writes string values in the private SharedPreferences file named after the package.
 */
package com.zalnolia.enjoy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences 存取
 */
public class PreferceHelper {
	private SharedPreferences sp;

	public PreferceHelper(Context context) {
		sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public String getValue(String key) {
		// Returns null for a key that was never stored.
		return sp.getString(key, null);
	}

	public void putValue(String key, String value) {
		sp.edit().putString(key, value).commit();
	}
}
