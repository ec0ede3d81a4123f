/*
 * Shows four order categories and opens a separate order-list screen for the one tapped. onCreate
 * sets up the title bar, hides the home button and makes both back controls finish the screen.
 * initView then sets this activity as the click listener of all four rows, and onClick maps the
 * clicked view's id to the screen it starts. The intents carry no extras; only the target class
 * differs.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

public class MyOrdersActivity extends Activity implements OnClickListener {
	private RelativeLayout rl_insur_orders;
	private RelativeLayout rl_quick_payment_orders;
	private RelativeLayout rl_preferential_orders;
	private RelativeLayout online_booking_orders;

	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	/**
	 * Static, so all instances share it. Each onCreate overwrites it with its own title view.
	 */
	static TextView tv_title_name;
	private ProgressDialog pd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_orders);
		CloseActivityUtil.activityAllList.add(this);
		
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(
				new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new OnClickListener() {
					@Override
					public void onClick(View v) {
						MyOrdersActivity.this.finish();
					}
				}));
		tv_title_name.setText("我的订单");
		
		TextView tv_blue_title=(TextView)findViewById(R.id.tv_bule_title);
		tv_blue_title.setText("我的订单");
		
		ImageButton ib_home=(ImageButton)findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		
		ImageButton ib_arrow_back=(ImageButton)findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyOrdersActivity.this.finish();
			}
		});
		
		initView();
	}

	/**
	 * All four ids must exist in activity_my_orders. The listeners are set without null checks, so
	 * a missing id would throw here.
	 */
	private void initView() {
		rl_insur_orders=(RelativeLayout)findViewById(R.id.rl_insur_orders);
		rl_quick_payment_orders=(RelativeLayout)findViewById(R.id.rl_quick_payment_orders);
		rl_preferential_orders=(RelativeLayout)findViewById(R.id.rl_preferential_orders);
		online_booking_orders=(RelativeLayout)findViewById(R.id.online_booking_orders);
		
		rl_insur_orders.setOnClickListener(this);
		rl_quick_payment_orders.setOnClickListener(this);
		rl_preferential_orders.setOnClickListener(this);
		online_booking_orders.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each of the four rows registered in initView has a case here. Any other id falls to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.rl_insur_orders:
			Intent intent=new Intent(this,InsurOrdersActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_quick_payment_orders:
			Intent intent2=new Intent(this,QuickPaymentOrdersActivity.class);
			startActivity(intent2);
			break;
		case R.id.rl_preferential_orders:
			Intent intent3=new Intent(this,PreferentialOrdersActivity.class);
			startActivity(intent3);
			break;
		case R.id.online_booking_orders:
			Intent intent4=new Intent(this,OnlineBookingOrdersActivity.class);
			startActivity(intent4);
			break;
		default:
			break;
		}
		
	}
}
