/*
 * Shows the user level explanation page in a WebView under a title bar. Both the TitleLayout's
 * left button and ib_arrow_back close the screen.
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

/** 用户等级说明 */
public class LevelThatActivity extends Activity {
	/** 控制控件标题栏 */
	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	/**
	 * Static, so the reference outlives any one instance; each onCreate reassigns it.
	 */
	static TextView tv_title_name;
	/** url地址（用户等级说明） */
	String url = "http://www.shop.example/User/integralExplain";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_level_that);
	
		// Added only to activityAllList, not to activityList.
		CloseActivityUtil.activityAllList.add(this);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("",
				R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						LevelThatActivity.this.finish();
					}
				}));
		// Two title widgets get the same text: the TitleLayout's name view and tv_bule_title from
		// the layout.
		tv_title_name.setText("用户等级说明");
		// 标题和返回按钮
		TextView tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("用户等级说明");
		ImageButton ib_home=(ImageButton) findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		ImageButton ib_arrow_back = (ImageButton) findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				LevelThatActivity.this.finish();
			}
		});
		WebView level_that_webview = (WebView) findViewById(R.id.level_that_webview);
		// Loads the fixed page address with the WebView's default settings; no WebViewClient is
		// set here.
		level_that_webview.loadUrl(url);

	}

}
