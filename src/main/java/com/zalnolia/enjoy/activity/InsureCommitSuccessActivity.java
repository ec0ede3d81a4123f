/*
 * Confirms a submitted insurance order; its complete button opens the orders list and then calls
 * exitClient.
 */
package com.zalnolia.enjoy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 保险-->提交成功
 * 
 * @name InsureCommitSuccessActivity<br>
 */
public class InsureCommitSuccessActivity extends BaseActivity {
	private TextView tv_bule_title;// 标题文本

	@Override
	public int getLayoutResID() {
		return R.layout.activity_commit_success;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("提交成功");
		ImageButton ib_arrow_back = (ImageButton) findView(R.id.ib_arrow_back);
		// The back and home buttons are hidden, which leaves bt_complete as the screen's own way
		// out.
		ib_arrow_back.setVisibility(View.GONE);
		
		ImageButton ib_home = (ImageButton) findView(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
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
		case R.id.bt_complete:
			// startActivity is issued before exitClient runs, so the orders screen is already
			// requested, whatever exitClient closes.
			enterNext();

			CloseActivityUtil.exitClient(InsureCommitSuccessActivity.this.getApplicationContext());
			break;

		}
	}

	/**
	 * 跳转下一页
	 */
	public void enterNext() {
		Intent i = new Intent(InsureCommitSuccessActivity.this, 
				InsurOrdersActivity.class);
		startActivity(i);
	}
	
	
}
