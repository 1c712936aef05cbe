/*
 * Exercises the mine tab and its account, card, message, order-call and about screens under
 * Robolectric against the shared TestServer. Tests that need a user sign in a phone number of
 * their own through signIn, which registers it when new. Screens are built directly or from the
 * intent their parent started, results are handed back through activity shadows, and what the
 * screens saved is read from the server's store by phone number. Asynchronous work is polled with
 * TestServer.await.
 */
package com.meldezo.gfclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldezo.gfclient.activity.AboutUsActivity;
import com.meldezo.gfclient.activity.AccountSettingActivity;
import com.meldezo.gfclient.activity.CallPhoneActivity;
import com.meldezo.gfclient.activity.HomeActivity;
import com.meldezo.gfclient.activity.LeaveMsgActivity;
import com.meldezo.gfclient.activity.LoginActivity;
import com.meldezo.gfclient.activity.MemberCardBillActivity;
import com.meldezo.gfclient.activity.MemberCardManageActivity;
import com.meldezo.gfclient.activity.NiknameSettingActivity;
import com.meldezo.gfclient.activity.OrderDetailActivity;
import com.meldezo.gfclient.activity.PhoneSettingActivity;
import com.meldezo.gfclient.activity.UserCommentActivity;
import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.errors.ReasonException;
import com.meldezo.gfclient.fragment.MineFragment;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Shared server from TestServer.get; its store is read to see what the screens saved and which
     * codes it sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Signs in the phone's user, registering it first when new. */
    private static void signIn(String mobile) throws Exception {
        // Registration is tried first; a ReasonException from it is taken to mean the number
        // exists, and login then runs either way.
        try {
            HttpApi.loadResult(ApiUrls.getRegistUrl(mobile, "123456"));
        } catch (ReasonException e) {
            // registered already
        }
        UserInfo.setCurrentUserInfo(HttpApi.loadObject(ApiUrls.getLoginUrl(mobile, "123456"), UserInfo.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Finds the users row by umobile, so after a phone change the new number must be used.
     */
    private String user(String mobile, String field) {
        return server.store().find("users", "umobile", mobile).get(field).getAsString();
    }

    /** Home with the mine tab shown, once the user has loaded. */
    private static HomeActivity mine() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.tab_profile)).setChecked(true);
        TestServer.await(() -> home.findViewById(R.id.setting_txt_balance) != null && text(home, R.id.setting_txt_balance).length() > 0);
        return home;
    }

    /** Taps the screen that the activity started, and builds it. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Unlike a polling wait, this reads the started intent at once, so the tap must start the
        // screen before it returns; with none started, getComponent fails on null and the test
        // errors.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the latest dialog's view that shows the text. */
    private static void tapDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the dialog's whole decor view for views showing the text; with no match, get(0)
        // throws and the test fails.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void mineTabShowsTheUserOpensEachEntryAndSharesTheApp() throws Exception {
        signIn("13700000010");
        HomeActivity home = mine();
        // 137****0010 keeps the first three and last four digits of the phone and masks the middle
        // four.
        assertEquals("137****0010", text(home, R.id.setting_txt_nickname));
        assertEquals("0.0", text(home, R.id.setting_txt_balance));
        int[] rows = { R.id.setting_click_accaccount, R.id.setting_click_cardManage, R.id.setting_click_comment,
                R.id.setting_click_leave_msg, R.id.setting_click_aboutus };
        Class<?>[] screens = { AccountSettingActivity.class, MemberCardManageActivity.class, UserCommentActivity.class,
                LeaveMsgActivity.class, AboutUsActivity.class };
        // Rows and screens pair up by index, so the two arrays must keep the same order and
        // length.
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.setting_click_share).performClick();
        // The share row's text is read back from OnekeyShare.last and must equal the share_content
        // string.
        assertEquals(home.getString(R.string.share_content), OnekeyShare.last.text);
    }

    @Test
    public void mineTabComesBackWhenItsViewIsRebuilt() throws Exception {
        signIn("13700000019");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        FragmentManager fragments = host.getSupportFragmentManager();
        // Add, detach and attach each run through executePendingTransactions, so attach rebuilds
        // the fragment's view and the masked nickname must appear in the new one.
        fragments.beginTransaction().add(android.R.id.content, mine).commit();
        fragments.executePendingTransactions();
        fragments.beginTransaction().detach(mine).commit();
        fragments.executePendingTransactions();
        fragments.beginTransaction().attach(mine).commit();
        fragments.executePendingTransactions();
        TestServer.await(() -> host.findViewById(R.id.setting_txt_nickname) != null && "137****0019".equals(text(host, R.id.setting_txt_nickname)));
    }

    @Test
    public void avatarIsPickedUploadedAndReloadsTheMineTab() throws Exception {
        signIn("13700000011");
        HomeActivity home = mine();
        home.findViewById(R.id.setting_click_accaccount).performClick();
        AccountSettingActivity account = opened(home, AccountSettingActivity.class);
        account.findViewById(R.id.account_logo_layout).performClick();
        // Choosing 相册 starts a pick; the content URI it returns must become the data of the crop
        // request that follows.
        tapDialog("相册");
        Intent pick = shadowOf(account).getNextStartedActivity();
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(account).getNextStartedActivity();
        assertEquals("content://media/1", crop.getDataString());
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565);
        // the avatar's file is named once, on the storage of the test that first used the screen
        new java.io.File(AccountSettingActivity.logoUri.getPath()).getParentFile().mkdirs();
        // The crop result returns a 200 by 200 RGB_565 bitmap under the data extra.
        shadowOf(account).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The upload is done once the server's user row has ulogo, and the local user must then
        // carry the same address.
        TestServer.await(() -> server.store().find("users", "umobile", "13700000011").has("ulogo"));
        String logo = user("13700000011", "ulogo");
        TestServer.await(() -> logo.equals(UserInfo.getFromLocal().getUlogo()));
        InputStream served = new URL(logo).openStream();
        // Reads the first two served bytes as one number, the first shifted left eight bits and
        // or'd with the second; FF D8 is how JPEG data begins.
        assertEquals(0xFFD8, served.read() << 8 | served.read());
    }

    @Test
    public void nicknameIsSavedAndShown() throws Exception {
        signIn("13700000012");
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        account.findViewById(R.id.account_nikname_layout).performClick();
        NiknameSettingActivity nickname = opened(account, NiknameSettingActivity.class);
        type(nickname, R.id.edit_input_text, "阿花");
        // The dismiss button saves the nickname and finishes; its result intent is then passed to
        // the account screen, which must show the new name.
        nickname.findViewById(R.id.btn_dismiss).performClick();
        TestServer.await(nickname::isFinishing);
        assertEquals("阿花", user("13700000012", "unickname"));
        shadowOf(account).receiveResult(nickname.getIntent(), 0, shadowOf(nickname).getResultIntent());
        assertEquals("阿花", text(account, R.id.account_nikname));
    }

    @Test
    public void phoneIsChangedWithTheCodeSentToIt() throws Exception {
        signIn("13700000013");
        PhoneSettingActivity phone = Robolectric.buildActivity(PhoneSettingActivity.class).setup().get();
        type(phone, R.id.ed_setting_phone, "13700000014");
        phone.findViewById(R.id.setting_get_verify_code).performClick();
        // The code button counts down from 60 seconds; idling 61 seconds lets the count run out so
        // the button reads 重新获取 again.
        TestServer.await(() -> text(phone, R.id.setting_get_verify_code).equals("60秒后重新获取"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(phone, R.id.setting_get_verify_code));
        // server.codeFor gives the code sent to the new number, which binding needs.
        type(phone, R.id.ed_setting_verify_code, server.codeFor("13700000014"));
        phone.findViewById(R.id.setting_bind_phone).performClick();
        TestServer.await(phone::isFinishing);
        // Both the signed-in user and the server's row, now found under the new number, must carry
        // it.
        assertEquals("13700000014", UserInfo.getCurrentUserInfo().getUmobile());
        assertEquals("13700000014", user("13700000014", "umobile"));
    }

    @Test
    public void signOutReturnsToLoginWithTheUserCleared() throws Exception {
        signIn("13700000015");
        // The uid is put in preferences first so the sign-out can be seen removing it.
        BaseApplication.getPreferencesEditor().putString("uid", UserInfo.getCurrentUserInfo().getUid()).commit();
        HomeActivity home = mine();
        home.findViewById(R.id.setting_rl_logout).performClick();
        tapDialog("确认退出");
        TestServer.await(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, BaseApplication.getPreferences().getString("uid", null));
    }

    @Test
    public void memberCardsListAndACardsBillsPage() throws Exception {
        signIn("13800000000");
        // Twelve bills for card 2002, with times one millisecond apart, are more than one page of
        // ten.
        for (int i = 0; i < 12; i++) {
            JsonObject bill = new JsonObject();
            bill.addProperty("mcid", "2002");
            bill.addProperty("details", "剪发" + i);
            bill.addProperty("mcbaddtime", String.valueOf(1700000000000L + i));
            server.store().table("bills").add(bill);
        }
        MemberCardManageActivity cards = Robolectric.buildActivity(MemberCardManageActivity.class,
                new Intent().putExtra("mcmobile", "13800000000")).setup().get();
        TestServer.await(() -> cards.getListData().size() == 2);
        // Position 2 of the list view opens the card whose bills screen shows YR0002.
        cards.getListView().performItemClick(null, 2, 0);
        MemberCardBillActivity bills = opened(cards, MemberCardBillActivity.class);
        TestServer.await(() -> bills.getListData().size() == 10);
        assertEquals("YR0002", text(bills, R.id.text_card_code));
        ((View) bills.findViewById(R.id.foot_text).getParent()).performClick();
        TestServer.await(() -> bills.getListData().size() == 12);
        assertEquals("剪发0", bills.getListData().get(11).getDetails());
    }

    @Test
    public void messageIsSent() throws Exception {
        signIn("13700000016");
        LeaveMsgActivity leave = Robolectric.buildActivity(LeaveMsgActivity.class).setup().get();
        // The count shown is the raw length: a space, three characters and a space make 5 of 500.
        type(leave, R.id.message_input, " 很好用 ");
        assertEquals("5/500", text(leave, R.id.hint_text));
        assertFalse(leave.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        leave.findViewById(R.id.submit_button).performClick();
        TestServer.await(leave::isFinishing);
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopNumberFromAnOrderGoesToTheDialerAndSms() throws Exception {
        signIn("13700000018");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The order's shop number is passed with dashes; the dial and SMS intents carry it with
        // only its digits.
        OrderDetailActivity.start(host, "3104", "010-6500-1001");
        OrderDetailActivity detail = opened(host, OrderDetailActivity.class);
        detail.findViewById(R.id.imgbtn_title_share).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(0).performClick();
        CallPhoneActivity call = opened(detail, CallPhoneActivity.class);
        call.findViewById(R.id.tv_call_phone).performClick();
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01065001001", dial.getDataString());
        call.findViewById(R.id.tv_send_message).performClick();
        assertEquals("smsto:01065001001", shadowOf(call).getNextStartedActivity().getDataString());
    }

    @Test
    public void phoneNumberAndMessageLengthRules() throws Exception {
        signIn("13700000017");
        PhoneSettingActivity phone = Robolectric.buildActivity(PhoneSettingActivity.class).setup().get();
        View getCode = phone.findViewById(R.id.setting_get_verify_code);
        // Ten digits leave the get-code button not clickable, yet a click still shows the
        // phone-format toast; eleven digits make it clickable again.
        type(phone, R.id.ed_setting_phone, "1370000001");
        assertFalse(getCode.isClickable());
        getCode.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.ed_setting_phone, "13800000000");
        assertTrue(getCode.isClickable());
        // Binding with no code typed is refused with 验证码错误 before any code has been asked for.
        phone.findViewById(R.id.setting_bind_phone).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        getCode.performClick();
        // The button turns unclickable once the code is sent; binding a number the server reports
        // as registered keeps the screen open.
        TestServer.await(() -> !getCode.isClickable());
        type(phone, R.id.ed_setting_verify_code, server.codeFor("13800000000"));
        phone.findViewById(R.id.setting_bind_phone).performClick();
        TestServer.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());

        LeaveMsgActivity leave = Robolectric.buildActivity(LeaveMsgActivity.class).setup().get();
        // 501 characters are refused, while 500 with a space on each side, 502 raw, are sent, so
        // the limit applies to the trimmed text.
        type(leave, R.id.message_input, "好".repeat(501));
        leave.findViewById(R.id.submit_button).performClick();
        assertEquals("您输入的内容过长,请适当删减", ShadowToast.getTextOfLatestToast());
        type(leave, R.id.message_input, " " + "好".repeat(500) + " ");
        leave.findViewById(R.id.submit_button).performClick();
        TestServer.await(leave::isFinishing);
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本号:1.0", text(about, R.id.tv_version));
    }
}
