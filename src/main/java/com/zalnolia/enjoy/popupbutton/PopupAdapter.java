/*
 * Shows each String in items as one row of the given layout and paints the row at pressPostion
 * with pressBg and every other row with normalBg. setPressPostion only stores the index, so
 * visible rows change only when getView runs for them again.
 */
package com.zalnolia.enjoy.popupbutton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnolia.hangmao.R;

/**
 * 弹出列表的适配器：每行一个文字，选中的行用按下的背景
 */
public class PopupAdapter extends BaseAdapter {
	private Context context;
	private int layout;
	private String[] items;
	private int normalBg, pressBg;
	/**
	 * -1 matches no position, so no row is highlighted until setPressPostion is called.
	 */
	private int pressPostion = -1;

	public PopupAdapter(Context context, int layout, String[] items, int normalBg, int pressBg) {
		this.context = context;
		this.layout = layout;
		this.items = items;
		this.normalBg = normalBg;
		this.pressBg = pressBg;
	}

	public void setPressPostion(int position) {
		pressPostion = position;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given; the background is set on every call, so a
		// reused view never keeps another row's highlight.
		if (convertView == null) {
			convertView = View.inflate(context, layout, null);
		}
		// The layout must contain a TextView with id tv, or the cast or the setText call fails.
		TextView tv = (TextView) convertView.findViewById(R.id.tv);
		tv.setText(items[position]);
		tv.setBackgroundResource(position == pressPostion ? pressBg : normalBg);
		return convertView;
	}
}
