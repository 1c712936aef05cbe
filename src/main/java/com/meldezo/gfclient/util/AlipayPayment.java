package com.meldezo.gfclient.util;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/** Pays an order's third-party part with Alipay; its answer reaches the listener on the UI thread. */
public class AlipayPayment {
	private final Activity activity;
	private final PayResultListener listener;

	public AlipayPayment(Activity activity, PayResultListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void pay(String bid, String subject, String body, String money) {
		final String order = "out_trade_no=\"" + bid + "\"&subject=\"" + subject + "\"&body=\"" + body
				+ "\"&total_fee=\"" + money + "\"";
		PriorityTaskExecutor.getInstance().execute(new Runnable() {
			public void run() {
				// Alipay's pay call blocks until its page closes
				final String status = new PayTask(activity).payV2(order, true).get("resultStatus");
				AppUtils.runOnUiThread(new Runnable() {
					public void run() {
						if ("9000".equals(status)) {
							listener.onPaySuccess();
						} else if ("8000".equals(status)) {
							listener.onPayPending();
						} else {
							listener.onPayFailed();
						}
					}
				});
			}
		});
	}
}
