/*
 * Delayed task that logs how many milliseconds have passed since startTime, then starts the
 * activity's route search.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.util.Logger;

class RouteDelayTask implements Runnable {
	final RouteActivity activity;
	private final long startTime;

	RouteDelayTask(RouteActivity activity, long startTime) {
		this.activity = activity;
		this.startTime = startTime;
	}

	@Override
	public void run() {
		Logger.log("aaa", "postDelay," + (System.currentTimeMillis() - startTime));
		activity.searchRoute();
	}
}
