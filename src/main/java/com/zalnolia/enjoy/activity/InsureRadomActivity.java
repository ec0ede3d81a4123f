/*
 * Fills a ListView with twenty placeholder insurance items and shows them through
 * InsureRadomAdepter. initView binds the list, and initData, which needs that binding, builds the
 * items and sets the adapter.
 */
package com.zalnolia.enjoy.activity;

import android.view.View;
import android.widget.ListView;

import com.zalnolia.enjoy.activity.bean.InsureItem;
import com.zalnolia.enjoy.adapter.InsureRadomAdepter;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

public class InsureRadomActivity extends BaseActivity {
	private ListView content;
	private InsureRadomAdepter adapter;

	@Override
	public int getLayoutResID() {
		return R.layout.insure_radom;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		content = (ListView) findViewById(R.id.content);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		// The capacity of 20 matches the loop count, so the list never grows while it is filled.
		List<InsureItem> list = new ArrayList<InsureItem>(20);
		InsureItem item;
		for (int i = 0; i < 20; i++) {
			item = new InsureItem();
			item.setName("name" + i);
			// Items 0 to 2 get must 1 and items 3 to 19 get must 2, so the list holds three items
			// of the first kind and seventeen of the second.
			if (i<3) {
				item.setMust(1);
			} else {
				item.setMust(2);
			}
			
			list.add(item);
		}
		adapter = new InsureRadomAdepter(this, list);
		content.setAdapter(adapter);
	}

	@Override
	public void onClick(View v, int id) {

	}

}
