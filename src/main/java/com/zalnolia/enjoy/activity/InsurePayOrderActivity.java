/*
 * Shows the insurance pay-order screen. initView registers the activity in
 * CloseActivityUtil.activityAllList and sets its title, and a click on bt_next opens
 * InsurePaySuccessActvity, the next step of the payment flow.
 */
package com.zalnolia.enjoy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 保险：支付订单
 * 
 */
public class InsurePayOrderActivity extends BaseActivity {
	private TextView tv_bule_title; // 标题

	@Override
	public int getLayoutResID() {
		return R.layout.activity_insure_pay_order;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
        tv_bule_title = (TextView) findView(R.id.tv_bule_title);
        tv_bule_title.setText("支付订单");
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
		// Switches on v.getId() rather than the id argument, and a click on any view other than
		// bt_next falls to default and does nothing.
		switch (v.getId()) {
		case R.id.bt_next:
			intent = new Intent(InsurePayOrderActivity.this, InsurePaySuccessActvity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
