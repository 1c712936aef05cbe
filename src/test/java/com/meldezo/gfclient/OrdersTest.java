/*
 * Runs the app's order screens under Robolectric against the shared stub server. The screens are
 * the list of a user's orders with its paging footer and refresh, the empty and failed load pages,
 * an order's detail and the actions each state offers, a paid order's cancel and refund,
 * commenting then sharing, and deleting one of the user's comments. setUp signs in the default
 * user, whose stored orders 31xx and comment 3111 most tests use; the paging tests seed their own
 * user first. Each next screen is built from the intent the previous one recorded, as the system
 * would start it. Server answers arrive later, so every check waits through TestServer.await, and
 * every read or write of the store is taken under the store's lock.
 */
package com.meldezo.gfclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.JsonParser;
import com.meldezo.gfclient.activity.OrderCommentActivity;
import com.meldezo.gfclient.activity.OrderDetailActivity;
import com.meldezo.gfclient.activity.PayOrderActivity;
import com.meldezo.gfclient.activity.SubmitOrderActivity;
import com.meldezo.gfclient.activity.UserCommentActivity;
import com.meldezo.gfclient.domain.UserCommentItem;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.fragment.HomeOrderFragment;
import com.meldezo.gfclient.ui.widget.LoadPage;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * The stub server's data; rows added here are what the app gets back through its requests.
     */
    private final Store store = TestServer.get().store();
    /**
     * Replaced on each call to show(), so started(host) and detail() read the starts recorded by
     * the list that was shown last.
     */
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        signIn("13900000031");
    }

    /** The progress dialog outlives a test: it goes with the test's windows. */
    @After
    public void tearDown() {
        AppUtils.dismissProgressDialog();
    }

    private static void signIn(String mobile) throws Exception {
        // Logs in with a real request to the stub server and keeps the answer as the current user;
        // the session id ussid, which a later test swaps out to make a load fail, comes from this
        // answer.
        UserInfo.setCurrentUserInfo(HttpApi.loadObject(ApiUrls.getLoginUrl(mobile, "123456"), UserInfo.class));
    }

    private void add(String table, String json) {
        synchronized (store) {
            // JsonParser.parseString reads leniently, so the fixtures below can use unquoted keys
            // and single quotes.
            store.table(table).add(JsonParser.parseString(json).getAsJsonObject());
        }
    }

    /** A new user, signed in (password 123456). */
    private void newUser(String uid) throws Exception {
        // The mobile is "139000000" plus the uid; for uid "41" that gives 13900000041, the number
        // signIn then logs in with.
        add("users", "{uid:'" + uid + "',umobile:'139000000" + uid + "',upassword:'e14fcd72fc01736928c70c08a0328de5'}");
        signIn("139000000" + uid);
    }

    private String stored(String table, String field, String value, String get) {
        synchronized (store) {
            // find gives null when no row matches (the delete test asserts that), so a missing row
            // fails here with a NullPointerException.
            return store.find(table, field, value).get(get).getAsString();
        }
    }

    /** The user's orders in HomeOrderFragment, as HomeActivity shows them. */
    private HomeOrderFragment show() {
        // A bare FragmentActivity, run through setup() to resumed, stands in for the home screen
        // as the fragment's host.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeOrderFragment orders = new HomeOrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commit();
        // Runs the commit now, so the fragment has its view and has started its first load before
        // the caller gets it.
        host.getSupportFragmentManager().executePendingTransactions();
        return orders;
    }

    /** The same, first page loaded. */
    private HomeOrderFragment orders() {
        HomeOrderFragment orders = show();
        // Never holds for a user with no orders, which is why the empty-page test calls show()
        // instead.
        TestServer.await(() -> !orders.getItems().isEmpty());
        return orders;
    }

    /** The order's detail, opened by a click on its row, loaded. */
    private OrderDetailActivity detail(String bid) {
        // orders() shows a new list and host, so the detail's start is read from that list alone.
        HomeOrderFragment orders = orders();
        int i = 0;
        // Only the first loaded page is searched; a bid that is not on it runs the index past the
        // end and throws.
        while (!orders.getItems().get(i).getBid().equals(bid)) {
            i++;
        }
        orders.getAdapter().getView(i, null, orders.getListView()).performClick();
        // The row click only records the start on host; the detail is built from that intent so it
        // gets the same extras.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, started(host)).setup().get();
        // This view exists only once the detail has loaded the order.
        TestServer.await(() -> detail.findViewById(R.id.detailorder_state_image) != null);
        return detail;
    }

    private static TextView code(Activity detail) {
        return detail.findViewById(R.id.view_code_container);
    }

    private static Intent started(Activity activity) {
        // peek leaves the intent in place and get removes it, so each call uses up one start and a
        // second call waits for another.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Dialog dialog(String title) {
        // The latest dialog can still be one from an earlier step, so this waits until the latest
        // one is showing and its txt_title has the expected text; a dialog without that view never
        // matches.
        TestServer.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(R.id.txt_title);
            return text != null && dialog.isShowing() && title.equals(text.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void myOrdersPageRefreshAndOpenOne() throws Exception {
        // The JSON is left open inside the bid, so each use closes it with its own suffix: 410 to
        // 4110 here and 41new later, all with status 0.
        String order = "{uid:'41',tid:'101',tname:'清风足道',iname:'足疗',iprice:'98',btime:'1700000000000',bstatus:'0',bid:'41";
        // Eleven orders against a page size of ten, so the second page holds one.
        for (int i = 0; i < 11; i++) {
            add("orders", order + i + "'}");
        }
        newUser("41");
        HomeOrderFragment orders = orders();
        assertEquals(10, orders.getItems().size());
        TextView status = orders.getAdapter().getView(0, null, orders.getListView()).findViewById(R.id.order_status_tv);
        assertEquals("待支付", status.getText().toString());
        ListAdapter withFooter = orders.getListView().getAdapter();
        // The list's own adapter wraps the fragment's adapter with the footer as its last
        // position, so count minus one is the footer.
        android.view.View footer = withFooter.getView(withFooter.getCount() - 1, null, orders.getListView());
        TextView footerText = footer.findViewById(R.id.foot_text);
        footer.performClick();
        // Eleven items means the second page was added, and the footer returns to its load-more
        // text after a page that had rows.
        TestServer.await(() -> orders.getItems().size() == 11 && "点击加载更多".equals(footerText.getText().toString()));
        footer.performClick();
        // One more click finds nothing left, and the footer switches to its no-more text.
        TestServer.await(() -> "没有更多了".equals(footerText.getText().toString()));

        // A refresh shows the newest page and pages on from there again.
        add("orders", order + "new'}");
        orders.getListView().refresh();
        // Refresh replaces the items with the newest first page, so 41new is first, there are ten
        // rows again and paging restarts.
        TestServer.await(() -> orders.getItems().get(0).getBid().equals("41new") && "点击加载更多".equals(footerText.getText().toString()));
        assertEquals(10, orders.getItems().size());
        footer.performClick();
        // Ten plus the two remaining rows of the twelve orders.
        TestServer.await(() -> orders.getItems().size() == 12);
        orders.getAdapter().getView(0, null, orders.getListView()).performClick();
        // The detail's intent carries the bid under the empty key.
        assertEquals("41new", started(host).getStringExtra(""));
    }

    @Test
    public void noOrdersShowTheEmptyPageAndAFailedLoadRetries() throws Exception {
        newUser("42");
        show();
        LoadPage page = host.findViewById(R.id.load_page);
        // getCurrentPage gives 1 while the empty page shows its message; the checks below expect 2
        // after a failed load and -1 once the rows show.
        TestServer.await(() -> page.getCurrentPage() == 1 && "暂无订单".equals(((TextView) host.findViewById(R.id.tv_message)).getText().toString()));

        signIn("13900000031");
        String session = UserInfo.getCurrentUserInfo().getUssid();
        // A session id the server will not accept makes the next list's load fail; the real one is
        // kept to restore.
        UserInfo.getCurrentUserInfo().setUssid("gone");
        HomeOrderFragment orders = show();
        LoadPage failed = host.findViewById(R.id.load_page);
        TestServer.await(() -> failed.getCurrentPage() == 2);
        // The session is restored before the retry button is clicked, so the retry loads the rows.
        UserInfo.getCurrentUserInfo().setUssid(session);
        host.findViewById(R.id.bt_next).performClick();
        TestServer.await(() -> !orders.getItems().isEmpty() && failed.getCurrentPage() == -1);
    }

    @Test
    public void paidOrderIsCancelledAfterTheCheckAndRefunded() throws Exception {
        OrderDetailActivity detail = detail("3102");
        assertEquals("3 1 0 2 3 1 0 2", code(detail).getText().toString());
        // The second tab builds its views only when clicked, so the tenant name is waited for.
        detail.findViewById(R.id.text_order_log_tab2).performClick();
        TestServer.await(() -> detail.findViewById(R.id.detailorder_tenant_name) != null);
        assertEquals("清风足道", ((TextView) detail.findViewById(R.id.detailorder_tenant_name)).getText().toString());
        // On this paid order the secondary button cancels, and the confirmation's positive button
        // goes ahead.
        detail.findViewById(R.id.text_secondary_button).performClick();
        dialog("取消后支付金额将退回您的余额，确定取消吗？").findViewById(R.id.btn_pos).performClick();
        TestServer.await(detail::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Status 7 and the changed balance show that the server both cancelled the order and
        // refunded it.
        assertEquals("7", stored("orders", "bid", "3102", "bstatus"));
        assertEquals("198", stored("users", "uid", "31", "ubalance"));
    }

    @Test
    public void doneOrderIsCommentedThenSharedFromItsReloadedDetail() throws Exception {
        OrderDetailActivity detail = detail("3104");
        detail.findViewById(R.id.text_secondary_button).performClick();
        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, started(detail)).setup().get();
        ((android.view.ViewGroup) comment.findViewById(R.id.viewgroup_root_layout)).getChildAt(3).performClick();
        ((EditText) comment.findViewById(R.id.edit_comment_input)).setText("剪得不错");
        comment.findViewById(R.id.btn_submit).performClick();
        TestServer.await(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", stored("comments", "ccomment", "剪得不错", "cstarlevel"));
        // Commenting moves the order to status 5.
        assertEquals("5", stored("orders", "bid", "3104", "bstatus"));

        // The detail loads the order again on the event, and a commented order is shared.
        OnekeyShare.last = null;
        // The click is repeated inside the wait because the button shares only after the detail
        // has reloaded the order as commented.
        TestServer.await(() -> {
            detail.findViewById(R.id.text_secondary_button).performClick();
            return OnekeyShare.last != null;
        });
        // The share's url is the order's bid.
        assertEquals("3104", OnekeyShare.last.url);
        assertEquals(detail.getString(R.string.share_order_detail_title), OnekeyShare.last.title);
    }

    @Test
    public void myCommentIsListedAndDeleted() throws Exception {
        UserCommentActivity comments = Robolectric.buildActivity(UserCommentActivity.class).setup().get();
        TestServer.await(() -> comments.getListData().size() > 0);
        int i = 0;
        // Looks for comment 3111 among the rows loaded so far; if it is not there, the index runs
        // out and throws.
        while (!"3111".equals(((UserCommentItem) comments.getListData().get(i)).getCid())) {
            i++;
        }
        // The object is kept so the wait checks that this item went away, not whatever ends up at
        // the same index.
        Object item = comments.getListData().get(i);
        android.view.View row = comments.getListAdapter().getView(i, null, comments.getListView());
        assertEquals("手法很好", ((TextView) row.findViewById(R.id.tv_comment_reply_big)).getText().toString());
        row.findViewById(R.id.tv_user_comment_delete).performClick();
        dialog("是否删除评论").findViewById(R.id.btn_pos).performClick();
        TestServer.await(() -> !comments.getListData().contains(item));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            // The server removed the row, so find gives null.
            assertNull(store.find("comments", "cid", "3111"));
        }
    }

    @Test
    public void eachOrderStateOffersItsActionsAndTheCancelCheckDecides() throws Exception {
        // Unpaid: no code yet; pay, or cancel after a confirmation.
        OrderDetailActivity unpaid = detail("3101");
        // An unpaid order has no code yet, so the code view is empty.
        assertEquals("", code(unpaid).getText().toString());
        unpaid.findViewById(R.id.text_order_log_tab2).performClick();
        TestServer.await(() -> unpaid.findViewById(R.id.detailorder_begintime) != null);
        unpaid.findViewById(R.id.text_primary_button).performClick();
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, started(unpaid)).setup().get();
        // The pay screen shows the same begin time as the detail's info tab.
        assertEquals(((TextView) unpaid.findViewById(R.id.detailorder_begintime)).getText().toString(),
                ((TextView) pay.findViewById(R.id.order_info_comedate)).getText().toString());
        unpaid.findViewById(R.id.text_secondary_button).performClick();
        // The confirmation is only waited for and never accepted, so the order stays unpaid.
        dialog("确定取消该订单吗？");

        // Accepted but due within the hour: the check only tells why not.
        OrderDetailActivity soon = detail("3103");
        soon.findViewById(R.id.text_secondary_button).performClick();
        // For this order the check shows only this explanation, and nothing is cancelled.
        dialog("距服务开始已不足1小时，不能取消，请联系商家");

        // Cancelled: the code struck through, reorder only.
        OrderDetailActivity cancelled = detail("3105");
        assertTrue((code(cancelled).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Cleared so that a dialog left from earlier in this test cannot break the check that none
        // opens.
        ShadowDialog.reset();
        cancelled.findViewById(R.id.text_secondary_button).performClick();
        // On a cancelled order the secondary button starts nothing and opens no dialog.
        assertNull(shadowOf(cancelled).peekNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        cancelled.findViewById(R.id.text_primary_button).performClick();
        // The primary button reorders by opening the booking screen.
        assertEquals(SubmitOrderActivity.class.getName(), started(cancelled).getComponent().getClassName());
    }
}
