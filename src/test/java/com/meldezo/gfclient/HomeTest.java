/*
 * Robolectric tests that run the home list, search, recommended-shop picking and the session
 * timeout against TestServer, using addresses built by ApiUrls; they also check the city test and
 * the search history rules. setUp places every test in Beijing and makes the home list load from
 * the network. signIn logs a user in before an activity is built, and TestServer.await waits for
 * the given condition.
 */
package com.meldezo.gfclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meldezo.gfclient.activity.HomeActivity;
import com.meldezo.gfclient.activity.LoginActivity;
import com.meldezo.gfclient.activity.SearchTenantActivity;
import com.meldezo.gfclient.activity.SetRecTenantActivity;
import com.meldezo.gfclient.activity.TenantActivity;
import com.meldezo.gfclient.application.BaseApplication;
import com.meldezo.gfclient.domain.RecommendTenant;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.fragment.HomeTenantFragment;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.ui.widget.DragListView;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.LocationInfo;
import com.meldezo.gfclient.util.SearchHistory;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        TestServer.get();
        HomeTenantFragment.loadFromNetwork = true;
        LocationInfo.city = "北京市";
        LocationInfo.latitude = 39.9086;
        LocationInfo.longitude = 116.4603;
    }

    @After
    public void tearDown() {
        // Only the first test sets amap.location, and clearing it here keeps that location from
        // leaking into later tests.
        System.clearProperty("amap.location");
    }

    /** Signs in the phone, registering it first unless it is the seed user. */
    private static void signIn(String phone) throws Exception {
        // 13800000000 is the seed user; any other phone is registered first with the same
        // password, so a test can use a new number.
        if (!phone.equals("13800000000")) {
            HttpApi.loadResult(ApiUrls.getRegistUrl(phone, "123456"));
        }
        UserInfo.setCurrentUserInfo(HttpApi.loadObject(ApiUrls.getLoginUrl(phone, "123456"), UserInfo.class));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListShowsRecommendedAndNearbyShopsRefreshesPagesAndOpensAShop() throws Exception {
        // A location given through this property replaces the Beijing one from setUp for this
        // test.
        System.setProperty("amap.location", "23.1291,113.2644,广州市,中山路,公园");
        signIn("13800000000");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DragListView list = home.findViewById(R.id.fragment_tenant_listview);
        // Waits until the first load has set an adapter; the rows live in the adapter wrapped
        // inside the header wrapper.
        TestServer.await(() -> list.getAdapter() != null);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // banner, the user's recommended shop, title, then the city's first page of 5, nearest first
        assertEquals(8, rows.getCount());
        assertEquals("清风足道", text(rows.getView(1, null, list), R.id.tdetail_tname));
        // Row 3 is the first of the city's nearby shops, after the banner, the recommended shop
        // and the title.
        assertEquals("越秀推拿", text(rows.getView(3, null, list), R.id.last_visit_hint));
        list.refresh();
        // rows was taken before the refresh, so this wait only succeeds if the refresh updates
        // that same adapter rather than installing a new one.
        TestServer.await(() -> rows.getCount() == 9);
        // The outer adapter's last position lies past the wrapped rows; clicking it loads the next
        // page, bringing the count to 10.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        TestServer.await(() -> rows.getCount() == 10);
        // Clicking list position 4 must start an activity whose tenant extra is the shop with tid
        // 201.
        list.performItemClick(null, 4, 4);
        Tenant opened = (Tenant) shadowOf(home).getNextStartedActivity().getSerializableExtra("tenant");
        assertEquals("201", opened.getTid());
    }

    @Test
    public void homeWithoutNetworkShowsRetryThatLoadsOnceTheNetworkIsBack() throws Exception {
        signIn("13800000000");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, NetworkUtils.isNetworkAvailable returns false; the test then
        // expects the load page's retry button to appear.
        shadowOf(manager).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Button retry = home.findViewById(R.id.fragment_order_loadpage).findViewById(R.id.bt_next);
        TestServer.await(retry::isShown);
        assertEquals("网络不给力,点击重试", retry.getText().toString());
        // The network comes back before the click, so the retry must load the list and hide the
        // button.
        shadowOf(manager).setActiveNetworkInfo(network);
        retry.performClick();
        ListView list = home.findViewById(R.id.fragment_tenant_listview);
        TestServer.await(() -> list.getAdapter() != null && !retry.isShown());
    }

    @Test
    public void endedSessionLogsOutToLogin() throws Exception {
        signIn("13800000000");
        // A session id the server does not know. The stored uid is set so that the logout can be
        // seen to remove it.
        UserInfo.getCurrentUserInfo().setUssid("ended");
        BaseApplication.getPreferencesEditor().putString("uid", "1").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.await(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Logging out must clear the saved uid and show the timeout toast.
        assertNull(BaseApplication.getPreferences().getString("uid", null));
        assertEquals("登录已超时，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchListsMatchingShopsKeepsAndClearsHistory() throws Exception {
        signIn("13800000000");
        SearchTenantActivity search = Robolectric.buildActivity(SearchTenantActivity.class).setup().get();
        TextView input = search.findViewById(R.id.et_search);
        // A keyword with no match must show the no-result text and repeat the keyword in
        // hint_text.
        input.setText("无此店");
        search.findViewById(R.id.cmd_search).performClick();
        TestServer.await(() -> search.findViewById(R.id.noResultText).isShown());
        assertEquals("无此店", text(search.getWindow().getDecorView(), R.id.hint_text));
        input.setText("足疗");
        search.findViewById(R.id.cmd_search).performClick();
        ListView results = search.findViewById(R.id.recentList);
        TestServer.await(() -> results.getAdapter() != null && results.isShown());
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("清风足道", text(results.getAdapter().getView(0, null, results), R.id.tv_tenant_name));
        ListView history = search.findViewById(R.id.tenant_list);
        // History lists the newest search first.
        assertEquals("足疗", text(history.getAdapter().getView(0, null, history), R.id.tv_search));
        assertEquals("无此店", text(history.getAdapter().getView(1, null, history), R.id.tv_search));
        // The outer adapter's last position, past the entries, clears the history when clicked.
        history.getAdapter().getView(history.getAdapter().getCount() - 1, null, history).performClick();
        assertEquals(0, ((HeaderViewListAdapter) history.getAdapter()).getWrappedAdapter().getCount());
        // The input still holds 足疗, so searching again stores it as the only entry. Waiting for
        // the latest dialog to close lets that search finish first.
        search.findViewById(R.id.cmd_search).performClick();
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ((HeaderViewListAdapter) history.getAdapter()).getWrappedAdapter().getCount());
        search.findViewById(R.id.action_button).performClick();
        assertEquals(0, ((HeaderViewListAdapter) history.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void setRecommendedShopListsNearbyShopsAndSubmitsThePick() throws Exception {
        // A phone other than the seed user, registered in signIn, so the pick is made on a new
        // account.
        signIn("13900000013");
        SetRecTenantActivity activity = Robolectric.buildActivity(SetRecTenantActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals("清风足道", ((RecommendTenant) list.getAdapter().getItem(0)).getTname());
        // Picking position 1 opens a dialog whose positive button submits the shop; the activity
        // then finishes with result code 8899.
        list.performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals(8899, shadowOf(activity).getResultCode());
        assertEquals("102", UserInfo.getCurrentUserInfo().getTid());
        // The pick must reach both the local current user and the server's users store, where the
        // user is looked up by phone.
        assertEquals("102", TestServer.get().store().find("users", "umobile", "13900000013").get("tid").getAsString());
    }

    @Test
    public void citiesWithShopsAndSearchHistoryRules() {
        assertTrue(HomeActivity.isCityHasTenant("广州市"));
        assertFalse(HomeActivity.isCityHasTenant("深圳市"));
        assertFalse(HomeActivity.isCityHasTenant(null));
        // newest first, a repeat moves to the front, empty words are not kept, the oldest drops past the size
        SearchHistory history = SearchHistory.getInstance("HomeTest", 2);
        // With size 2: a gives [a], b gives [b, a], the empty word is skipped, the second a moves
        // to the front as [a, b], and c pushes b out, leaving [c, a].
        for (String word : new String[] { "a", "b", "", "a", "c" }) {
            history.add(word);
        }
        assertEquals(Arrays.asList("c", "a"), history.getItems());
        history.save();
        // save writes the entries under item_ keys in the preferences named after the history,
        // with item_1 holding the second entry.
        assertEquals("a", RuntimeEnvironment.getApplication().getSharedPreferences("HomeTest", 0).getString("item_1", null));
        history.clear();
        assertTrue(history.getItems().isEmpty());
    }
}
