/*
 * Clears the contents of the app's cache directory and the SharedPreferences file named after the
 * package, which is the same file PreferceHelper reads and writes.
 */
package com.zalnolia.enjoy.util;

import android.content.Context;

import java.io.File;

/**
 * 清除应用数据：内部缓存、SharedPreferences（PreferceHelper 存的登录信息等）
 */
public class DataCleanManager {

	/** 清除 /data/data/包名/cache 下的内容 */
	public static void cleanInternalCache(Context context) {
		deleteFilesIn(context.getCacheDir());
	}

	/** 清除本应用的 SharedPreferences */
	public static void cleanSharedPreference(Context context) {
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
	}

	private static void deleteFilesIn(File directory) {
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Contents go first because File.delete fails on a directory that isn't empty; the
				// cache directory itself is kept.
				deleteFilesIn(file);
			}
			file.delete();
		}
	}
}
