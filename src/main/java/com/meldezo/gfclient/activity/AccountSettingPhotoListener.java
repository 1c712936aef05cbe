/*
 * Item-select callback that ignores the chosen index and asks the account settings screen to open
 * the camera.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.ui.widget.ItemSelectCallback;

class AccountSettingPhotoListener implements ItemSelectCallback {
	final AccountSettingActivity owner;

    AccountSettingPhotoListener(final AccountSettingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int which) {
        owner.startCamera();
    }
}
