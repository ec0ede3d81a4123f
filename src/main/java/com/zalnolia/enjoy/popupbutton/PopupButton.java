/*
 * A Button that toggles a PopupWindow anchored below itself, which holds whatever view
 * setPopupView supplied. Its look follows the window: onClick switches to the pressed background
 * and icon before showing it, and onDismiss switches back, since it fires for every way the window
 * closes. Clicks do nothing until setPopupView has been called.
 */
package com.zalnolia.enjoy.popupbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zalnolia.hangmao.R;

/**
 * 点击后在下方弹出 setPopupView 给的视图（如筛选列表）的按钮；弹出时用按下的背景和图标
 */
public class PopupButton extends Button implements View.OnClickListener, PopupWindow.OnDismissListener {
	/**
	 * Resource ids read from the popupbtn attributes; 0 means the attribute was absent.
	 */
	private int normalBg, pressBg, normalIcon, pressIcon;
	private PopupWindow popupWindow;

	public PopupButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.popupbtn);
		normalBg = a.getResourceId(R.styleable.popupbtn_normalBg, 0);
		pressBg = a.getResourceId(R.styleable.popupbtn_pressBg, 0);
		normalIcon = a.getResourceId(R.styleable.popupbtn_normalIcon, 0);
		pressIcon = a.getResourceId(R.styleable.popupbtn_pressIcon, 0);
		a.recycle();
		setPress(false);
		setOnClickListener(this);
	}

	private void setPress(boolean press) {
		int bg = press ? pressBg : normalBg;
		// A zero background id leaves the current background in place, while a zero icon id clears
		// the right-hand drawable.
		if (bg != 0) {
			setBackgroundResource(bg);
		}
		setCompoundDrawablesWithIntrinsicBounds(0, 0, press ? pressIcon : normalIcon, 0);
	}

	public void setPopupView(View view) {
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Giving the window a non-null background is what lets outside touches and back dismiss it
		// on older Android releases.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(this);
	}

	public void hidePopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		if (popupWindow == null) {
			return;
		}
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			setPress(true);
			popupWindow.showAsDropDown(this);
		}
	}

	@Override
	public void onDismiss() {
		setPress(false);
	}
}
