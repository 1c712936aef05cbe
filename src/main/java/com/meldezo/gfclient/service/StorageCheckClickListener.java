/*
 * Update button handler: starts the download only when free storage is larger than the APK size
 * plus a margin, otherwise shows a toast.
 */
package com.meldezo.gfclient.service;

import android.view.View;

import com.meldezo.gfclient.util.AppUtils;

class StorageCheckClickListener implements View.OnClickListener {
    final UpdateDialogTask dialogTask;

    StorageCheckClickListener(UpdateDialogTask updateDialogTask) {
        this.dialogTask = updateDialogTask;
    }

    @Override
    public void onClick(View view) {
        // require the APK size plus 10 MB of free space
        if (this.dialogTask.service.freeSpace > Long.parseLong(this.dialogTask.service.apkSize) + 10485760) {
            // Example: apkSize "5242880" needs freeSpace above 15728640; exactly 15728640 is
            // refused.
            this.dialogTask.service.downloadApk();
        } else {
            AppUtils.showToast("本地储存空间不足,请适当删减后进入应用更新");
        }
    }
}
