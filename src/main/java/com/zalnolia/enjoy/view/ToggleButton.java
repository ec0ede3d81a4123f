/*
 * A switch drawn by hand: the background fills the view, and the slide button, a square as tall as
 * the view, sits at the left when off and at the right when on. All touches are claimed so that
 * ACTION_UP can call performClick, which flips the state, redraws and tells the listener.
 * setToggleState changes the state without telling the listener.
 */
package com.zalnolia.enjoy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalnolia.hangmao.R;

/**
 * 开关：背景上一个滑块，开时在右、关时在左；点一下切换并通知监听者
 */
public class ToggleButton extends View {

	public interface OnStateUpdateListener {
		void onStateUpdate(boolean state);
	}

	private Drawable switchBackground;
	private Drawable slideButton;
	private boolean toggleState;
	private OnStateUpdateListener onStateUpdateListener;

	public ToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
		setSwitchBackgroundResource(a.getResourceId(R.styleable.ToggleButton_switchBackground, R.drawable.switch_background_no));
		slideButton = getResources().getDrawable(a.getResourceId(R.styleable.ToggleButton_slideButton, R.drawable.slide_button_background));
		toggleState = a.getBoolean(R.styleable.ToggleButton_toggleState, false);
		a.recycle();
	}

	public void setSwitchBackgroundResource(int resId) {
		switchBackground = getResources().getDrawable(resId);
		invalidate();
	}

	public void setToggleState(boolean state) {
		toggleState = state;
		invalidate();
	}

	public void setOnStateUpdateListener(OnStateUpdateListener listener) {
		onStateUpdateListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width comes from the background's intrinsic width and height from the slide button's,
		// both bounded by the parent's specs.
		setMeasuredDimension(resolveSize(switchBackground.getIntrinsicWidth(), widthMeasureSpec),
				resolveSize(slideButton.getIntrinsicHeight(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		switchBackground.setBounds(0, 0, width, height);
		switchBackground.draw(canvas);
		// Example: at 100x40 and on, the slider is drawn from 60 to 100.
		int left = toggleState ? width - height : 0;
		slideButton.setBounds(left, 0, left + height, height);
		slideButton.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			performClick();
		}
		// Returning true for ACTION_DOWN as well is what makes the later ACTION_UP arrive.
		return true;
	}

	/** 点一下：切换开关并通知监听者 */
	@Override
	public boolean performClick() {
		toggleState = !toggleState;
		invalidate();
		if (onStateUpdateListener != null) {
			onStateUpdateListener.onStateUpdate(toggleState);
		}
		// super.performClick still runs any OnClickListener and sends the accessibility click
		// event.
		return super.performClick();
	}
}
