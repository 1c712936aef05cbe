/*
 * Camera-animation callback for AMap that opens the marker's info window once the animation
 * finishes. A cancelled animation leaves the window closed.
 */
package com.meldezo.gfclient.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

class MarkerShowCallback implements AMap.CancelableCallback {

	final MapActivity activity;

	private final Marker marker;

	MarkerShowCallback(final MapActivity activity, final Marker marker) {
		this.activity = activity;
		this.marker = marker;
	}

	public void onFinish() {
		marker.showInfoWindow();
	}

	public void onCancel() {

	}

}
