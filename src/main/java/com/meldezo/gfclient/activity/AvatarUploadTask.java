/*
 * Runnable that saves the chosen avatar bitmap through AccountSettingActivity, then POSTs the
 * stored logo file to the upload endpoint. AvatarUploadCallback handles the server's reply.
 */
package com.meldezo.gfclient.activity;

import android.graphics.Bitmap;

import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.util.ApiUrls;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

class AvatarUploadTask implements Runnable {

	private final Bitmap avatar;

	final AccountSettingActivity activity;

	AvatarUploadTask(final AccountSettingActivity activity, final Bitmap avatar) {
		this.activity = activity;
		this.avatar = avatar;
	}

	public void run() {

		// The bitmap is saved first because the request below is built from the static
		// AccountSettingActivity.logoFile, not from this bitmap.
		activity.saveBitmapToFile(avatar);

		final UserInfo user = UserInfo.getCurrentUserInfo();
		user.getUid();
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, ApiUrls.uploadFileUrl, ApiUrls.buildLogoUploadParams(AccountSettingActivity.logoFile),
			new AvatarUploadCallback(this));
	}

}
