/*
 * Shows a reviewing title with no controls of its own; a touch on the screen closes it.
 */
package com.zalnolia.enjoy.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 保险-->审核中
 * 
 * 
 * @name InsureCheckingActivity<br>
 */
public class InsureCheckingActivity extends BaseActivity {
	private TextView tv_bule_title;// 标题文本

	@Override
	public int getLayoutResID() {
		return R.layout.activity_check_ing;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("正在审核中");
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

	private void enterNext() {
		startActivity(new Intent(InsureCheckingActivity.this, InsureCheckSuccessActivity.class));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any press that reaches the activity without being taken by a child view calls exitClient
		// with the application context and finishes this screen. The event is still passed to
		// super afterwards.
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			CloseActivityUtil.exitClient(getApplicationContext());
			finish();
		}
		return super.onTouchEvent(event);
	}
	
	
}
