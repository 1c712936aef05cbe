/*
 * Drives the account screens against the shared stub server: sign-in, a failed sign-in,
 * registration with a text code, password reset, the server-time sync on first resume, and
 * HttpApi's handling of each answer status. Text is typed straight into EditTexts and buttons are
 * clicked. Requests run off the UI thread, so every step that waits on the network goes through
 * TestServer.await, and awaitStarted polls for the next activity started and checks its class. The
 * server's codeFor and store give the tests the codes it sent and its users table.
 */
package com.meldezo.gfclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.meldezo.gfclient.R;
import com.meldezo.gfclient.TestServer;
import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.errors.ErrorException;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * This is the shared server from TestServer, kept for its codeFor, store and baseUrl.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the lambda stores it in the array
     * on the same call that tests it for null.
     */
    private static Intent awaitStarted(final Activity activity, Class<?> target) {
        final Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(target.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void signInSavesTheUserAndOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_input, "13800000000");
        type(login, R.id.password_input, "123456");
        login.findViewById(R.id.login_btn).performClick();
        awaitStarted(login, HomeActivity.class);
        // The server answers this phone with uid 1, which login saved in preferences before
        // opening home.
        assertEquals("1", BaseApplication.getPreferences().getString("uid", null));
        // The login screen that a sign-out or a session end opens shows the phone.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000000", ((EditText) again.findViewById(R.id.phone_input)).getText().toString());
    }

    @Test
    public void signInAnsweredWithNoUserEndsItsDialogWithAToast() throws Exception {
        // A second server on a free port answers the login route with an empty body, and the
        // property is pointed at it so the app sends its request there.
        StubServer noUser = new StubServer(0).start();
        noUser.route("user/login", call -> "");
        System.setProperty("gfclient.server", noUser.baseUrl());
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.phone_input, "13800000000");
            type(login, R.id.password_input, "123456");
            login.findViewById(R.id.login_btn).performClick();
            // The toast comes after the request thread finishes, so the test waits for it rather
            // than checking at once.
            TestServer.await(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
            // The dialog opened for the request has been dismissed by the time of the failure
            // toast.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The property is set back in finally, so later tests reach the shared server even if
            // an assertion above failed.
            System.setProperty("gfclient.server", server.baseUrl());
            noUser.stop();
        }
    }

    @Test
    public void registerRequestsACodeWithCountdownThenMakesTheAccountAndSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.to_register_btn).performClick();
        Intent toRegister = awaitStarted(login, RegistActivity.class);
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, toRegister).setup().get();
        type(regist, R.id.reg_phone, "13900000001");
        regist.findViewById(R.id.get_code_btn).performClick();
        // The test waits for two things, the code being issued and the button turning unclickable
        // as the countdown starts; the label then shows the first count.
        TestServer.await(() -> server.codeFor("13900000001") != null && !regist.findViewById(R.id.get_code_btn).isClickable());
        assertEquals("60秒后重新获取", ((android.widget.TextView) regist.findViewById(R.id.get_code_btn)).getText().toString());

        // Picks a code that is sure to be wrong, 1111 if the real code is 0000 and 0000 otherwise,
        // so submit gives the wrong-code toast.
        type(regist, R.id.code_text, "0000".equals(server.codeFor("13900000001")) ? "1111" : "0000");
        type(regist, R.id.reg_pwd, "abcdef");
        regist.findViewById(R.id.reg_submit).performClick();
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());

        // the code holds only for the phone it was sent to; a touch with no focused view hides nothing
        type(regist, R.id.code_text, server.codeFor("13900000001"));
        // The phone is changed after the code was sent, so submit is refused with the phone-number
        // toast.
        type(regist, R.id.reg_phone, "13900000002");
        regist.findViewById(R.id.reg_submit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.reg_phone, "13900000001");
        assertFalse(regist.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        regist.findViewById(R.id.reg_submit).performClick();
        awaitStarted(regist, HomeActivity.class);
        // Registration ends signed in, with whatever uid the server gave the new user saved in
        // preferences.
        assertNotNull(BaseApplication.getPreferences().getString("uid", null));
    }

    @Test
    public void resetPasswordThenSignInWithTheNewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forget_pwd_btn).performClick();
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, awaitStarted(login, ResetPwdActivity.class)).setup().get();
        type(reset, R.id.reg_phone, "13800000009");
        reset.findViewById(R.id.reset_getcode).performClick();
        // 13800000009 has no account yet, so the code request is refused with the not-registered
        // toast.
        TestServer.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        // Adds the user straight to the server's users table, so the second code request for the
        // same phone succeeds.
        server.store().table("users").add(com.google.gson.JsonParser.parseString(
                "{\"uid\":\"9\",\"umobile\":\"13800000009\",\"upassword\":\"x\",\"ubalance\":\"0\"}").getAsJsonObject());
        reset.findViewById(R.id.reset_getcode).performClick();
        TestServer.await(() -> server.codeFor("13800000009") != null);
        // The first wait is for the server to issue the code, and this one is for the countdown to
        // lock the button.
        TestServer.await(() -> !reset.findViewById(R.id.reset_getcode).isClickable());
        type(reset, R.id.code_text, server.codeFor("13800000009"));
        reset.findViewById(R.id.reset_btn).performClick();
        SetNewPwdActivity setNew = Robolectric.buildActivity(SetNewPwdActivity.class, awaitStarted(reset, SetNewPwdActivity.class)).setup().get();
        type(setNew, R.id.passwordInput, "newpass1");
        type(setNew, R.id.confirmInput, "newpass2");
        setNew.findViewById(R.id.actionSubmit).performClick();
        // The mismatch toast is checked at once with no wait, so it is shown before any request is
        // made.
        assertEquals("两次输入密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        type(setNew, R.id.confirmInput, "newpass1");
        setNew.findViewById(R.id.actionSubmit).performClick();
        // A successful reset leads back to login.
        awaitStarted(setNew, LoginActivity.class);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.phone_input, "13800000009");
        type(again, R.id.password_input, "newpass1");
        // Signing in with the new password shows that the server stored it.
        again.findViewById(R.id.login_btn).performClick();
        awaitStarted(again, HomeActivity.class);
    }

    @Test
    public void firstResumeSyncsTheServerTime() throws Exception {
        // isForeground is a static field on ParentActivity; setting it to false by reflection
        // makes the next resume count as the first, and the server time is fetched then.
        Field foreground = ParentActivity.class.getDeclaredField("isForeground");
        foreground.setAccessible(true);
        foreground.set(null, false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestServer.await(() -> login.serverTime != null);
        // The time the stub server answers must be within a minute of the local clock.
        assertTrue(Math.abs(Long.parseLong(login.serverTime) - System.currentTimeMillis()) < 60000);
    }

    @Test
    public void httpApiReadsEachStatus() throws Exception {
        // "1": the result; "0": the reason; "-1": the session ended and ACTION_EXIT_LOGIN goes out
        assertTrue(Long.parseLong(HttpApi.loadResult(ApiUrls.getSystemTimeUrl())) > 0);
        try {
            // For an unknown phone the reset-code route answers status 0, and loadResult raises it
            // as a ReasonException that carries the server's reason.
            HttpApi.loadResult(ApiUrls.getResetMobileCodeUrl("13700000000"));
            throw new AssertionError("status 0 must refuse");
        } catch (ReasonException e) {
            assertEquals("该手机号未注册", e.getReason());
        }
        // Sets a current user whose session id the server does not accept, so the user-info route
        // answers -1.
        com.meldezo.gfclient.domain.UserInfo.setCurrentUserInfo(new com.google.gson.Gson().fromJson(
                "{\"uid\":\"1\",\"ussid\":\"gone\"}", com.meldezo.gfclient.domain.UserInfo.class));
        try {
            HttpApi.loadResult(ApiUrls.getUserInfoUrl("1"));
            throw new AssertionError("status -1 must fail");
        } catch (ErrorException e) {
            // The last broadcast sent must be the exit-login action.
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            assertEquals("ACTION_EXIT_LOGIN", sent.get(sent.size() - 1).getAction());
        }
        // On the same route, still with the ended session, loadList returns null instead of
        // throwing.
        assertNull(HttpApi.loadList(ApiUrls.getUserInfoUrl("1"), Object.class));
        // a "1" answer whose result holds no list: an empty list
        assertTrue(HttpApi.loadList(ApiUrls.getSystemTimeUrl(), Object.class).isEmpty());
    }
}
