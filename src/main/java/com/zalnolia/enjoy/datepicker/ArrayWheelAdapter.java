/*
 * Turns an array into wheel rows, one centered line of text per item, using each item's toString.
 * Rows are plain TextViews that are reused when possible. Data-set observers are kept in a
 * DataSetObservable.
 */
package com.zalnolia.enjoy.datepicker;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 滚轮的数组适配器：每一项显示为一行文字
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
	protected Context context;
	private T[] items;
	private DataSetObservable observable = new DataSetObservable();

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	/** 第 index 项显示的文字 */
	protected CharSequence getItemText(int index) {
		return items[index].toString();
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// getEmptyItem supplies a blank row, and the item's text is then written into it.
		TextView view = (TextView) getEmptyItem(convertView, parent);
		view.setText(getItemText(index));
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		// A recycled TextView is cleared and reused. Any other view is replaced by a new centered
		// TextView with 16-unit dark grey text that fills its row.
		if (convertView instanceof TextView) {
			((TextView) convertView).setText("");
			return convertView;
		}
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(16);
		view.setTextColor(Color.DKGRAY);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// Observers are only stored in the DataSetObservable; no call in this class notifies them.
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
