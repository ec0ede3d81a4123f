/*
 * Builds its whole view as one centred TextView with a fixed label, using the host activity as
 * context; no data is loaded.
 */
package com.zalnolia.enjoy.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseFragment;

public class CommentBadFragment extends BaseFragment{

	@Override
	protected View initView() {
		TextView tv = new TextView(mActivity);
		tv.setText("差评");
		tv.setGravity(Gravity.CENTER);
		return tv;
	}

}
