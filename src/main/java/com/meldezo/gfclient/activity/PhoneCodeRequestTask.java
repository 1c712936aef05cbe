/*
 * Requests a verification code for the phone number. On success, it queues the countdown start on
 * the UI thread and stores the code field from the server's JSON reply in verifyCode.
 */
package com.meldezo.gfclient.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class PhoneCodeRequestTask implements Runnable {
	final PhoneSettingActivity activity;
	private final String phone;

	PhoneCodeRequestTask(PhoneSettingActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void run() {
		try {
			String msg = HttpApi.loadResult(ApiUrls.getMobileCodeUrl(phone));
			// The countdown is queued before parsing, so it starts even if the reply is not valid
			// JSON; in that case verifyCode keeps its earlier value.
			AppUtils.runOnUiThread(new PhoneCodeSentCallback(this));
			try {
				JSONObject json = new JSONObject(msg);
				activity.verifyCode = json.getString("code");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (ReasonException e) {
			// On failure the dialog is closed here, because PhoneCodeSentCallback, which closes it
			// on success, is never queued.
			AppUtils.showToast(e.getReason());
			AppUtils.dismissProgressDialog();
		} catch (ErrorException e) {
			AppUtils.showToast("访问失败");
			AppUtils.dismissProgressDialog();
		}
	}
}
