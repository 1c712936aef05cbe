/*
 * Asks the server for the order's payment result and toasts either the server's message or the
 * failure reason. It then closes the progress dialog and schedules the supplied callback 100 ms
 * later.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

class PayStatusSyncTask implements Runnable {
	final PayOrderActivity activity;
	private final Runnable callback;

	PayStatusSyncTask(PayOrderActivity activity, Runnable callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			String msg = HttpApi.loadResult(ApiUrls.getPaymentUrl(activity.orderInfo.getBid()));
			AppUtils.showToast(msg);
		} catch (ReasonException e) {
			AppUtils.showToast(e.getReason());
		} catch (ErrorException e) {
			AppUtils.showToast("访问失败");
		}
		// Reached after success or after either caught exception, so the dialog closes in all
		// three cases.
		AppUtils.dismissProgressDialog();
		// This URL uses moneyInfo's bid rather than orderInfo's, so moneyInfo must already be
		// loaded or this line throws.
		Logger.log("planck", "sync notify....." + ApiUrls.getPaymentUrl(activity.moneyInfo.getBid()));
		// The callback is scheduled whether the sync succeeded or failed with a caught exception.
		AppUtils.postDelayed(callback, 100L);
	}
}
