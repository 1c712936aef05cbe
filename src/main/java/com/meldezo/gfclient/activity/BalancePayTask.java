/*
 * Pays the order held by PayOrderActivity from the user's balance and toasts the server's answer.
 * On success it broadcasts ORDERS_CHANGE_ACTION; a failure toasts the reason or a fixed text.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;

import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class BalancePayTask implements Runnable {
	final PayOrderActivity activity;

	BalancePayTask(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String hint = HttpApi.loadResult(ApiUrls.getPayByUbalanceUrl(activity.orderInfo.getBid()));
			AppUtils.showToast(hint);
			activity.sendBroadcast(new Intent("ORDERS_CHANGE_ACTION"));
		} catch (ReasonException e) {
			AppUtils.showToast(e.getReason());
		} catch (ErrorException e) {
			AppUtils.showToast("访问失败");
		}
		// Reached after success and after either failure, so the dialog closes and the order
		// detail opens whatever the outcome.
		AppUtils.dismissProgressDialog();
		activity.goToOrderDetail();
	}
}
