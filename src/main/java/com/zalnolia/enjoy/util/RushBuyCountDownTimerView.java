/*
 * A view that inflates view_countdowntimer and spells the remaining time as eight separate digits,
 * two each for days, hours, minutes and seconds. setTime stores a total in seconds and redraws.
 * start posts tick on the view's own queue, and each tick takes one second off, redraws, and
 * reposts itself while time remains. stop removes the pending tick, and start calls it first, so
 * calling start twice never leaves two ticks running.
 */
package com.zalnolia.enjoy.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnolia.hangmao.R;

/**
 * 倒计时：显示剩余的天、时、分、秒（各两位），start() 后每秒减一秒，到零停止
 */
public class RushBuyCountDownTimerView extends LinearLayout {
	private TextView tv_day_decade, tv_day_unit, tv_hour_decade, tv_hour_unit;
	private TextView tv_min_decade, tv_min_unit, tv_sec_decade, tv_sec_unit;
	/** 剩余的秒数 */
	private long seconds;

	private Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (seconds > 0) {
				seconds--;
				show();
			}
			if (seconds > 0) {
				postDelayed(this, 1000);
			}
		}
	};

	public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_countdowntimer, this);
		tv_day_decade = (TextView) findViewById(R.id.tv_day_decade);
		tv_day_unit = (TextView) findViewById(R.id.tv_day_unit);
		tv_hour_decade = (TextView) findViewById(R.id.tv_hour_decade);
		tv_hour_unit = (TextView) findViewById(R.id.tv_hour_unit);
		tv_min_decade = (TextView) findViewById(R.id.tv_min_decade);
		tv_min_unit = (TextView) findViewById(R.id.tv_min_unit);
		tv_sec_decade = (TextView) findViewById(R.id.tv_sec_decade);
		tv_sec_unit = (TextView) findViewById(R.id.tv_sec_unit);
	}

	/** 设置剩余时间；时、分、秒超出 23、59、59 的部分进到上一位 */
	public void setTime(int day, int hour, int min, int sec) {
		// The 24L makes the sum long, so large day counts don't overflow int; setTime(0, 25, 0, 0)
		// gives 90000 seconds, shown as 1 day 1 hour.
		seconds = ((day * 24L + hour) * 60 + min) * 60 + sec;
		show();
	}

	public void start() {
		stop();
		postDelayed(tick, 1000);
	}

	public void stop() {
		removeCallbacks(tick);
	}

	private void show() {
		long day = seconds / 86400;
		int hour = (int) (seconds / 3600 % 24);
		int min = (int) (seconds / 60 % 60);
		int sec = (int) (seconds % 60);
		// Days above 99 put more than one digit in the tens field, so 123 shows as 12 and 3.
		tv_day_decade.setText(String.valueOf(day / 10));
		tv_day_unit.setText(String.valueOf(day % 10));
		tv_hour_decade.setText(String.valueOf(hour / 10));
		tv_hour_unit.setText(String.valueOf(hour % 10));
		tv_min_decade.setText(String.valueOf(min / 10));
		tv_min_unit.setText(String.valueOf(min % 10));
		tv_sec_decade.setText(String.valueOf(sec / 10));
		tv_sec_unit.setText(String.valueOf(sec % 10));
	}
}
