/*
 * Converts between JSON and objects through one shared Gson instance, which works because Gson is
 * thread-safe.
 */
package com.zalnolia.enjoy.util;

import com.google.gson.Gson;

/**
 * json 与对象之间的转换
 */
public class JsonUtil {
	private static final Gson gson = new Gson();

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}
}
