/*
 * Detail screen for one repair company, built on BaseActivity: getLayoutResID supplies the layout,
 * and initView finds the views and routes taps on the address, phone and reservation texts to
 * onClick(View, int). The address opens GDMapActivity; the phone and reservation texts both open
 * the dialer with whatever tv_phone shows.
 */
package com.zalnolia.enjoy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 维修公司详情页面
 */
public class MaintainCompanyDetailActivity extends BaseActivity{

	private TextView tv_address,tv_phone,tv_reservation,tv_pay,tv_bule_title;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_maintain_company_detail;
	}

	@Override
	public void initView() {
		// Registers this activity in CloseActivityUtil.activityAllList.
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("快修保养");
		tv_address = (TextView) findView(R.id.tv_address);
		tv_phone = (TextView) findView(R.id.tv_phone);
		tv_reservation = (TextView) findView(R.id.tv_reservation);
		tv_pay = (TextView) findView(R.id.tv_pay);
		tv_reservation.setOnClickListener(this);
		tv_address.setOnClickListener(this);
		tv_phone.setOnClickListener(this);
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onClick(View v, int id) {
		switch (v.getId()) {
		case R.id.tv_address:
			Intent intent2 = new Intent(this,GDMapActivity.class);

			Bundle location_bundle = new Bundle();
			intent2.putExtras(location_bundle);
			startActivity(intent2);
			break;
		case R.id.tv_phone:
			Intent intent = new Intent();
			// ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
			// to the user. If building the Uri throws, the intent is still started, without data.
			intent.setAction(Intent.ACTION_DIAL);
			try {
				intent.setData(Uri.parse("tel:" + tv_phone.getText()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			startActivity(intent);
			break;
		case R.id.tv_reservation:
			// Reservation does the same as the phone text: it dials the number shown in tv_phone.
			Intent intent3 = new Intent();
			intent3.setAction(Intent.ACTION_DIAL);
			try {
				intent3.setData(Uri.parse("tel:" + tv_phone.getText()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			startActivity(intent3);
			break;		
		default:
			break;
		}
	}

}
