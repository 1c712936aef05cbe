/*
 * Tests the pay screen against the stub server as the user signed in with 13900000017, whose
 * balance starts at 300. Each case starts PayOrderActivity from a bare home activity with only a
 * bid, builds it from the intent home recorded, and waits until the third-party amount shows. It
 * then confirms and checks the detail start, the toast, and the stored order and balance. payOrder
 * covers a payment the balance covers and then two third-party attempts that come back unpaid. The
 * other test covers startWithMoney's argument checks and a balance that turns out to be short.
 */
package com.meldezo.gfclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.meldezo.gfclient.activity.OrderDetailActivity;
import com.meldezo.gfclient.activity.PayOrderActivity;
import com.meldezo.gfclient.domain.PayMoneyInfo;
import com.meldezo.gfclient.domain.PayOrderInfo;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.util.ApiUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // Comes before the login so the server is set up when HttpApi sends the request.
        TestServer.get();
        UserInfo.setCurrentUserInfo(HttpApi.loadObject(ApiUrls.getLoginUrl("13900000017", "123456"), UserInfo.class));
        // A plain Activity, used only to start the pay screen and record that start.
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static PayOrderInfo order(String bid) {
        PayOrderInfo order = new PayOrderInfo();
        // Only the bid is set; payScreen waits until the screen shows the amounts.
        order.setBid(bid);
        return order;
    }

    /** The pay screen that home opened, once its money shows. */
    private ActivityController<PayOrderActivity> payScreen(String thirdMoney) {
        // Takes home's latest recorded start; the controller is returned so the WeChat case can
        // pause and resume it.
        ActivityController<PayOrderActivity> pay = Robolectric.buildActivity(PayOrderActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        TextView third = pay.get().findViewById(R.id.order_third_money);
        TestServer.await(() -> thirdMoney.equals(third.getText().toString()));
        return pay;
    }

    private static void opensDetail(Activity pay) {
        // Each case here ends with the detail started, whether or not the payment went through.
        TestServer.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    private static String stored(String bid, String field) {
        return TestServer.get().store().find("orders", "bid", bid).get(field).getAsString();
    }

    @Test
    public void payOrder() {
        // The balance (300) covers 98: it pays on the server, then the order's detail opens.
        PayOrderActivity.startWithOrder(home, order("1701"), "");
        PayOrderActivity pay = payScreen("0").get();
        assertEquals("98", ((TextView) pay.findViewById(R.id.order_pay_total)).getText().toString());
        pay.findViewById(R.id.pay_order_confirm).performClick();
        opensDetail(pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", stored("1701", "bstatus"));
        // 300 minus 98 leaves 202.
        assertEquals("202", TestServer.get().store().find("users", "uid", "17").get("ubalance").getAsString());

        // 298 leaves 96 to Alipay, then to WeChat: both answer unpaid and the order stays unpaid.
        PayOrderActivity.startWithOrder(home, order("1702"), "");
        // The first attempt confirms with the payment method the screen starts with.
        pay = payScreen("96").get();
        pay.findViewById(R.id.pay_order_confirm).performClick();
        opensDetail(pay);
        PayOrderActivity.startWithOrder(home, order("1702"), "");
        ActivityController<PayOrderActivity> wechat = payScreen("96");
        wechat.get().findViewById(R.id.use_wechat_zone).performClick();
        wechat.get().findViewById(R.id.pay_order_confirm).performClick();
        // Pausing and resuming stands in for leaving for WeChat and returning; the main looper is
        // then run for 100 ms so the work posted after the resume happens.
        wechat.pause().resume(); // back from WeChat
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        opensDetail(wechat.get());
        // The text the server answers with is shown as the toast.
        assertEquals("unpaid", ShadowToast.getTextOfLatestToast());
        assertEquals("0", stored("1702", "bstatus"));
    }

    @Test
    public void startWithMoneyChecksAndNothingLeftToPayGoesToTheBalance() {
        PayMoneyInfo money = new PayMoneyInfo();
        // The first call is refused for a third-party amount that is not a number.
        money.setThirdmoney("x");
        PayOrderActivity.startWithMoney(home, order("1703"), money, "");
        // An empty bid with empty money info is refused as well, and so is null money info on the
        // next line.
        PayOrderActivity.startWithMoney(home, order(""), new PayMoneyInfo(), "");
        PayOrderActivity.startWithMoney(home, order("1703"), null, "");
        // None of the three calls started anything, and each showed one toast, three in all.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("参数不合法", ShadowToast.getTextOfLatestToast());

        // Money info that leaves nothing to pay skips Alipay (chosen at first) for the balance,
        // which the server finds short of 398: the order stays unpaid and its detail opens.
        money.setThirdmoney("0");
        PayOrderActivity.startWithMoney(home, order("1703"), money, "");
        PayOrderActivity pay = payScreen("0").get();
        pay.findViewById(R.id.pay_order_confirm).performClick();
        opensDetail(pay);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("0", stored("1703", "bstatus"));
    }
}
