/*
 * Requests a code for the register screen's phone number and passes the server's message to the UI
 * thread through RegisterCodeCallback. A failure toasts the server's reason or a fixed text.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class RegisterCodeTask implements Runnable {
	final RegistActivity activity;

	RegisterCodeTask(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String msg = HttpApi.loadResult(ApiUrls.getMobileCodeUrl(activity.phoneNumber));
			AppUtils.runOnUiThread(new RegisterCodeCallback(this, msg));
		} catch (ReasonException e) {
			AppUtils.showToast(e.getReason());
		} catch (ErrorException e) {
			AppUtils.showToast("访问失败");
		} finally {
			AppUtils.dismissProgressDialog();
		}
	}
}
