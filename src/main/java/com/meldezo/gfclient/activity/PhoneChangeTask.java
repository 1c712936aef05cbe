/*
 * Sends the current user's new phone number to the server. On success, it updates the cached user,
 * returns modify_result=true to the caller and leaves the screen. On failure, it toasts the
 * reason.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;

import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class PhoneChangeTask implements Runnable {
	final PhoneSettingActivity activity;
	private final String phone;

	PhoneChangeTask(PhoneSettingActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void run() {
		try {
			HttpApi.loadResult(ApiUrls.getModifyPhoneUrl(UserInfo.getCurrentUserInfo().getUid(), phone));
			// Reached only when the server call did not throw, so the local number changes only
			// after the server accepted it.
			UserInfo.getCurrentUserInfo().setUmobile(phone);
			Intent data = new Intent();
			data.putExtra("modify_result", true);
			// Result code 0 with the true extra tells the calling screen that the number changed.
			activity.setResult(0, data);
			activity.onBack(null);
		} catch (ReasonException e) {
			AppUtils.showToast(e.getReason());
		} catch (ErrorException e) {
			AppUtils.showToast("访问失败");
		}
		// The dialog is closed after both success and either caught failure.
		AppUtils.dismissProgressDialog();
	}
}
