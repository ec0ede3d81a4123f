/*
 * Fills the ListView of the inflated list layout with sample CommentUser entries through
 * CommentListAdapter; each entry has the same text and username and a random rating.
 */
package com.zalnolia.enjoy.fragment;

import android.view.View;
import android.widget.ListView;

import com.zalnolia.enjoy.adapter.CommentListAdapter;
import com.zalnolia.enjoy.base.BaseFragment;
import com.zalnolia.enjoy.http.models.entity.CommentUser;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;

public class CommentAllFragment extends BaseFragment {
	private ListView lv_comment;

	private CommentUser info;
	
	private ArrayList<CommentUser> list;
	
	
	@Override
	protected View initView() {
		View view = View.inflate(mActivity, R.layout.list_view, null);
		lv_comment = (ListView) view.findViewById(R.id.lv_comment);

		return view;
	}

	@Override
	public void initData() {
		super.initData();
		list = new ArrayList<CommentUser>();
		// sample comments with random ratings
		for (int i=0;i<=5;i++) {
			// The loop runs i = 0 to 5 inclusive, giving six entries, each a new object.
			info = new CommentUser();
			info.setDes("做的车辆保养,价格合理,服务很到位!");
			// Math.random() is in [0, 1), so ratings fall in [0, 5), e.g. 0.42 gives 2.1.
			info.setRating(Math.random()*5);
			info.setUsername("demo_user");
			list.add(info);
		}
		lv_comment.setAdapter(new CommentListAdapter(mActivity,list));
	}

}
