/*
 * A title bar inflated from title_layout, with a centred text and two button rows. The constructor
 * applies the TitleLayout attributes to the title text. addLeftButton and addRightButton each
 * append one transparent ImageButton built from a TitleButtonInfo's tag, image and listener, so
 * repeated calls line the buttons up in call order.
 */
package com.zalnolia.enjoy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.hangmao.R;

/**
 * 标题栏：中间标题，左右两侧可添加按钮
 */
public class TitleLayout extends RelativeLayout {
	private TextView tv_titleName;
	private LinearLayout llLeftArea, llRightArea;

	public TitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.title_layout, this);
		tv_titleName = (TextView) findViewById(R.id.tv_titleName);
		llLeftArea = (LinearLayout) findViewById(R.id.llLeftArea);
		llRightArea = (LinearLayout) findViewById(R.id.llRightArea);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
		tv_titleName.setText(a.getString(R.styleable.TitleLayout_Title_name));
		// White is used when Title_text_color is not set.
		tv_titleName.setTextColor(a.getColor(R.styleable.TitleLayout_Title_text_color, Color.WHITE));
		// getDimension already returns pixels, hence COMPLEX_UNIT_PX; a size of 0, the default
		// when the attribute is missing, keeps the layout's own text size.
		float size = a.getDimension(R.styleable.TitleLayout_Title_text_size, 0);
		if (size > 0) {
			tv_titleName.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
		}
		a.recycle();
	}

	public View getTitleNameView() {
		return tv_titleName;
	}

	public void addLeftButton(TitleButtonInfo info) {
		llLeftArea.addView(createButton(info));
	}

	public void addRightButton(TitleButtonInfo info) {
		llRightArea.addView(createButton(info));
	}

	private View createButton(TitleButtonInfo info) {
		ImageButton button = new ImageButton(getContext());
		button.setTag(info.tag);
		button.setImageResource(info.rid);
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setOnClickListener(info.listener);
		return button;
	}
}
