/*
 * Final screen of the review step: it shows a success title, and clicking bt_next opens
 * InsurePayOrderActivity.
 */
package com.zalnolia.enjoy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 保险-->审核成功
 * 
 * @name InsureCheckSuccessActivity<br>
 */
public class InsureCheckSuccessActivity extends BaseActivity {
	private TextView tv_bule_title;// 标题文本

	@Override
	public int getLayoutResID() {
		return R.layout.activity_check_successs;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("审核成功");
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v, int id) {
		switch (v.getId()) {
		case R.id.bt_next:
			// This screen is not finished, so it stays beneath the payment screen and stays in
			// activityAllList.
			startActivity(new Intent(InsureCheckSuccessActivity.this, InsurePayOrderActivity.class));
			break;
		}
	}
}
