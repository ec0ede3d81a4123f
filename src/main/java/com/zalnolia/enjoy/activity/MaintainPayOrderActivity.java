/*
 * Sets up the maintenance order-payment screen: it hands BaseActivity its layout, adds itself to
 * CloseActivityUtil's shared activity list and titles the blue bar "支付订单"; the listener, data and
 * click hooks do nothing yet.
 */
package com.zalnolia.enjoy.activity;

import android.view.View;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 保养------订单支付
 *
 */
public class MaintainPayOrderActivity extends BaseActivity{

	private TextView tv_bule_title;
	
	@Override
	public int getLayoutResID() {
		return R.layout.activity_maintain_pay_order;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView)findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("支付订单");
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onClick(View v, int view_id) {
		
	}

}
