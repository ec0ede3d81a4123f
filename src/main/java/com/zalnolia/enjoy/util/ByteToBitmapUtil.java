/*
 * Decodes image bytes into a Bitmap and passes null through; bytes that BitmapFactory can't decode
 * also give null.
 */
package com.zalnolia.enjoy.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片字节（如 PNG）转 Bitmap
 */
public class ByteToBitmapUtil {
	public static Bitmap getBitmapFromByte(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
