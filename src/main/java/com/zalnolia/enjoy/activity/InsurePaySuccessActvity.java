/*
 * Shows the payment-finished screen. initView registers it in CloseActivityUtil.activityAllList
 * and sets the title, and bt_next leads on to CommentBusinessActivity, so the flow runs from pay
 * order to pay success to comment.
 */
package com.zalnolia.enjoy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 保险：支付完成
 * 
 */
public class InsurePaySuccessActvity extends BaseActivity {
	private TextView tv_bule_title; // 标题

	@Override
	public int getLayoutResID() {
		return R.layout.activity_insure_pay_success;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
        tv_bule_title = (TextView) findView(R.id.tv_bule_title);
        tv_bule_title.setText("支付完成");
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v, int id) {
		Intent intent;
		switch (v.getId()) {
		case R.id.bt_next:
			// finish() is not called here, so this activity stays in the back stack beneath the
			// comment screen.
			intent = new Intent(InsurePaySuccessActvity.this, CommentBusinessActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
