/*
 * Shows an information-reminder screen with only a title bar whose back button closes it, and
 * registers itself in CloseActivityUtil's shared list of open activities.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

public class InfoRemindActivity extends Activity {

	TitleLayout titleLayout;
	/**
	 * Static, so it holds the title view of the most recently created instance.
	 */
	static TextView tv_title_name;
	TextView tv_title_left_vicinity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_info_remind);
		CloseActivityUtil.activityAllList.add(this);
		titleLayout = (TitleLayout)findViewById(R.id.title);
		tv_title_name = (TextView)titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InfoRemindActivity.this.finish();
			}
		}));
		tv_title_name.setText("信息提醒");
	}
}
