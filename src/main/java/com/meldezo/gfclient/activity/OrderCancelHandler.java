/*
 * Drives order cancellation in two rounds. run shows a progress dialog and queues
 * CancelOrderCheckTask, which answers through showMessage or confirmCancel. Confirming that dialog
 * calls cancelOrder, which queues CancelOrderTask. The two dialog methods post to the UI thread
 * because they are called from the queued check task.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.PriorityTaskExecutor;

class OrderCancelHandler implements Runnable {

	final OrderDetailActivity activity;

	OrderCancelHandler(final OrderDetailActivity activity) {
		this.activity = activity;
	}

	public void run() {
		requestCancelOrder();
	}

	final void confirmCancel(final String msg) {
		AppUtils.runOnUiThread(new CancelConfirmDialogTask(this, msg));
	}

	final void showMessage(final String msg) {
		AppUtils.runOnUiThread(new ShowMessageDialogTask(this, msg));
	}

	private void requestCancelOrder() {
		AppUtils.showProgressDialog("正在请求取消订单", null);
		PriorityTaskExecutor.getInstance().execute(new CancelOrderCheckTask(this));
	}

	final void cancelOrder() {
		AppUtils.showProgressDialog("正在取消订单", null);
		PriorityTaskExecutor.getInstance().execute(new CancelOrderTask(this));
	}

}
