/*
 * Centers a map on one point. initView registers the screen in CloseActivityUtil.activityAllList,
 * sets the title, hides the home button and keeps the MapView. initData then picks the point and
 * moves the map there. The point starts as the coordinates stored in EnjoyApplication. It is
 * replaced by the intent's latitude and longitude extras whenever a latitude extra is present.
 */
package com.zalnolia.enjoy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

/**
 * 地图：显示传入的位置（latitude、longitude），没有传入时显示当前定位的位置
 */
public class GDMapActivity extends BaseActivity {
	private MapView bmapView;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_location;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		((TextView) findView(R.id.tv_bule_title)).setText("位置");
		findView(R.id.ib_home).setVisibility(View.GONE);
		bmapView = (MapView) findView(R.id.bmapView);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		double latitude = EnjoyApplication.latitude;
		double longitude = EnjoyApplication.longitude;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("latitude")) {
			latitude = bundle.getDouble("latitude");
			longitude = bundle.getDouble("longitude");
		}
		// Only the map's center is set here; zoom and the rest of the map status stay as they
		// were.
		bmapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
	}

	@Override
	public void onClick(View v, int id) {

	}
}
