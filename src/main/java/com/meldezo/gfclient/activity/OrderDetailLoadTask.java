/*
 * Fetches the booking status for activity.orderId into activity.orderDetail, then posts
 * OrderDetailShowTask to the UI thread to display it. On failure it switches the load page to a
 * state with a retry listener.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.OrderDetail;
import com.meldezo.gfclient.errors.MessageException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class OrderDetailLoadTask implements Runnable {

	final OrderDetailActivity activity;

	OrderDetailLoadTask(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			activity.orderDetail = HttpApi.loadObject(ApiUrls.getBookStatusUrl(activity.orderId), OrderDetail.class);
			AppUtils.runOnUiThread(new OrderDetailShowTask(this));
		} catch (final MessageException e) {
			// A MessageException selects page 1 and wires retry as the empty-page action. Any
			// other exception selects page 2 and wires retry as a retry button.
			activity.loadPage.setCurrentPage(1);
			activity.loadPage.setEmptyAction(new OrderDetailRetryListener(this), null, null);
		} catch (final Exception e) {
			activity.loadPage.setCurrentPage(2);
			activity.loadPage.setRetryAction(new OrderDetailRetryListener(this), null);
		}
	}

}
