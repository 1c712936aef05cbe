/*
 * Fetches the amount due for the activity's order and the current user. On success, the result is
 * handed to the UI thread. On failure, the load page switches to page 1 or page 2 with a retry
 * hook.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.PayMoneyInfo;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.errors.MessageException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class PayMoneyLoadTask implements Runnable {
	final PayOrderActivity activity;

	PayMoneyLoadTask(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// moneyInfo is written on this thread before the callback is queued, so
			// PayMoneyLoadedCallback always finds it set.
			activity.moneyInfo = HttpApi.loadObject(ApiUrls.getPayMoneyUrl(activity.orderInfo.getBid(), UserInfo.getCurrentUserInfo().getUid()), PayMoneyInfo.class);
			AppUtils.runOnUiThread(new PayMoneyLoadedCallback(this));
		} catch (MessageException e) {
			// A MessageException shows page 1 with the empty action; any other exception shows
			// page 2 with retry. Both paths reuse PayRetryClickListener, so either click reloads
			// the same way.
			activity.loadPage.setCurrentPage(1);
			activity.loadPage.setEmptyAction(new PayRetryClickListener(this), null, null);
		} catch (Exception e) {
			activity.loadPage.setCurrentPage(2);
			activity.loadPage.setRetryAction(new PayRetryClickListener(this), null);
		}
	}
}
