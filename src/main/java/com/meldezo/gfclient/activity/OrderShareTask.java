/*
 * Runnable that calls shareOrder on the order detail activity when run.
 */
package com.meldezo.gfclient.activity;

class OrderShareTask implements Runnable {
	final OrderDetailActivity activity;

	OrderShareTask(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.shareOrder();
	}
}
