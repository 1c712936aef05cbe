/*
 * Install button handler for the install prompt; installApk still checks the APK's signature
 * before the installer opens.
 */
package com.meldezo.gfclient.service;

import android.view.View;

class InstallClickListener implements View.OnClickListener {
    final InstallDialogTask dialogTask;

    InstallClickListener(InstallDialogTask installDialogTask) {
        this.dialogTask = installDialogTask;
    }

    @Override
    public void onClick(View view) {
        this.dialogTask.service.installApk();
    }
}
