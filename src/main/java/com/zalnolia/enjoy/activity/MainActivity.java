/*
 * Hosts five tab fragments in tab_content and shows one at a time. The radio group's checked
 * button picks the fragment at the same index in tabs. showTab hides the previous fragment, then
 * shows or adds the new one in a single transaction. Fragments are hidden instead of removed, so
 * each one keeps its views and state. Session resume and pause are reported to the Umeng analytics
 * agent.
 */
package com.zalnolia.enjoy.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.zalnolia.enjoy.fragment.TabAction;
import com.zalnolia.enjoy.fragment.TabHome;
import com.zalnolia.enjoy.fragment.TabInsureCar;
import com.zalnolia.enjoy.fragment.TabIntegralMal;
import com.zalnolia.enjoy.fragment.TabMy;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 主界面：底部五个标签（首页、活动、车险、积分商城、我的），每次显示一个标签页。
 * 标签按钮按在 tabs_rg 中的位置对应标签页；结果由 FragmentActivity 交给发起的标签页。
 */
public class MainActivity extends FragmentActivity {

	/**
	 * The fragments are created once per activity instance and are reused by index for its whole
	 * life.
	 */
	private Fragment[] tabs = { new TabHome(), new TabAction(), new TabInsureCar(), new TabIntegralMal(), new TabMy() };
	/**
	 * A value of -1 means no tab has been shown yet, so the first showTab has nothing to hide.
	 */
	private int current = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		CloseActivityUtil.activityAllList.add(this);
		RadioGroup tabs_rg = (RadioGroup) findViewById(R.id.tabs_rg);
		tabs_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The index is the button's position among the group's children. For example,
				// checking the third child gives 2, which is TabInsureCar, so child order must
				// match the array order.
				showTab(group.indexOfChild(group.findViewById(checkedId)));
			}
		});
		// The first tab is shown directly, and no radio button is checked by this call.
		showTab(0);
	}

	private void showTab(int index) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (current >= 0) {
			ft.hide(tabs[current]);
		}
		if (tabs[index].isAdded()) {
			ft.show(tabs[index]);
		} else {
			ft.add(R.id.tab_content, tabs[index]);
		}
		ft.commit();
		current = index;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
