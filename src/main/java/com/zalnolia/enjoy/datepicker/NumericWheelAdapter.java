/*
 * Shows a run of whole numbers as wheel items, with an optional unit label appended to each.
 */
package com.zalnolia.enjoy.datepicker;

import android.content.Context;

/**
 * 滚轮的数字适配器：从 min 到 max，按 format 格式化，后面可加单位（如“年”）
 */
public class NumericWheelAdapter extends ArrayWheelAdapter<String> {
	private String label;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context, values(minValue, maxValue, format));
	}

	private static String[] values(int minValue, int maxValue, String format) {
		// Every value from min to max is included. For example, 1 to 12 gives 12 items, and "%02d"
		// turns them into "01" to "12". If max is below min, the array is empty.
		String[] values = new String[Math.max(0, maxValue - minValue + 1)];
		for (int i = 0; i < values.length; i++) {
			int value = minValue + i;
			values[i] = format != null ? String.format(format, value) : Integer.toString(value);
		}
		return values;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	protected CharSequence getItemText(int index) {
		CharSequence text = super.getItemText(index);
		// The label is added at display time. For example, "2015" with the label "年" shows
		// "2015年".
		return label != null ? text + label : text;
	}
}
