/*
 * Loads the leave-message address with the content, toasts the server's answer and closes the
 * page. On either failure it toasts the reason or a fixed text and leaves the page open.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

/**
 * Sends the message to the server; on success the page closes.
 */
class SubmitMessageTask implements Runnable {
	final LeaveMsgActivity activity;
	private final String content;

	SubmitMessageTask(LeaveMsgActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void run() {
		try {
			AppUtils.showToast(HttpApi.loadResult(ApiUrls.getLeaveMsgUrl(content)));
			activity.finish();
		} catch (ReasonException e) {
			AppUtils.showToast(e.getReason());
		} catch (ErrorException e) {
			AppUtils.showToast("访问失败");
		}
		// Outside the try, so the progress dialog closes after success and after either failure.
		AppUtils.dismissProgressDialog();
	}
}
