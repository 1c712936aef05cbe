/*
 * Fills OrderDetailActivity from the loaded orderDetail on the UI thread: code, status and log
 * fragment. It then shows fragment 0 and sets the load page to -1.
 */
package com.meldezo.gfclient.activity;

class OrderDetailShowTask implements Runnable {

	final OrderDetailLoadTask loadTask;

	OrderDetailShowTask(final OrderDetailLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	public void run() {
		// Status 0 clears the code field, and any other status shows the order's code.
		if (loadTask.activity.orderDetail.getBstatus() == 0) {
			loadTask.activity.showCode("");
		} else {
			loadTask.activity.showCode(loadTask.activity.orderDetail.getBcode());
		}
		loadTask.activity.setOrderStatus(loadTask.activity.orderDetail.getBstatus());
		loadTask.activity.orderLogFragment.showDetail(loadTask.activity.orderDetail);
		loadTask.activity.switchFragment(0);
		loadTask.activity.loadPage.setCurrentPage(-1);
	}

}
