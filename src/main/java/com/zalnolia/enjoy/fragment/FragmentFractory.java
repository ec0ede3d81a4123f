/*
 * Keeps one fragment per tab position in a static SparseArray, created on first request, so later
 * calls for the same position return the same instance.
 */
package com.zalnolia.enjoy.fragment;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

public class FragmentFractory {
	
	public static SparseArray<Fragment> fragmentList;
	
	public static Fragment create(int position) {
		if (fragmentList == null) {
			fragmentList = new SparseArray<Fragment>();
		}
		Fragment fragment = fragmentList.get(position);
		// Positions outside 0 to 3 leave fragment null, and that null is stored and returned.
		if (fragment == null) {
			switch (position) {
			case 0:
				fragment = new CommentAllFragment();
				break;
			case 1:
				fragment = new CommentGoodFragment();
				break;
			case 2:
				fragment = new CommentMiddleFragment();
				break;
			case 3:
				fragment = new CommentBadFragment();
				break;
			}
			fragmentList.put(position, fragment);
		}
		return fragment;
	}
}
