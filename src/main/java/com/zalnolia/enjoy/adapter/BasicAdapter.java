/*
 * Gives list adapters a shared base that holds a context and a raw list. Count, item and id come
 * from that list, with the position used as the id, and subclasses supply getView. setList only
 * swaps the list, so callers must notify the adapter themselves.
 */
package com.zalnolia.enjoy.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类
 */
public abstract class BasicAdapter extends BaseAdapter {
	protected Context context;
	protected List list;

	public BasicAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	public void setList(List list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
