package com.meldezo.gfclient.util;

/** What an Alipay payment ended in. */
public interface PayResultListener {
	void onPaySuccess();

	void onPayFailed();

	void onPayPending();
}
