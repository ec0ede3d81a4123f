/*
 * Shows the insurance gift-bag screen: it inflates activity_insure_giftbag, registers itself in
 * the shared static activity list and sets its title, while its listener, data and click hooks do
 * nothing.
 */
package com.zalnolia.enjoy.activity;

import android.view.View;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 保险：优惠选择礼包页面
 * 
 */
public class InsureGiftbagActivity extends BaseActivity {
	private TextView tv_bule_title; // 标题

	@Override
	public int getLayoutResID() {
		return R.layout.activity_insure_giftbag;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
        tv_bule_title = (TextView) findView(R.id.tv_bule_title);
        // The title is set in code here, replacing whatever text the layout gives tv_bule_title.
        tv_bule_title.setText("优惠选择大礼包");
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
