// Stand-in for the Baidu map SDK's MapStatusUpdate (the map is a renderer that can't be had here): the
// position the map is to show.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
	final LatLng target;

	MapStatusUpdate(LatLng target) {
		this.target = target;
	}
}
