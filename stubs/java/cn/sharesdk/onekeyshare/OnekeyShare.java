// Stand-in for ShareSDK OnekeyShare (a sharing service that can't be had here). show() hands each
// platform, with the text and url set here, to the ShareContentCustomizeCallback and keeps what would
// be shared in lastShared (by platform name); nothing leaves the machine.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {
	public static final String[] PLATFORMS = {"WechatMoments", "SinaWeibo", "QQ", "Wechat", "QZone", "WechatFavorite"};
	/** What the last show() would have shared, by platform name. */
	public static final Map<String, Map<String, Object>> lastShared = new LinkedHashMap<String, Map<String, Object>>();

	private ShareContentCustomizeCallback callback;
	private String text;
	private String url;

	/**
	 * Does nothing in this stub; in OnekeyShare it makes authorisation go through a web page
	 * instead of the platforms' client apps.
	 */
	public void disableSSOWhenAuthorize() {
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.callback = callback;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void show(Context context) {
		lastShared.clear();
		for (String name : PLATFORMS) {
			Platform.ShareParams params = new Platform.ShareParams();
			if (text != null) {
				params.setText(text);
			}
			if (url != null) {
				params.setUrl(url);
			}
			if (callback != null) {
				callback.onShare(new Platform(name), params);
			}
			lastShared.put(name, params.values);
		}
	}
}
