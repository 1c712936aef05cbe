/*
 * Sends the current user's id and the new avatar path to the server. It stores the returned logo
 * id on the in-memory user, toasts success and posts ReloadRunnable to the activity's UI thread.
 * Either failure toasts the server's reason or a fixed text instead.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.event.UserLogoUpdatedEvent;
import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.Logger;

import de.greenrobot.event.EventBus;

class UserLogoUpdateTask implements Runnable {
	final AccountSettingActivity activity;
	private final String avatarPath;

	UserLogoUpdateTask(AccountSettingActivity activity, String avatarPath) {
		this.activity = activity;
		this.avatarPath = avatarPath;
	}

	@Override
	public void run() {
		try {
			String logoId = HttpApi.loadResult(ApiUrls.getUpdateUserLogoUrl(UserInfo.getCurrentUserInfo().getUid(), avatarPath));
			Logger.log("planck", "onUploadLogoSuccess:" + logoId);
			UserInfo.getCurrentUserInfo().setUlogo(logoId);
			AppUtils.showToast("上传头像成功");
			activity.runOnUiThread(new ReloadRunnable(this));
		} catch (ReasonException e) {
			AppUtils.showToast(e.getReason());
		} catch (ErrorException e) {
			AppUtils.showToast("访问失败");
		}
		// Outside the try, so the dialog closes and UserLogoUpdatedEvent is posted after success
		// and after failure alike. That event makes the mine tab load the user again.
		AppUtils.dismissProgressDialog();
		EventBus.getDefault().post(new UserLogoUpdatedEvent());
	}
}
