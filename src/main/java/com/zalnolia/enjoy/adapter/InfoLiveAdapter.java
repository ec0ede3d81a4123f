/*
 * Shows one InfoLiveList per row, with its title and description. Rows are inflated only when none
 * is recycled, and both texts are written on every call, so recycled rows never show old content.
 */
package com.zalnolia.enjoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnolia.enjoy.http.models.entity.InfoLiveList;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 * 信息直播间列表：每行显示标题和简介
 */
public class InfoLiveAdapter extends BasicAdapter {

	public InfoLiveAdapter(Context context, List<InfoLiveList> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_infolive_list, null);
		}
		InfoLiveList info = (InfoLiveList) list.get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(info.getTitle());
		((TextView) convertView.findViewById(R.id.tv_content)).setText(info.getDescription());
		return convertView;
	}
}
