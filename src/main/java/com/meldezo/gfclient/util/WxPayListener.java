package com.meldezo.gfclient.util;

import com.meldezo.gfclient.domain.PrepayOrder;

/** Whether WeChat made the order's prepay; the pay answer comes on the event bus as a LoadException. */
public interface WxPayListener {
	void onPrepayReady(PrepayOrder prepayOrder);

	void onPrepayFailed(PrepayOrder prepayOrder);
}
