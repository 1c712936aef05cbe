/*
 * Toasts the error text from the pay result, then opens the order detail; WeChatPayResultHandler
 * queues it 100 ms ahead for codes -1 and -2.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.exception.LoadException;
import com.meldezo.gfclient.util.AppUtils;

class WeChatPayFailTask implements Runnable {
	final WeChatPayResultHandler task;
	private final LoadException result;

	WeChatPayFailTask(WeChatPayResultHandler task, LoadException result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		AppUtils.showToast(result.request.errStr);
		task.activity.goToOrderDetail();
	}
}
