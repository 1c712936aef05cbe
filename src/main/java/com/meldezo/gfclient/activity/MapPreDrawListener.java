package com.meldezo.gfclient.activity;

import android.view.ViewTreeObserver;

/**
 * Takes the map view's size once it is measured, for the viewport queries.
 */
class MapPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final MapActivity activity;

	MapPreDrawListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		if (activity.mapWidth == null) {
			activity.mapWidth = activity.mapView.getWidth();
			activity.mapHeight = activity.mapView.getHeight();
		}
		return true;
	}
}
