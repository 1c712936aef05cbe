/*
 * Builds a PayOrderInfo from the loaded order detail and its id. It opens the payment screen with
 * it and the activity's phone value, sliding the new screen in.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.PayOrderInfo;
import com.meldezo.gfclient.util.AppUtils;

class PayOrderLaunchTask implements Runnable {

	final OrderDetailActivity activity;

	PayOrderLaunchTask(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		final PayOrderInfo payInfo = new PayOrderInfo(activity.orderDetail, activity.orderId);
		PayOrderActivity.startWithOrder(activity, payInfo,activity.phone);
		AppUtils.applySlideInTransition(activity);
	}

}
