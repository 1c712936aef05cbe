package com.meldezo.gfclient.activity;

import android.graphics.Bitmap;

import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.util.ApiUrls;
import com.lidroid.xutils.c_2;

/**
 * Saves the bitmap to a file, then posts that file to the upload URL as the new logo.
 */
class AvatarUploadTask implements Runnable {

	private final Bitmap avatar;

	final AccountSettingActivity activity;

	AvatarUploadTask(final AccountSettingActivity activity, final Bitmap avatar) {
		this.activity = activity;
		this.avatar = avatar;
	}

	public void run() {

		// Saving comes first, because the upload parameters read AccountSettingActivity.logoFile.
		activity.saveBitmapToFile(avatar);

		final UserInfo user = UserInfo.getCurrentUserInfo();
		user.getUid();
		c_2 httpUtils = new c_2();
		httpUtils.a(com.lidroid.xutils.d.b.d.POST, ApiUrls.uploadFileUrl, ApiUrls.buildLogoUploadParams(AccountSettingActivity.logoFile),
			new DataRequestCallback(this));
	}

}
