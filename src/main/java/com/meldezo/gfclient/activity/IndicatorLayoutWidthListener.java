/*
 * Records the header layout's width on the first pre-draw pass, then sends message 0 to the
 * activity's handler.
 */
package com.meldezo.gfclient.activity;

import android.view.ViewTreeObserver;

class IndicatorLayoutWidthListener implements ViewTreeObserver.OnPreDrawListener {
	final OrderSetTimeActivity activity;

	IndicatorLayoutWidthListener(OrderSetTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// The null check makes later passes no-ops; returning true never cancels a draw.
		if (activity.screenWidth == null) {
			activity.screenWidth = activity.headerLayout.getWidth();
			activity.handler.sendEmptyMessage(0);
		}
		return true;
	}
}
