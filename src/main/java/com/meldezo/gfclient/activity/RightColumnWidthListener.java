/*
 * Pre-draw listener that records the indicator's width and signals OrderSetTimeHandler with
 * message 0.
 */
package com.meldezo.gfclient.activity;

import android.view.ViewTreeObserver;

class RightColumnWidthListener implements ViewTreeObserver.OnPreDrawListener {
	final OrderSetTimeActivity activity;

	RightColumnWidthListener(OrderSetTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		// The null check makes the measurement and message happen once; later passes do nothing.
		// Returning true lets each draw continue.
		if (activity.itemWidth == null) {
			activity.itemWidth = activity.indicator.getWidth();
			activity.handler.sendEmptyMessage(0);
		}
		return true;
	}
}
