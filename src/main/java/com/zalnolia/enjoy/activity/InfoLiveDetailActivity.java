/*
 * Shows a web page in a WebView and lets the user share it through the ShareSDK one-key share
 * panel. The page address, title and description come from the launching intent's extras in
 * initData and are kept in fields. onClick sends the share button to showShare, which builds the
 * panel. The per-platform callback reads those same fields when the user picks a target, so
 * initData must have run before any share.
 */
package com.zalnolia.enjoy.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.models.InfoLiveDetailResponse;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

public class InfoLiveDetailActivity extends BaseActivity {

	private InfoLiveDetailResponse resp;
	private WebView wv_infolive_detail;
	/**
	 * url, title and description are filled only from the intent extras; data stays null here.
	 */
	private String url, title, description, data = null;
	private ImageButton ib_share, ib_home;
	private TextView tv_bule_title;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_info_live_detail;
	}

	@Override
	public void initView() {
		// Registers this screen in CloseActivityUtil's shared list of open activities.
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("信息直播间");
		ib_home = (ImageButton) findView(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		ib_share = (ImageButton) findView(R.id.ib_share);
		ib_share.setVisibility(View.VISIBLE);
		wv_infolive_detail = (WebView) findView(R.id.wv_infolive_detail);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		// The launching intent must carry extras; each of url, title and description is null if
		// its key is absent.
		Bundle bundle = getIntent().getExtras();
		url = bundle.getString("url");
		title = bundle.getString("title");
		description = bundle.getString("description");
		wv_infolive_detail.loadUrl(url);
		// Links followed inside the page go through MyWebViewClient, so they stay in this WebView.
		wv_infolive_detail.setWebViewClient(new MyWebViewClient());
	}

	@Override
	public void onClick(View v, int id) {
		// Dispatches on the view's own id; the id parameter is not read.
		switch (v.getId()) {
		case R.id.ib_share:
			showShare();
			break;

		default:
			break;
		}
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Initialises ShareSDK on every call, turns off SSO authorization, and attaches the
	 * customizing callback before showing the panel.
	 */
	private void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		oks.setUrl(url);

		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

		oks.show(this);
	}
	    /**
	     * Called for the platform the user picks, before sending, and rewrites the share
	     * parameters by matching the platform's name string; a name not listed leaves the
	     * parameters untouched.
	     */
	    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback { 
	        @Override
	        public void onShare(Platform platform, Platform.ShareParams paramsToShare) { 
	        	// This branch and the one matching the chat name share the page as a web page,
	        	// with the description as text, the title and the url as link.
	        	if ("WechatMoments".equals(platform.getName())) {
	        		paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
	        	    paramsToShare.setText(description);
	        	    paramsToShare.setTitle(title);
	        	    paramsToShare.setUrl(url); 
	            } else if ("SinaWeibo".equals(platform.getName())) {
	            	paramsToShare.setTitle(title);
	    		    paramsToShare.setImageUrl(url);
	            } else if("QQ".equals(platform.getName())){
	        		paramsToShare.setText(description);
	    		    paramsToShare.setTitle(title);
	    		    paramsToShare.setImageUrl(url);
	    		    paramsToShare.setTitleUrl(url);
	        	}else if("Wechat".equals(platform.getName())){
	        		paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
	        	    paramsToShare.setText(description);
	        	    paramsToShare.setTitle(title);
	        	    paramsToShare.setUrl(url); 
	        	}else if("QZone".equals(platform.getName())){
	        		paramsToShare.setText(description);
	    		    paramsToShare.setTitle(title);
	    		    paramsToShare.setImageUrl(url);
	    		    paramsToShare.setTitleUrl(url);
	        	}else if("WechatFavorite".equals(platform.getName())){
	        		paramsToShare.setText(description);
	    		    paramsToShare.setTitle(title);
	    		    paramsToShare.setImageUrl(url);
	        	}
	        } 
	 }
}
