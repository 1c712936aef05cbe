/*
 * Shows a non-cancelable prompt on the current activity, offering to install an APK that was
 * already downloaded. Ignore does nothing and writes no lastAlertTime; install goes through
 * InstallClickListener.
 */
package com.meldezo.gfclient.service;

import com.meldezo.gfclient.activity.BaseActivity;
import com.meldezo.gfclient.ui.widget.MessageDialogBuilder;

class InstallDialogTask implements Runnable {
    final CheckedVersionService service;

    InstallDialogTask(CheckedVersionService checkedVersionService) {
        this.service = checkedVersionService;
    }

    @Override
    public void run() {
        new MessageDialogBuilder(BaseActivity.getCurrentActivity()).build().setTitle("安装APK").setMessage("本地已经有下载好的APK,是否直接安装").setNegativeButton("忽略", new NoOpClickListener(this)).setPositiveButton("安装", new InstallClickListener(this)).setCancelable(false).show();
    }
}
