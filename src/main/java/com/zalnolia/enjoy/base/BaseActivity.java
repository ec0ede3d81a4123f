/*
 * Runs the shared setup for template screens. onCreate sets the layout from getLayoutResID, then
 * calls initView, initListener and initData in that order, so views exist before listeners and
 * data use them.
 */
package com.zalnolia.enjoy.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 界面基类：设置布局后依次调用 initView、initListener、initData
 */
public abstract class BaseActivity extends Activity implements UiOperation {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResID());
		// The back button is optional. A layout without ib_arrow_back gets no back handler.
		View back = findViewById(R.id.ib_arrow_back);
		if (back != null) {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		initView();
		initListener();
		initData();
	}

	/** A closed screen leaves the lists it joined in initView. */
	@Override
	protected void onDestroy() {
		CloseActivityUtil.activityAllList.remove(this);
		CloseActivityUtil.activityList.remove(this);
		super.onDestroy();
	}

	public View findView(int id) {
		return findViewById(id);
	}

	/**
	 * Click listeners set to this activity reach the subclass's onClick with the view's id.
	 */
	@Override
	public void onClick(View v) {
		onClick(v, v.getId());
	}

	public abstract void onClick(View v, int id);
}
