/*
 * Help screen: it titles both header bars, makes each back control finish the activity, and loads
 * a fixed help page into a WebView when the screen is created.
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

public class OnlineHelpActivity extends Activity {

	static TextView tv_title_name;
	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	
	private WebView online_help_webview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_online_help);
		CloseActivityUtil.activityAllList.add(this);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		// 标题
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		// Left title button with no label; tapping it finishes the screen.
		titleLayout.addLeftButton(new TitleButtonInfo(
				"", R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						OnlineHelpActivity.this.finish();
					}
				}));
		tv_title_name.setText("在线帮助");
		
		
		((TextView)this.findViewById(R.id.tv_bule_title)).setText("在线帮助");
		((ImageButton)this.findViewById(R.id.ib_home)).setVisibility(View.GONE);
		// The second bar's back arrow also finishes the screen, and its home button is hidden.
		ImageButton back = (ImageButton)this.findViewById(R.id.ib_arrow_back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OnlineHelpActivity.this.finish();
					
			}
		});
		online_help_webview = (WebView) this.findViewById(R.id.online_help_webview);

        String url = "http://www.app.example/User/help";

        // Loads the page into the embedded WebView rather than handing it to an external browser.
        online_help_webview.loadUrl(url);
	}

}
