/*
 * Opens the comment screen for the current order, passing its id plus the tenant id and name from
 * orderDetail, which must already be loaded. It then slides the new screen in.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.util.AppUtils;

class OrderCommentLaunchTask implements Runnable {

	final OrderDetailActivity activity;

	OrderCommentLaunchTask(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		OrderCommentActivity.start(activity, activity.orderId, activity.orderDetail.getTid(), activity.orderDetail.getTname());
		AppUtils.applySlideInTransition(activity);
	}

}
