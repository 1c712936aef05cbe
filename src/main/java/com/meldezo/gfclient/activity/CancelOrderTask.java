/*
 * Performs the confirmed cancellation of the order in handler.activity. On success it toasts the
 * server reply, broadcasts ORDERS_CHANGE_ACTION and posts UserInfoChangedEvent so receivers of
 * either can react. It then finishes the detail page.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;

import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.exception.UserInfoChangedEvent;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

import de.greenrobot.event.EventBus;

class CancelOrderTask implements Runnable {

	final OrderCancelHandler handler;

	CancelOrderTask(final OrderCancelHandler handler) {
		this.handler = handler;
	}

	public void run() {
		try {
			final String url = ApiUrls.getCancelOrderUrl(handler.activity.orderId);
			final String message = HttpApi.loadResult(url);
			AppUtils.showToast(message);
			handler.activity.sendBroadcast(new Intent("ORDERS_CHANGE_ACTION"));
			EventBus.getDefault().post(new UserInfoChangedEvent());
			handler.activity.finish();
		} catch (final ReasonException e) {
			AppUtils.showToast(e.getReason());
		} catch (final ErrorException e) {
			AppUtils.showToast("访问失败");
		}
		// Closes the dialog opened by OrderCancelHandler.cancelOrder whether or not the request
		// succeeded.
		AppUtils.dismissProgressDialog();
	}

}
