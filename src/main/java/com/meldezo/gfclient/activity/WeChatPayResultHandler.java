/*
 * Branches on the payment result code. Code 0 toasts success and runs the payment step with a
 * continuation to the order detail; codes -1 and -2 queue WeChatPayFailTask.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.exception.LoadException;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

/**
 * Handles the WeChat pay result.
 */
class WeChatPayResultHandler implements Runnable {
	final PayOrderActivity activity;
	private final LoadException result;

	WeChatPayResultHandler(PayOrderActivity activity, LoadException result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		int code = result.request.errCode;
		// Any code other than 0, -1 or -2 matches no case, and nothing happens.
		switch (code) {
			case 0: // success
				AppUtils.showToast("微信支付成功");
				Logger.log("planck", "从微信支付回调界面回来 :onPayEnd");
				activity.runPayment(new PayOrderRefreshAfterPay(this));
				break;

			case -1: // error
			case -2: // cancelled by user
				// Error and cancel share this path, so the user sees only the difference in
				// errStr.
				AppUtils.postDelayed(new WeChatPayFailTask(this, result), 100L);
				break;
		}
	}
}
