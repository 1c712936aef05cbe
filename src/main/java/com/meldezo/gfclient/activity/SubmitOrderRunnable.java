/*
 * Submits the order and, on success, stores the returned bid on payOrderInfo, starts
 * PayOrderActivity with the returned money info, finishes and removes this activity, shows a toast
 * and broadcasts ORDERS_CHANGE_ACTION. A DetailException and any other exception each show their
 * own failure toast. The progress dialog is dismissed on every path.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;

import com.meldezo.gfclient.domain.PayMoneyInfo;
import com.meldezo.gfclient.exception.ReorderSubmittedEvent;
import com.meldezo.gfclient.errors.DetailException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiRequests;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

import de.greenrobot.event.EventBus;

class SubmitOrderRunnable implements Runnable {
	final SubmitOrderActivity activity;

	SubmitOrderRunnable(SubmitOrderActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		try {
			// The come time is sent as its decimal string, e.g. 1500 becomes "1500".
			PayMoneyInfo info = HttpApi.loadObject(ApiRequests.submitOrder(activity.userId, activity.payOrderInfo.getTid(), 
						activity.payOrderInfo.getIid(), activity.payOrderInfo.getEid(), ""+activity.payOrderInfo.getCometimeLong()),PayMoneyInfo.class);
			// If info is null, this line throws a NullPointerException, which the generic
			// Exception branch turns into the second failure toast.
			activity.payOrderInfo.setBid(info.getBid());
			Logger.debug("aaa", "payInfo:" + activity.payOrderInfo);
			// Start method 3 also posts a ReorderSubmittedEvent on the default EventBus before
			// payment starts.
			if(activity.startMethod == SubmitOrderActivity.START_METHOD_PAY_INFO) {
				EventBus.getDefault().post(new ReorderSubmittedEvent());
			}
			// The payment screen is started from this activity before it finishes, so this
			// activity is still a live context for the launch.
			PayOrderActivity.startWithMoney(activity, activity.payOrderInfo ,info ,activity.tenantPhone);
			activity.finish();
			AppUtils.removeActivity(activity);
			AppUtils.showToast("提交订单成功");
			activity.sendBroadcast(new Intent("ORDERS_CHANGE_ACTION"));
		} catch (DetailException e) {
			AppUtils.showToast("提交订单失败");
		} catch (Exception e) {
			AppUtils.showToast("访问失败");
		}

		AppUtils.dismissProgressDialog();
	}
}
