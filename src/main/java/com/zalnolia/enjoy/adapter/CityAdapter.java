/*
 * Shows one CityInfo name per row. It reuses a recycled row when one is given, inflates city_item
 * otherwise, and always resets the name text so no stale text remains.
 */
package com.zalnolia.enjoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnolia.enjoy.activity.bean.CityInfo;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 * 省、市、区列表：每行显示名称
 */
public class CityAdapter extends BasicAdapter {

	public CityAdapter(Context context, List<CityInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.city_item, null);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(((CityInfo) list.get(position)).getName());
		return convertView;
	}
}
