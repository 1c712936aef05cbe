/*
 * Fetches the server time, stores it as a string on the activity and compares it with the local
 * clock. If they differ by more than 100 seconds, or the request fails, a hint to check the phone
 * clock is posted to the UI thread.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class ServerTimeSyncTask implements Runnable {
	final ParentActivity activity;

	ServerTimeSyncTask(ParentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.serverTime = HttpApi.loadResult(ApiUrls.getSystemTimeUrl());
			long localTime = System.currentTimeMillis();
			if (activity.serverTime != null) {
				// The reply is compared in the same unit as currentTimeMillis. For example, a gap
				// of 150000 ms shows the hint, while 80000 does not. A non-numeric reply throws
				// NumberFormatException, which neither catch handles.
				long serverTime = Long.parseLong(activity.serverTime);
				long difference = Math.abs(serverTime - localTime);
				// Requests are signed with the time in 100-second steps, so a larger gap fails them.
				if (difference > 100000) {
					AppUtils.runOnUiThread(new ServerTimeHintOnFailure(this));
				}
			}
		} catch (ReasonException e) {
			AppUtils.runOnUiThread(new ServerTimeHintOnFailure(this));
			e.printStackTrace();

		} catch (ErrorException e) {
			AppUtils.runOnUiThread(new ServerTimeHintOnError(this));
			e.printStackTrace();
		}
	}
}
