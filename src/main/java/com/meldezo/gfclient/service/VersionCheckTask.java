/*
 * Fetches the latest-version record from the URL in the uploadUrl string resource, copies its
 * fields into the service and chooses at most one prompt. The choice goes in order. There is no
 * prompt within a day of an ignore, and none when compareVersions of the server and installed
 * versions returns 0. An update prompt follows a cleared APK folder when no downloaded version is
 * recorded or it differs from the server's. An install prompt comes when the recorded version
 * matches and the APK file is present, and otherwise an update prompt. Each prompt also needs
 * NetworkUtils.isNetworkAvailable.
 */
package com.meldezo.gfclient.service;

import android.content.res.Resources;
import android.os.Environment;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.util.NetworkUtils;
import com.meldezo.gfclient.util.ParamUtils;
import com.meldezo.gfclient.util.PokerLog;
import com.meldezo.gfclient.util.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckTask implements Runnable {
    final CheckedVersionService service;

    VersionCheckTask(CheckedVersionService checkedVersionService) {
        this.service = checkedVersionService;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.service.getResources().getString(R.string.uploadUrl)).openConnection();
            connection.setRequestMethod("GET");
            // Only the connect phase is limited to 8 seconds; reads use the connection's default.
            connection.setConnectTimeout(8000);
            // Any status other than 200 ends the task silently with the service fields unset.
            if (connection.getResponseCode() == 200) {
                JSONObject obj = new JSONObject(StorageUtils.readStream(connection.getInputStream()));
                // A response with a status key wraps the record as the first element of its result
                // array; otherwise the top-level object is the record itself.
                if (obj.has("status")) {
                    obj = obj.getJSONArray("result").getJSONObject(0);
                }
                // Each getString throws JSONException when its key is missing, which ends the task
                // with no prompt.
                this.service.serverVersion = obj.getString("version");
                this.service.downloadUrl = obj.getString("downloadurl");
                this.service.description = obj.getString("desc");
                PokerLog.log("desc" + this.service.description);
                this.service.uptime = obj.getString("uptime");
                this.service.apkSize = obj.getString("apksize");
                // Null when no download has finished yet.
                this.service.localApkVersion = BaseApplication.getPreferences().getString("version", null);
                PokerLog.log("获取服务器版本后的localApkVersion---" + this.service.localApkVersion);
                PokerLog.log("服务器版本serverVersionCode---" + this.service.serverVersion);
                // String.valueOf turns a null localVersion into the text "null" instead of passing
                // null on.
                int versionOrder = ParamUtils.compareVersions(String.valueOf(this.service.serverVersion), String.valueOf(this.service.localVersion));
                // Checked first, so a recent ignore holds back both the update and the install
                // prompts.
                if (!this.service.shouldShowAlert()) {
                    PokerLog.log("时间没过,不提示更新");
                } else if (versionOrder == 0) {
                    PokerLog.log("localApkVersion1====" + this.service.localVersion + "----serverVersionCode1===" + this.service.serverVersion);
                    PokerLog.log("服务器版本与本地版本一致,不下载更新");
                } else if (this.service.localApkVersion == null) {
                    PokerLog.log("没有下载过本地版本,直接进入下载");
                    if (NetworkUtils.isNetworkAvailable()) {
                        if (this.service.isApkDirExists()) {
                            // Empties the folder before prompting so the new download lands in an
                            // empty folder; the folder itself is kept.
                            this.service.deleteFiles(new File(Environment.getExternalStorageDirectory() + "/com.meldezo.gfclient/"));
                        }
                        this.service.showUpdateDialog();
                    }
                } else if (ParamUtils.compareVersions(this.service.localApkVersion, this.service.serverVersion) != 0) {
                    PokerLog.log("本地储存的版本号小于服务器的版本号,干掉本地版本,直接进入下载");
                    if (NetworkUtils.isNetworkAvailable()) {
                        if (this.service.isApkDirExists()) {
                            this.service.deleteFiles(new File(Environment.getExternalStorageDirectory() + "/com.meldezo.gfclient/"));
                        }
                        this.service.showUpdateDialog();
                    }
                } else if (this.service.isApkDirExists()) {
                    if (this.service.isApkExists()) {
                        PokerLog.log("本地版本新相同,且'APK'未被干掉,直接安装");
                        if (NetworkUtils.isNetworkAvailable()) {
                            this.service.showInstallDialog();
                        }
                    } else {
                        PokerLog.log("本地版本新相同,但'APK'被干掉,重新下载");
                        if (NetworkUtils.isNetworkAvailable()) {
                            this.service.showUpdateDialog();
                        }
                    }
                } else {
                    // A download was recorded but the folder is gone, so the APK is fetched again.
                    if (NetworkUtils.isNetworkAvailable()) {
                        this.service.showUpdateDialog();
                    }
                    PokerLog.log("本地版本新相同,但'储存APK的文件夹'被干掉,重新下载");
                }
            }
        } catch (MalformedURLException e) {
            // Only these four checked exceptions are caught; each is printed and no prompt
            // appears.
            e.printStackTrace();
        } catch (Resources.NotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
    }
}
