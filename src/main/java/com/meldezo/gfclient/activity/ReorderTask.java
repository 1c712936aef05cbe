/*
 * Opens the submit-order screen prefilled from the current order so the user can order again, then
 * slides that screen in.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.PayOrderInfo;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

class ReorderTask implements Runnable {

	final OrderDetailActivity activity;

	ReorderTask(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Logger.log("aaa", "再来一单");
		Logger.log("aaa", "orderDetail");
		Logger.log("aaa", "tenant");
		// This PayOrderInfo is built from orderDetail alone, without the order id that
		// PayOrderLaunchTask passes.
		SubmitOrderActivity.launchWithPayInfo(activity, new PayOrderInfo(activity.orderDetail), activity.phone);
		AppUtils.applySlideInTransition(activity);
	}

}
