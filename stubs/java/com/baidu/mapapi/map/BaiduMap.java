// Stand-in for the Baidu map SDK's BaiduMap (the map is a renderer that can't be had here): it only
// keeps the position it is given and has its MapView show it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
	private final MapView view;
	private LatLng target;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMapStatus(MapStatusUpdate update) {
		target = update.target;
		view.invalidate();
	}

	public LatLng getTarget() {
		return target;
	}
}
