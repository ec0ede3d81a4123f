/*
 * Provides a fixed four-page pager. Each page's fragment comes from FragmentFractory.create with
 * the position 0 to 3. FragmentPagerAdapter asks for a fragment only when that page is first
 * needed.
 */
package com.zalnolia.enjoy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnolia.enjoy.fragment.FragmentFractory;

/**
 * 评论的四页：全部、好评、中评、差评
 */
public class CommentPagerAdapter extends FragmentPagerAdapter {

	public CommentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return FragmentFractory.create(position);
	}

	@Override
	public int getCount() {
		return 4;
	}
}
