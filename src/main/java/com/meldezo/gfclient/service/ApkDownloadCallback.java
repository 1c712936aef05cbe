/*
 * Receives events from the APK download started by CheckedVersionService.downloadApk. Start and
 * failure are only logged and progress is ignored. On success, installation is handed to
 * DownloadCompleteTask on the UI thread.
 */
package com.meldezo.gfclient.service;

import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.PokerLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ApkDownloadCallback extends RequestCallBack<File> {
    final CheckedVersionService service;

    ApkDownloadCallback(CheckedVersionService checkedVersionService) {
        this.service = checkedVersionService;
    }

    @Override
    public void onLoading(long total, long current, boolean seprate) {
    }

    @Override
    public void onStart() {
        PokerLog.log("开始下载apk");
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failure leaves the "version" preference unchanged, so no downloaded version is
        // recorded for it.
        PokerLog.log("msg:失败信息---" + msg);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        AppUtils.runOnUiThread(new DownloadCompleteTask(this));
    }
}
