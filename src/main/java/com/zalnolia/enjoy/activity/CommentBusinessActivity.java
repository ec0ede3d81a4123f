/*
 * Shows the merchant review screen: it sets the layout and title and adds itself to
 * CloseActivityUtil's list; listeners, data loading and click handling are empty.
 */
package com.zalnolia.enjoy.activity;

import android.view.View;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

public class CommentBusinessActivity extends BaseActivity {

	private TextView tv_bule_title;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_comment_business;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("评价商户");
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
