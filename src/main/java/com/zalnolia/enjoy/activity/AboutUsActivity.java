/*
 * Shows an about page: a title bar with a back button, a second header title, the home button
 * hidden, and a WebView that loads one fixed remote page. The activity adds itself to the shared
 * list in CloseActivityUtil when it is created, so code that walks that list can close it along
 * with the other activities.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

public class AboutUsActivity extends Activity{

	TitleLayout titleLayout;
	/**
	 * Static, so every instance of this activity shares it, and it holds the title view of
	 * whichever instance was created last.
	 */
	static TextView tv_title_name;
	TextView tv_title_left_vicinity;
	private WebView about_us_webview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about_us);
		
		CloseActivityUtil.activityAllList.add(this);
		
		
		//标题
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("",R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		}));

		tv_title_name.setText("关于我们");
		((TextView)findViewById(R.id.tv_bule_title)).setText("关于我们");
		((ImageButton)findViewById(R.id.ib_home)).setVisibility(View.GONE);
		
		// This second back control and the title bar's left button both simply finish the
		// activity.
		ImageButton back = (ImageButton)findViewById(R.id.ib_arrow_back);
		//点击返回按钮关闭当前页面
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
 		about_us_webview = (WebView) findViewById(R.id.about_us_webview);
 		
		// No WebViewClient or JavaScript setting is applied here, so the WebView's defaults govern
		// how this page and its links load.
		String url = "http://www.company.example/User/about";
		about_us_webview.loadUrl(url);
	}
}
