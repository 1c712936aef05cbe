package com.meldezo.gfclient.util;

import android.app.Activity;

import com.meldezo.gfclient.domain.PrepayOrder;
import com.meldezo.gfclient.exception.LoadException;
import com.tencent.mm.sdk.openapi.WXPayApi;

import de.greenrobot.event.EventBus;

/** Pays an order's third-party part with WeChat: a prepay for the order, then the pay request. */
public class WxPayHelper {
	private final WxPayListener listener;

	public WxPayHelper(Activity activity, WxPayListener listener) {
		this.listener = listener;
	}

	public void startPay(String bid) {
		PrepayOrder order = new PrepayOrder();
		order.prepay_id = WXPayApi.prepay(bid);
		if (order.prepay_id == null) {
			listener.onPrepayFailed(order);
			return;
		}
		listener.onPrepayReady(order);
		EventBus.getDefault().post(new LoadException(WXPayApi.pay(order.prepay_id)));
	}
}
