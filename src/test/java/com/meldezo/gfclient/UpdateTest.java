/*
 * Tests the app's version check from request to install. setUp signs a user in through the shared
 * stub server, starts a second stub server on the fixed port 8088, mounts external storage with
 * block stats registered, and builds the home screen, which queues the check service. check()
 * creates that service from the intent home started and waits for the dialog it shows. The tests
 * cover accepting an update, reading an answer without a status wrapper, refusing once and then
 * being held back, and being offered an apk already on disk.
 */
package com.meldezo.gfclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.widget.TextView;

import com.meldezo.gfclient.activity.HomeActivity;
import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.service.CheckedVersionService;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.ParamUtils;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import stubserver.StubServer;

/** The update check, against a stub server at the version address's port. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private StubServer server;
    private HomeActivity home;
    /**
     * This is the path where the tests expect the downloaded package; the last test creates this
     * file itself so that it is already present.
     */
    private final File apk = new File(Environment.getExternalStorageDirectory(), "com.meldezo.gfclient/GfClient_Android.apk");

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        // A real login request to the shared server sets the current user before home is built.
        UserInfo.setCurrentUserInfo(HttpApi.loadObject(ApiUrls.getLoginUrl("13800000000", "123456"), UserInfo.class));
        // The fixed port 8088 is bound anew in every setUp, so tearDown has to stop the server
        // after each test for the next bind to succeed.
        server = new StubServer(8088).start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers block stats for the storage directory, so space queries on it answer with
        // these counts.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The dialog that the check home starts shows, once it shows. */
    private Dialog check() {
        // Robolectric does not run started services on its own, so the test builds the service
        // from the intent home started, and create begins the check.
        Robolectric.buildService(CheckedVersionService.class, shadowOf(home).peekNextStartedService()).create();
        // The check answers on a background thread, so the test polls until a dialog has appeared.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        // The installed app and the archive at the apk path are given the same signature, so any
        // comparison between the two sees a match.
        Signature[] signatures = { new Signature("0102") };
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = signatures;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);

        Dialog dialog = check();
        // The dialog's title carries the server's version, 1.1.
        assertEquals("1.1", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        // The positive button starts the download, and the test then waits for the install intent
        // that follows it.
        dialog.findViewById(R.id.btn_pos).performClick();
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(android.net.Uri.fromFile(apk), install.getData());
        // Accepting the update leaves the offered version saved under "version" in preferences.
        assertEquals("1.1", BaseApplication.getPreferences().getString("version", null));
    }

    @Test
    public void aFlatAnswerWithoutStatusIsReadToo() {
        // Replaces the version route with an answer whose fields sit at the top level with no
        // status field, and whose download address points back at this server's apk route.
        server.route("version", call -> ("{\"version\": \"1.1\", \"downloadurl\": \"" + server.baseUrl()
                + "apk\", \"desc\": \"\", \"uptime\": \"0\", \"apksize\": \"13\"}").getBytes());
        assertEquals("1.1", ((TextView) check().findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void versionsCompareByNumberIgnoreHoldsADayAndADownloadedApkIsOffered() throws Exception {
        // Versions compare part by part as numbers: 10 is above 9, so 1.10 wins, and a missing
        // part counts as zero, so 1.0 equals 1.0.0.
        assertEquals(1, ParamUtils.compareVersions("1.10", "1.9"));
        assertEquals(0, ParamUtils.compareVersions("1.0", "1.0.0"));
        assertEquals(-1, ParamUtils.compareVersions("1.0", "1.1"));

        // Refusing the first dialog starts the hold, so the second check only logs its message
        // under the tag poker and shows no dialog.
        check().findViewById(R.id.btn_neg).performClick();
        // Clearing the record of shadow dialogs lets the null check below see only what the second
        // check does.
        ShadowDialog.reset();
        Robolectric.buildService(CheckedVersionService.class, shadowOf(home).peekNextStartedService()).create();
        TestServer.await(() -> ShadowLog.getLogsForTag("poker").stream().anyMatch(l -> l.msg.equals("时间没过,不提示更新")));
        assertEquals(null, ShadowDialog.getLatestDialog());

        // With the apk on disk, version set to 1.1 and the last alert one millisecond more than 24
        // hours (86400000 ms) back, the hold is over and the check offers the existing file for
        // install.
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        BaseApplication.getPreferencesEditor().putString("version", "1.1")
                .putLong("lastAlertTime", System.currentTimeMillis() - 86400001).commit();
        assertEquals("安装APK", ((TextView) check().findViewById(R.id.txt_title)).getText().toString());
    }
}
