/*
 * Holds two static activity lists; exitClient finishes every activity in activityList and then
 * empties it, leaving activityAllList untouched.
 */
package com.zalnolia.enjoy.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面管理：activityAllList 所有界面，activityList 购买保险流程的界面
 */
public class CloseActivityUtil {
	public static List<Activity> activityAllList = new ArrayList<Activity>();
	public static List<Activity> activityList = new ArrayList<Activity>();

	/**
	 * 关闭购买保险流程的界面
	 */
	public static void exitClient(Context context) {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
	}
}
