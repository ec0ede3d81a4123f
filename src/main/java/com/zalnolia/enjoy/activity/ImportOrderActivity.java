/*
 * Shows a fixed success screen after a booking. It registers itself in
 * CloseActivityUtil.activityAllList, sets the bar title and hides the home button. Its listener,
 * data and click hooks do nothing.
 */
package com.zalnolia.enjoy.activity;

import android.view.View;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 进口车预订成功
 */
public class ImportOrderActivity extends BaseActivity {

	@Override
	public int getLayoutResID() {
		return R.layout.activity_import_order;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		((TextView) findView(R.id.tv_bule_title)).setText("预订成功");
		findView(R.id.ib_home).setVisibility(View.GONE);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v, int id) {

	}
}
