/*
 * Drives a shop's page and the booking flow against the stub server, signed in as the user with
 * 13900000015. It covers the shop page's tabs and its call option, an item's detail leading to a
 * booking, and booking an employee's item in a free slot and then paying. It also covers two
 * bookings racing for overlapping time, the employee cover flow loading more cards, and a comments
 * page retried after a failed load. next() links the screens by building each activity from the
 * intent the previous one recorded, after checking its class. shown() flattens all visible text,
 * so the waits can look for server text anywhere on a screen.
 */
package com.meldezo.gfclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldezo.gfclient.activity.OrderSetTimeActivity;
import com.meldezo.gfclient.activity.PayOrderActivity;
import com.meldezo.gfclient.activity.SubmitOrderActivity;
import com.meldezo.gfclient.activity.TenantActivity;
import com.meldezo.gfclient.activity.TenantItemInfoActivity;
import com.meldezo.gfclient.domain.PayMoneyInfo;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.fragment.TenantCommentFragment;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        UserInfo.setCurrentUserInfo(HttpApi.loadObject(ApiUrls.getLoginUrl("13900000015", "123456"), UserInfo.class));
    }

    /** Shop 101's page, opened as the home list opens it. */
    private static TenantActivity openShop() {
        return openShop("101");
    }

    private static TenantActivity openShop(String tid) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The Tenant is built from the store's row as JSON, the form the home list passes.
        TenantActivity.launchTenant(home, Tenant.getFromJson(TestServer.get().store().find("tenants", "tid", tid).toString()));
        return next(home, TenantActivity.class);
    }

    private static void add(String table, String json) {
        synchronized (TestServer.get().store()) {
            TestServer.get().store().table(table).add(JsonParser.parseString(json).getAsJsonObject());
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks which screen was started before building it, so a wrong start fails here and not
        // later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text that the view shows, with its children's. */
    private static String shown(View view) {
        // Hidden views give nothing, with their children, so text on a hidden tab cannot satisfy a
        // wait.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Non-text views start empty, and each child adds a '|' and its own text; a layout holding
        // a TextView "a" and a hidden view gives "|a|".
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append('|').append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static void await(Activity activity, String text) {
        TestServer.await(() -> shown(activity.getWindow().getDecorView()).contains(text));
    }

    /** Clicks the tab, waits for its page to show the text and gives the page. */
    private static View tab(TenantActivity shop, int tab, String text) {
        shop.findViewById(tab).performClick();
        await(shop, text);
        // The fragment now in the tab container is the clicked tab's page.
        return shop.getSupportFragmentManager().findFragmentById(R.id.tab_content_container).getView();
    }

    /** Opens the booking row's drop-down list and picks the option shown with the text. */
    private static void pick(SubmitOrderActivity submit, int row, String text) {
        submit.findViewById(row).performClick();
        // The drop-down opens as the app's latest popup window, whose content is a ListView.
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestServer.await(() -> options.getAdapter().getCount() > 0);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Compares each option's whole shown text, and clicks every option that matches.
            if (text.equals(shown(options.getAdapter().getView(i, null, options)))) {
                options.performItemClick(null, i, 0);
            }
        }
    }

    /** The time screen that the booking opens, showing tomorrow. */
    private static OrderSetTimeActivity timeScreen(SubmitOrderActivity submit) {
        submit.findViewById(R.id.row_choose_time).performClick();
        OrderSetTimeActivity time = next(submit, OrderSetTimeActivity.class);
        TestServer.await(() -> ((ViewGroup) time.findViewById(R.id.set_time_time_table)).getChildCount() > 0);
        // The second weekday button shows tomorrow's slots.
        time.findViewById(R.id.set_time_week_two).performClick();
        return time;
    }

    /** Tomorrow's slot shown with the time of the given moment. */
    private static View slot(OrderSetTimeActivity time, long at) {
        ArrayList<View> slot = new ArrayList<View>();
        // Slots are found by their HH:mm text, formatted in the default time zone; get(0) throws
        // if no slot shows that time.
        time.getWindow().getDecorView().findViewsWithText(slot, new SimpleDateFormat("HH:mm").format(new Date(at)), View.FIND_VIEWS_WITH_TEXT);
        return slot.get(0);
    }

    /** Picks tomorrow's slot at the given moment, or with none the first free slot, and gives its time. */
    private static long pickTime(SubmitOrderActivity submit, Long at) {
        OrderSetTimeActivity time = timeScreen(submit);
        (at == null ? time.findViewById(R.id.set_time_time_table).findViewWithTag(true) : slot(time, at)).performClick();
        Intent result = shadowOf(time).getResultIntent();
        // The time screen's result is handed to the booking by hand, with an intent naming
        // OrderSetTimeActivity, as the system would return it; -1 means the result had no btime.
        shadowOf(submit).receiveResult(new Intent(submit, OrderSetTimeActivity.class), shadowOf(time).getResultCode(), result);
        return result.getLongExtra("btime", -1);
    }

    /** The booking that the employee page's confirm opens. */
    private static SubmitOrderActivity bookEmployee(TenantActivity shop) {
        shop.findViewById(R.id.employee_confirm).performClick();
        return next(shop, SubmitOrderActivity.class);
    }

    @Test
    public void shopPageTabsLoadAndCallTheShop() {
        TenantActivity shop = openShop();
        assertEquals("清风足道", ((TextView) shop.findViewById(R.id.tenant_name_text)).getText().toString());
        tab(shop, R.id.tab_employees, "王师傅");
        tab(shop, R.id.tab_items, "足疗60分钟");
        tab(shop, R.id.tab_comments, "环境干净，师傅很专业");
        tab(shop, R.id.tab_tenant_info, "北京市朝阳区建国路1号").findViewById(R.id.phone).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(0).performClick();
        assertEquals("tel:01065001001", shadowOf(shop).getNextStartedActivity().getDataString());
    }

    @Test
    public void itemDetailThenBuy() {
        TenantActivity shop = openShop();
        ListView list = tab(shop, R.id.tab_items, "全身按摩").findViewById(R.id.list_view);
        // Position 2 of the item list is clicked, and the detail then shows ¥168.
        list.performItemClick(null, 2, 0);
        TenantItemInfoActivity item = next(shop, TenantItemInfoActivity.class);
        await(item, "饭后一小时内不宜");
        assertEquals("¥168", ((TextView) item.findViewById(R.id.tv_tsitem_description)).getText().toString());
        item.findViewById(R.id.btn_title_rightbtn).performClick();
        SubmitOrderActivity submit = next(item, SubmitOrderActivity.class);
        assertEquals("全身按摩", ((TextView) submit.findViewById(R.id.item_item)).getText().toString());
    }

    @Test
    public void bookEmployeeItemAndFreeSlotThenPay() {
        TenantActivity shop = openShop();
        tab(shop, R.id.tab_employees, "王师傅");
        SubmitOrderActivity submit = bookEmployee(shop);
        // The employee row's drop-down lists that employee's items.
        pick(submit, R.id.row_choose_employee, "足疗60分钟");
        long btime = pickTime(submit, null);
        submit.findViewById(R.id.submit_order).performClick();
        PayOrderActivity pay = next(submit, PayOrderActivity.class);
        assertEquals("98", ((PayMoneyInfo) pay.getIntent().getSerializableExtra("payMoneyInfo")).getTotal());
        // The new order is found by the btime that pickTime returned.
        JsonObject order = TestServer.get().store().find("orders", "btime", String.valueOf(btime));
        // Checks the item, the employee, the signed-in user 15 and status 0.
        assertEquals("1101|1111|15|0", order.get("iid").getAsString() + "|" + order.get("eid").getAsString() + "|"
                + order.get("uid").getAsString() + "|" + order.get("bstatus").getAsString());
    }

    @Test
    public void anOrderNeedsEveryPartAndItsWholeTimeIsBooked() {
        TenantActivity shop = openShop();
        tab(shop, R.id.tab_employees, "王师傅");
        SubmitOrderActivity first = bookEmployee(shop);
        // Two bookings are opened from the same page, each its own screen.
        SubmitOrderActivity second = bookEmployee(shop);
        // With nothing chosen, the submit is refused with a toast.
        first.findViewById(R.id.submit_order).performClick();
        assertEquals("请先填完订单", ShadowToast.getTextOfLatestToast());

        // The second picks a slot that the first's 90 minutes will cover: the first to submit gets
        // its time, the server refuses the other.
        pick(first, R.id.row_choose_employee, "全身按摩");
        pick(second, R.id.row_choose_employee, "足疗60分钟");
        // One hour after the first's slot lies inside its 90 minutes: a first slot at 10:00 covers
        // up to 11:30, so 11:00 is covered.
        long covered = pickTime(first, null) + 60 * 60000L;
        // The second can still pick that time, since nothing has been submitted yet.
        assertEquals(covered, pickTime(second, covered));
        first.findViewById(R.id.submit_order).performClick();
        next(first, PayOrderActivity.class);
        second.findViewById(R.id.submit_order).performClick();
        TestServer.await(() -> "提交订单失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the second booking stays open.
        assertFalse(second.isFinishing());

        // The covered slot now shows booked, and choosing it is refused.
        OrderSetTimeActivity time = timeScreen(second);
        slot(time, covered).performClick();
        assertEquals("这个时间段不可选", ShadowToast.getTextOfLatestToast());
        assertFalse(time.isFinishing());
    }

    @Test
    public void moreEmployeesJoinTheCoverFlowOnTheUiThread() throws Exception {
        for (int i = 2; i <= 6; i++) {
            // Five more employees, 1312 to 1316, for shop 103; the flow then shows six.
            add("employees", "{tid:'103',eid:'131" + i + "',ename:'陈师傅'}");
        }
        TenantActivity shop = openShop("103");
        await(shop, "陈师傅");
        AdapterView<?> flow = shop.findViewById(R.id.employee_coverflow);
        assertEquals(6, flow.getAdapter().getCount());
        // Choosing the page's last loads the next page in the background; the cards change when
        // the UI thread takes it.
        flow.getOnItemSelectedListener().onItemSelected(flow, null, 4, 4);
        // The sleep gives the background load time; the count still being 6 shows that the adapter
        // did not change from that thread.
        Thread.sleep(3000);
        assertEquals(6, flow.getAdapter().getCount());
        TestServer.await(() -> flow.getCount() == 7);
    }

    @Test
    public void aFailedCommentsPageIsAskedForAgain() {
        // Ten comments fill a page for shop 103; the shop's stored comment makes the eleventh.
        for (int i = 0; i < 10; i++) {
            add("comments", "{cid:'390" + i + "',tid:'103',uid:'39',uname:'客',ccomment:'评论" + i + "',cstarlevel:'5',caddtime:'1700000000000'}");
        }
        TenantActivity shop = openShop("103");
        View page = tab(shop, R.id.tab_comments, "评论9");
        TenantCommentFragment comments = (TenantCommentFragment) shop.getSupportFragmentManager().findFragmentById(R.id.tab_content_container);
        TextView footer = page.findViewById(R.id.foot_text);
        // The server address is read from this property; loopback port 1 makes the next request
        // fail, and finally restores it so later requests reach the stub.
        String server = System.getProperty("gfclient.server");
        System.setProperty("gfclient.server", "http://127.0.0.1:1/");
        try {
            ((View) footer.getParent()).performClick();
            // After the failure the footer returns to its load-more text, so the page can be asked
            // for again.
            TestServer.await(() -> "点击加载更多".equals(footer.getText().toString()));
        } finally {
            System.setProperty("gfclient.server", server);
        }
        ((View) footer.getParent()).performClick();
        // Waits until the footer leaves its loading text, meaning the retried load has finished.
        TestServer.await(() -> !"正在加载...".equals(footer.getText().toString()));
        // The ten seeded comments plus the shop's stored one make 11, and the stored one comes
        // last.
        assertEquals(11, comments.getItems().size());
        assertEquals("手法很好", comments.getItems().get(10).getCcomment());
    }
}
