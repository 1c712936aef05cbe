/*
 * Continuation passed to runPayment after a successful WeChat payment; when run, it opens the
 * order detail.
 */
package com.meldezo.gfclient.activity;

class PayOrderRefreshAfterPay implements Runnable {
	final WeChatPayResultHandler task;

	PayOrderRefreshAfterPay(WeChatPayResultHandler task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.goToOrderDetail();
	}
}
