/*
 * Item-select callback that ignores the chosen index and asks the account settings screen to start
 * picking a photo.
 */
package com.meldezo.gfclient.activity;

import com.meldezo.gfclient.ui.widget.ItemSelectCallback;

class AccountSettingAlbumListener implements ItemSelectCallback {
    final AccountSettingActivity owner;

    AccountSettingAlbumListener(final AccountSettingActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int which) {
        owner.startPhotoPick();
    }
}
