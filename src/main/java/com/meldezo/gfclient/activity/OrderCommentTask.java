/*
 * Submits the user's comment and star rating for an order. On success it posts
 * OrderCommentedEvent, broadcasts ORDERS_CHANGE_ACTION, closes the comment page and toasts the
 * server reply. Failures toast and leave the page open.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;

import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.exception.OrderCommentedEvent;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

import de.greenrobot.event.EventBus;

class OrderCommentTask implements Runnable {

	final OrderCommentActivity activity;

	private final String comment;

	OrderCommentTask(final OrderCommentActivity activity, final String comment) {
		this.activity = activity;
		this.comment = comment;
	}

	public void run() {
		try {
			final String orderId = activity.orderId;
			final String no = activity.orderNo;
			final String name = activity.shopName;
			// Order id, number and shop name come from the activity's fields. The rating is turned
			// into text by string concatenation before being placed in the URL.
			final String url = ApiUrls.getAddCommentContentUrl(orderId, no, name, comment, activity.rating + "");
			final String message = HttpApi.loadResult(url);
			EventBus.getDefault().post(new OrderCommentedEvent());
			activity.sendBroadcast(new Intent("ORDERS_CHANGE_ACTION"));
			activity.closePage();
			AppUtils.showToast(message);
		} catch (final ReasonException e) {
			AppUtils.showToast(e.getReason());
		} catch (final ErrorException e) {
			AppUtils.showToast("访问失败");
		}
		// Runs after success and after either caught failure, closing the progress dialog shown
		// before this task was queued.
		AppUtils.dismissProgressDialog();
	}

}
