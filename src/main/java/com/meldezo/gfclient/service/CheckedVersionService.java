/*
 * Runs the update check as a chain of small tasks that share this service's package-private
 * fields. onCreate records the installed version name and free storage, then hands
 * VersionCheckTask to the priority executor. That task fills the server fields and may call
 * showUpdateDialog or showInstallDialog, which post dialog tasks to the UI thread. The dialog
 * listeners call back into downloadApk or installApk, and a finished download reaches installApk
 * through ApkDownloadCallback and DownloadCompleteTask. Dialogs are posted only after
 * VersionCheckTask has set every server field they read.
 */
package com.meldezo.gfclient.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.util.AppUtils;
import com.meldezo.gfclient.util.PokerLog;
import com.meldezo.gfclient.util.PriorityTaskExecutor;
import com.meldezo.gfclient.util.StorageUtils;
import com.lidroid.xutils.HttpUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Started-only service that checks the server for a newer version on creation and drives the
 * download, install or ignore prompts. The APK always lives at external storage
 * "/com.meldezo.gfclient/GfClient_Android.apk".
 */
public class CheckedVersionService extends Service {
    /**
     * Shared by every formatDate call; it keeps year, month and day and drops the time of day.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Server upload time as a decimal millisecond string; formatDate parses it with
     * Long.parseLong.
     */
    String uptime;
    String serverVersion;
    /**
     * Installed versionName; stays null if the package lookup in onCreate throws.
     */
    String localVersion;
    String description;
    /**
     * Version of the last successful download, read from the "version" preference that
     * DownloadCompleteTask writes; null when none is recorded.
     */
    String localApkVersion;
    String downloadUrl;
    /**
     * APK size in bytes as decimal text, parsed both by the update dialog and by the storage
     * check.
     */
    String apkSize;
    /**
     * Available storage from StorageUtils; stays 0 when the package lookup throws first, because
     * this assignment comes after it.
     */
    long freeSpace;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            this.localVersion = AppUtils.getAppContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            this.freeSpace = StorageUtils.getAvailableStorage(AppUtils.getAppContext());
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // Runs even when the lookup failed, so the check goes on with a null localVersion.
        checkVersion();
    }

    private void checkVersion() {
        // Keeps the network request off the service's main thread by running it on the shared
        // executor.
        PriorityTaskExecutor.getInstance().execute(new VersionCheckTask(this));
    }

    /**
     * Recursively empties directory, removing files and subdirectories but keeping directory
     * itself. A null listFiles result makes it return without doing anything. Exceptions from
     * delete are swallowed.
     */
    void deleteFiles(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children go first because File.delete removes only an empty directory.
                    deleteFiles(file);
                    try {
                        file.delete();
                    } catch (Exception e) {
                    }
                } else if (file.exists()) {
                    deleteFiles(file);
                    try {
                        file.delete();
                    } catch (Exception e2) {
                    }
                }
            }
        }
    }

    final void downloadApk() {
        // Writes the APK to the fixed external path and reports start, failure and success to
        // ApkDownloadCallback.
        new HttpUtils().download(this.downloadUrl, Environment.getExternalStorageDirectory() + "/com.meldezo.gfclient/GfClient_Android.apk", true, true, new ApkDownloadCallback(this));
    }

    /**
     * A non-numeric string makes Long.parseLong throw NumberFormatException.
     */
    String formatDate(String millisecond) {
        return dateFormat.format(new Date(Long.parseLong(millisecond)));
    }

    final void showUpdateDialog() {
        AppUtils.runOnUiThread(new UpdateDialogTask(this));
    }

    final void showInstallDialog() {
        AppUtils.runOnUiThread(new InstallDialogTask(this));
    }

    /**
     * Opens the system installer only when isSignedLikeThisApp accepts the file. Otherwise the
     * file is deleted, so isApkExists reports it missing afterwards.
     */
    protected void installApk() {
        File apk = new File(Environment.getExternalStorageDirectory() + "/com.meldezo.gfclient", "GfClient_Android.apk");
        if (!isSignedLikeThisApp(apk)) {
            PokerLog.log("APK签名不一致,不安装");
            try {
                apk.delete();
            } catch (Exception e) {
            }
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // needed when starting an activity from a service
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        // Reads the archive's package name and signatures without installing it; the result is
        // null when the file is missing or cannot be parsed.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        // Rejects an archive with no signatures or another package name before this app's own
        // signatures are fetched.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0 || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same number of signatures in the same order, each equal to
            // its counterpart.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    final boolean isApkExists() {
        File file = new File(Environment.getExternalStorageDirectory() + "/com.meldezo.gfclient/GfClient_Android.apk");
        if (file.exists()) {
            PokerLog.log("APK存在");
            return true;
        }
        PokerLog.log("APK不存在");
        return false;
    }

    final boolean isApkDirExists() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/com.meldezo.gfclient");
        if (!dir.exists()) {
            PokerLog.log("储存APK的文件夹不存在");
            return false;
        }
        PokerLog.log("储存APK的文件夹存在");
        return true;
    }

    /**
     * Picks binary units by threshold and prints two decimals. 1536 is below 1048576, so it
     * becomes 1536 / 1024.0 = 1.5, printed "1.50KB"; 500 gives "500.00B".
     */
    static String formatSize(long size) {
        DecimalFormat formatSize = new DecimalFormat("#.00");
        // Zero is handled on its own because the "#.00" pattern would print it as ".00".
        if (size == 0) {
            return "0B";
        }
        if (size < 1024) {
            return formatSize.format((double) size) + "B";
        } else if (size < 1048576) {
            return formatSize.format(size / 1024.0d) + "KB";
        } else if (size < 1073741824) {
            return formatSize.format(size / 1048576.0d) + "MB";
        } else {
            return formatSize.format(size / 1.073741824E9d) + "GB";
        }
    }

    /**
     * True when no ignore time is stored or the stored one is more than a day old;
     * AlertIgnoreClickListener writes lastAlertTime.
     */
    final boolean shouldShowAlert() {
        long lastShowAlterTime = BaseApplication.getPreferences().getLong("lastAlertTime", 0);
        PokerLog.log("lastShowAlterTime:-----" + lastShowAlterTime);
        // For example, a value stored 25 hours ago gives 90000000 ms elapsed, above 86400000, so
        // the alert shows again.
        if (lastShowAlterTime != 0) {
            // alert again only after one day has passed
            if (System.currentTimeMillis() - lastShowAlterTime > 86400000) {
                PokerLog.log("时间过了,提示");
                return true;
            }
            PokerLog.log("时间没过,不提示");
            return false;
        }
        PokerLog.log("没有储存时间,提示");
        return true;
    }
}
