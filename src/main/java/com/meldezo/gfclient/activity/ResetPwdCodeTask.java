/*
 * Requests a password-reset code and reports one of three outcomes to the activity: the server's
 * message, the failure reason, or a connection failure.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class ResetPwdCodeTask implements Runnable {
	final ResetPwdActivity activity;
	private final String phone;

	ResetPwdCodeTask(ResetPwdActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void run() {
		// The dialog is opened inside the task and closed at its end, after whichever of the three
		// outcomes happened.
		AppUtils.showProgressDialog("正在获取验证码", null);
		try {
			String msg = HttpApi.loadResult(ApiUrls.getResetMobileCodeUrl(phone));
			activity.onCodeSuccess(msg);
		} catch (ReasonException e) {
			activity.showMessage(e.getReason());
		} catch (ErrorException e) {
			activity.onConnectFail();
		}
		AppUtils.dismissProgressDialog();
	}
}
