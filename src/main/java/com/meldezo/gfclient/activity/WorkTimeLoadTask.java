/*
 * Loads the bookable work times for the activity's tid and eid into workTimes, then hands checking
 * and display to WorkTimeLoadedCallback on the UI thread.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.WorkTime;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.Logger;

/**
 * Query work time
 */
class WorkTimeLoadTask implements Runnable {
	final OrderSetTimeActivity activity;

	WorkTimeLoadTask(OrderSetTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Nothing is caught here; the callback treats a null list as a failure.
		activity.workTimes = HttpApi.loadList(ApiUrls.getBookTimeUrl(activity.tid, activity.eid), WorkTime.class);
		Logger.log("aaa", "dates:" + activity.workTimes);
		activity.runOnUiThread(new WorkTimeLoadedCallback(this));
	}
}
