/*
 * Shows the user service agreement. It sets up a title bar whose back button finishes the
 * activity, and loads the agreement page into a WebView from a fixed address.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

/**
 * 用户服务协议
 */
public class AgreementActivity extends Activity {
	TitleLayout titleLayout;
	static TextView tv_title_name;
	TextView tv_title_left_vicinity;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_agreement);
		// Registered in activityAllList, like the other screens, so it can be closed together with
		// them.
		CloseActivityUtil.activityAllList.add(this);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		}));
		tv_title_name.setText("司享家用户服务协议");
		WebView agreement_webview = (WebView) findViewById(R.id.agreement_webview);
		String url = "http://www.agreement-host.example/Public/disclaimer";
		// The page loads with the WebView's default settings, since none are changed before
		// loadUrl.
		agreement_webview.loadUrl(url);
	

	}

}
