/*
 * Shows all comments on four pages held by a ViewPager and chosen with a radio group. onCreate
 * builds the views, sets the CommentPagerAdapter, and then links the radio buttons to pages 0 to 3
 * (all, good, middle, bad). Only radio changes move the pager; no page listener is set, so swiping
 * does not update the checked button.
 */
package com.zalnolia.enjoy.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnolia.enjoy.adapter.CommentPagerAdapter;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

public class CommentAllActivity extends FragmentActivity implements View.OnClickListener {
	private ImageButton ib_arrow_back;
	private TextView tv_bule_title;
	private ViewPager vp_content;
	private RadioGroup rg_comment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_all);
		initView();
		initViewPager();
		initRadioButton();
	}

	private void initView() {
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("全部评论");
		ib_arrow_back = (ImageButton) findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(this);
		vp_content = (ViewPager) findViewById(R.id.vp_content);
		rg_comment = (RadioGroup) findViewById(R.id.rg_comment);
		// Checked before initRadioButton sets the listener, so this check does not move the pager,
		// which starts at its first page, 0.
		rg_comment.check(R.id.rb_comment_all);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_arrow_back:
			finish();
			break;

		default:
			break;
		}
	}

	private void initViewPager() {
		vp_content.setAdapter(new CommentPagerAdapter(getSupportFragmentManager()));
	}
	
	private void initRadioButton() {
		rg_comment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_comment_all:
					// false switches pages without the scroll animation.
					vp_content.setCurrentItem(0, false);
					break;
				case R.id.rb_comment_good:
					vp_content.setCurrentItem(1, false);
					break;
				case R.id.rb_comment_middle:
					vp_content.setCurrentItem(2, false);
					break;
				case R.id.rb_comment_bad:
					vp_content.setCurrentItem(3, false);
					break;
				default:
					break;
				}
			}
		});
	}
}
