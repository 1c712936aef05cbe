package com.meldezo.gfclient.activity;

class OrderDetailReloadTask implements Runnable {
	final OrderDetailActivity activity;

	OrderDetailReloadTask(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.shareOrder();
	}
}
