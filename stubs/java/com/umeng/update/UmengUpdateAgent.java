// Stand-in for the Umeng update service (an update server that can't be had here): every check
// answers its listener UpdateStatus.No, so no newer version is ever offered.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	private static UmengUpdateListener listener;

	/** Answers the listener set before this check, once. */
	public static void update(Context context) {
		UmengUpdateListener asking = listener;
		listener = null;
		if (asking != null) {
			asking.onUpdateReturned(UpdateStatus.No, null);
		}
	}

	/**
	 * Ignored here; Umeng uses it to switch its automatic update dialog.
	 */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
