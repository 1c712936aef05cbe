/*
 * Shows the same phone-clock toast; posted when the clock gap is over the limit or the request
 * throws a ReasonException.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.util.AppUtils;

class ServerTimeHintOnFailure implements Runnable {
	final ServerTimeSyncTask task;

	ServerTimeHintOnFailure(ServerTimeSyncTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		AppUtils.showToast("请检查您的手机时间是否为最新时间");
	}
}
