/*
 * Runnable that, when run, shows the app-wide progress dialog with a fixed message about changing
 * the avatar.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.util.AppUtils;

class AccountSettingAvatarTask implements Runnable {
	final AccountSettingActivity owner;

    AccountSettingAvatarTask(final AccountSettingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
		AppUtils.showProgressDialog("正在修改头像", null);
	}
}
