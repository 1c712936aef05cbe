/*
 * Handler that reacts to message 0 by moving the selection indicator to the activity's selected
 * index.
 */
package com.meldezo.gfclient.activity;

import android.os.Handler;
import android.os.Message;

import com.meldezo.gfclient.util.Logger;

/**
 * Moves the indicator once both widths have been measured.
 */
class OrderSetTimeHandler extends Handler {
	final OrderSetTimeActivity activity;

	OrderSetTimeHandler(OrderSetTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// RightColumnWidthListener sends message 0 right after setting itemWidth; if screenWidth
		// is still null at that moment, the message is dropped and the indicator does not move.
		if (msg.what == 0 && activity.screenWidth != null && activity.itemWidth != null) {
			Logger.log("tnt", "width:" + String.valueOf(activity.screenWidth) + ".." + String.valueOf(activity.itemWidth));
			activity.moveIndicator(activity.selectedIndex);
		}
	}
}
