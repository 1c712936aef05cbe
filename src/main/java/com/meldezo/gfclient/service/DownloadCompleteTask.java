/*
 * Runs on the UI thread after a successful download. It stores the server version under the
 * "version" preference, which VersionCheckTask later reads as localApkVersion, then starts
 * installation.
 */
package com.meldezo.gfclient.service;

import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.util.PokerLog;

class DownloadCompleteTask implements Runnable {
    final ApkDownloadCallback callback;

    DownloadCompleteTask(ApkDownloadCallback apkDownloadCallback) {
        this.callback = apkDownloadCallback;
    }

    @Override
    public void run() {
        PokerLog.log("下载APK成功");
        PokerLog.log("serverVersionCode-----" + this.callback.service.serverVersion);
        BaseApplication.getPreferencesEditor().putString("version", String.valueOf(this.callback.service.serverVersion)).commit();
        this.callback.service.installApk();
    }
}
