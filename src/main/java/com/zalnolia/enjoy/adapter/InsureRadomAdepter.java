/*
 * Shows each insurance option as a check box labelled with its name.
 */
package com.zalnolia.enjoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.zalnolia.enjoy.activity.bean.InsureItem;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 * 险种列表：must 为 1 的险种必选（勾选且不能取消）
 */
public class InsureRadomAdepter extends BasicAdapter {

	public InsureRadomAdepter(Context context, List<InsureItem> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.insure_rodem_item, null);
		}
		InsureItem item = (InsureItem) list.get(position);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
		checkBox.setText(item.getName());
		// Both the checked and enabled states are set on every call, because rows are recycled.
		// The checked state comes only from must. For example, must 1 gives a checked, disabled
		// box, and must 0 gives an unchecked box the user can tap.
		checkBox.setChecked(item.getMust() == 1);
		checkBox.setEnabled(item.getMust() != 1);
		return convertView;
	}
}
