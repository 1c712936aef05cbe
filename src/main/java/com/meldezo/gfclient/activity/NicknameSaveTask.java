/*
 * Sends the new nickname for the current user to the server. On success it updates the cached
 * user, reports the change to the calling activity and leaves the page. Failures show a toast and
 * keep the page open.
 */
package com.meldezo.gfclient.activity;

import android.content.Intent;

import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

class NicknameSaveTask implements Runnable {

	final NiknameSettingActivity activity;

	private final String nickname;

	NicknameSaveTask(final NiknameSettingActivity activity, final String nickname) {
		this.activity = activity;
		this.nickname = nickname;
	}

	public void run() {
		try {
			final String url = ApiUrls.getUpdateUserInfoUrl(activity.currentUser.getUid(), nickname);
			final String message = HttpApi.loadResult(url);
			AppUtils.showToast(message);
			// The local user is changed only after the server accepted the update, so a failed
			// request keeps the old nickname on screen and in memory.
			activity.currentUser.setUnickname(nickname);
			final Intent data = new Intent();
			data.putExtra("modify_result", true);
			// Result code 0 with modify_result set to true lets the starting activity see that the
			// nickname changed.
			activity.setResult(0, data);
			activity.onBack(null);
		} catch (final ReasonException e) {
			AppUtils.showToast(e.getReason());
		} catch (final ErrorException e) {
			AppUtils.showToast("访问失败");
		}
		AppUtils.dismissProgressDialog();
	}
}
