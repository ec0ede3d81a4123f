/*
 * Lists insurance items by name only, one TextView per row, kept in an InsureHolder tag so
 * recycled rows skip the lookup.
 */
package com.zalnolia.enjoy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnolia.enjoy.http.models.entity.InsureType;
import com.zalnolia.hangmao.R;

import java.util.List;

/**
 *@Project 航猫
 *@description 某个保险订阅页面的,适配器
 */
public class SelectorInsureAdapter extends BasicAdapter
{
	public SelectorInsureAdapter(Context context, List<InsureType> list)
	{
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		InsureHolder holder;
		if (convertView == null)
		{
			holder = new InsureHolder();
			convertView = View.inflate(context, R.layout.item_selector_insure,null);
			holder.tv_insure_name = (TextView) convertView.findViewById(R.id.tv_insure_name);
			convertView.setTag(holder);
		}
		else
		{
			holder = (InsureHolder) convertView.getTag();
		}

		// The constructor takes List<InsureType>, but items are read back from the raw base list
		// and cast, so the list must hold only InsureType.
		InsureType type = (InsureType) list.get(position);
		holder.tv_insure_name.setText(type.getName());

		return convertView;
	}
	
	class InsureHolder
	{
		//订阅的保险项名称
		private TextView tv_insure_name;
	}

}
