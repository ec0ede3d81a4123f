package com.zalnolia.enjoy.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片字节（如 PNG）转 Bitmap
 */
public class ByteToBitmapUtil {
	public static Bitmap getBitmapFromByte(byte[] temp) {
		if (temp == null) {
			return null;
		}
		return BitmapFactory.decodeByteArray(temp, 0, temp.length);
	}
}
