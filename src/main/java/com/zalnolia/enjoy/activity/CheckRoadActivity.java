/*
 * Shows the check-road screen: it sets the layout and title text and adds itself to
 * CloseActivityUtil's list, with no listeners or data.
 */
package com.zalnolia.enjoy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

public class CheckRoadActivity extends BaseActivity {

	private Button bt_next;
	private TextView tv_bule_title;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_check_road;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("验车通道");
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
	}

	/**
	 * Clicks passed to this method do nothing.
	 */
	@Override
	public void onClick(View v, int id) {
	}

}
