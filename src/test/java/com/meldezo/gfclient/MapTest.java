/*
 * Drives the city, place-search, map, shop and route screens under Robolectric against the shared
 * TestServer, and checks the pinyin sort behind the city list. setUp signs in a fixed user and
 * clears the detailed city before every test. Helpers wait for a started screen and build it from
 * its intent, read the city list's names, and hand a finished city screen's result back to home
 * with code 73. Results travel between screens by hand through activity shadows, since Robolectric
 * only records the intents a screen starts.
 */
package com.meldezo.gfclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.meldezo.gfclient.activity.HomeActivity;
import com.meldezo.gfclient.activity.MapActivity;
import com.meldezo.gfclient.activity.RouteActivity;
import com.meldezo.gfclient.activity.SearchPlaceActivity;
import com.meldezo.gfclient.activity.SwitchCityActivity;
import com.meldezo.gfclient.activity.TenantActivity;
import com.meldezo.gfclient.domain.CityInfo;
import com.meldezo.gfclient.domain.Tenant;
import com.meldezo.gfclient.domain.UserInfo;
import com.meldezo.gfclient.json.HttpApi;
import com.meldezo.gfclient.ui.widget.sortlistview.CityInfoComparator;
import com.meldezo.gfclient.ui.widget.sortlistview.CitySortAdapter;
import com.meldezo.gfclient.ui.widget.sortlistview.PinyinParser;
import com.meldezo.gfclient.util.ApiUrls;
import com.meldezo.gfclient.util.LocationInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * LocationInfo.detailedCity is static, so clearing it keeps a place set by one test from
     * reaching the next; the user is signed in by loading the login response straight into the
     * current UserInfo, with no screen involved.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.get();
        UserInfo.setCurrentUserInfo(HttpApi.loadObject(ApiUrls.getLoginUrl("13900000010", "123456"), UserInfo.class));
        LocationInfo.detailedCity = null;
    }

    /**
     * Advances the main looper's clock by the given time, running posts that fall due within it;
     * screens that post delayed work need this before their effect shows.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * peekNextStartedActivity only looks, so the wait leaves the intent in place for
     * getNextStartedActivity to take; building from that same intent passes its extras on, and
     * setup runs create through resume.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> cities(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((CityInfo) list.getAdapter().getItem(i)).getTcity());
        }
        return names;
    }

    /** Home, once located, and the city screen that its city button opens. */
    private static SwitchCityActivity openCities(HomeActivity home) {
        // Home must show the located place before the city button is used; the list is then
        // awaited because its adapter is set after the screen opens.
        TestServer.await(() -> "国贸".equals(((TextView) home.findViewById(R.id.location_text)).getText().toString()));
        home.findViewById(R.id.city_layout).performClick();
        SwitchCityActivity city = next(home, SwitchCityActivity.class);
        ListView list = city.findViewById(R.id.city_item_list);
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("北京", "广州", "上海"), cities(list));
        return city;
    }

    /** Hands the city screen's result back to home. */
    private static void back(SwitchCityActivity city, HomeActivity home) {
        // The city screen must end with result code 73; home gets it through its shadow, with a
        // request intent naming SwitchCityActivity, as if home had started it for a result.
        TestServer.await(city::isFinishing);
        assertEquals(73, shadowOf(city).getResultCode());
        shadowOf(home).receiveResult(new Intent(home, SwitchCityActivity.class), 73, shadowOf(city).getResultIntent());
    }

    @Test
    public void switchCityByListFilterAndLocation() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SwitchCityActivity city = openCities(home);
        ListView list = city.findViewById(R.id.city_item_list);
        city.findViewById(R.id.current_city_name).performClick();
        View bar = city.findViewById(R.id.city_item_scroller);
        // Touches the scroller at the middle of the nineteenth of 27 equal bands of its height
        // (18.5 / 27); the list must jump to position 2, which holds 上海 in the order checked when
        // the screen opened.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 18.5f / 27, 0));
        assertEquals(2, list.getSelectedItemPosition());
        EditText filter = city.findViewById(R.id.city_input_edit);
        // The filter replaces the list's contents, leaving only 上海 for the letters "sh", so row 0
        // is that city.
        filter.setText("sh");
        assertEquals(Arrays.asList("上海"), cities(list));
        list.performItemClick(null, 0, 0);
        assertEquals("上海", ((TextView) city.findViewById(R.id.current_city_name)).getText().toString());
        // The locator tap ends the screen; its result must carry changed set to true.
        city.findViewById(R.id.locator_image).performClick();
        back(city, home);
        assertTrue(shadowOf(city).getResultIntent().getBooleanExtra("changed", false));
    }

    /** The first shop near home's place, after the header rows (one fewer than the row types). */
    private static String nearestShop(HomeActivity home) {
        ListView list = home.findViewById(R.id.fragment_tenant_listview);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        int first = rows.getViewTypeCount() - 1;
        // An empty string while the list is still too short lets callers keep polling instead of
        // failing on a missing row.
        return rows.getCount() <= first ? "" : ((TextView) rows.getView(first, null, list).findViewById(R.id.last_visit_hint)).getText().toString();
    }

    @Test
    public void eachLocatedPlaceReloadsHomeWithItsCitysShops() {
        // Keeping the controller lets home be paused while a result arrives and resumed
        // afterwards, when its shop list is checked for the reload.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        SwitchCityActivity city = openCities(home);
        TestServer.await(() -> "清风足道".equals(nearestShop(home)));
        // The amap.location property is set only around the first locate tap; once it is cleared,
        // the second locate must bring home back to 清风足道.
        System.setProperty("amap.location", "23.1291,113.2644,广州市,中山路,公园");
        city.findViewById(R.id.locator_image).performClick();
        back(city, controller.pause().get());
        System.clearProperty("amap.location");
        controller.resume();
        TestServer.await(() -> "越秀推拿".equals(nearestShop(home)));
        home.findViewById(R.id.city_layout).performClick();
        SwitchCityActivity again = next(home, SwitchCityActivity.class);
        again.findViewById(R.id.locator_image).performClick();
        back(again, controller.pause().get());
        controller.resume();
        TestServer.await(() -> "清风足道".equals(nearestShop(home)));
    }

    @Test
    public void searchPlaceSetsThePlace() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SwitchCityActivity city = openCities(home);
        // The looper is advanced half a second so a delayed start can run before next reads the
        // intent.
        city.findViewById(R.id.city_input_edit).performClick();
        idle(500);
        SearchPlaceActivity place = next(city, SearchPlaceActivity.class);
        ((EditText) place.findViewById(R.id.searchInput)).setText("上");
        ListView tips = place.findViewById(R.id.resultList);
        TestServer.await(() -> tips.getCount() == 1);
        tips.performItemClick(null, 0, 0);
        // The search screen's result code and intent are handed to the city screen by hand, which
        // then passes its own result on to home.
        shadowOf(city).receiveResult(new Intent(city, SearchPlaceActivity.class), shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        back(city, home);
        assertEquals("上海", ((TextView) home.findViewById(R.id.location_text)).getText().toString());
        assertEquals(31.2304, LocationInfo.latitude, 1e-6);
        // a place whose point can't be found leaves the place and its point as they were
        LocationInfo.city = "深圳市";
        SwitchCityActivity far = Robolectric.buildActivity(SwitchCityActivity.class).setup().get();
        // A fresh city screen receives result code 0 with checked true and the name 莲花山 while the
        // city is 深圳市; the toast 没有结果 marks the failed lookup, and going back must report changed
        // as false.
        shadowOf(far).receiveResult(new Intent(far, SearchPlaceActivity.class), 0, new Intent().putExtra("checked", true).putExtra("RESULT_NAME", "莲花山"));
        TestServer.await(() -> "没有结果".equals(ShadowToast.getTextOfLatestToast()));
        far.onBackPressed();
        assertFalse(shadowOf(far).getResultIntent().getBooleanExtra("changed", true));
        assertEquals(31.2304, LocationInfo.latitude, 1e-6);
    }

    @Test
    public void mapShowsNearbyShopsAndOpensOne() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.map_button).performClick();
        MapActivity map = next(home, MapActivity.class);
        MapView view = map.findViewById(R.id.gf_map);
        idle(1000);
        // The map view holds one child once loaded; tapping it adds a second view whose title
        // names the shop, and tapping that second view opens shop 101.
        TestServer.await(() -> view.getChildCount() == 1);
        view.getChildAt(0).performClick();
        idle(1000);
        assertEquals("清风足道", ((TextView) view.findViewById(R.id.title_view)).getText().toString());
        view.getChildAt(1).performClick();
        TenantActivity shop = next(map, TenantActivity.class);
        assertEquals("101", shop.getTenant().getTid());
    }

    @Test
    public void routeToTheShopAndCallIt() {
        // The start point is fixed first, since LocationInfo is static and the camera position
        // checked later would otherwise depend on earlier tests.
        LocationInfo.latitude = 39.9086;
        LocationInfo.longitude = 116.4603;
        // A bare Activity is enough to launch the shop screen; the shop is rebuilt from the server
        // store's tenants row with tid 101, turned back into JSON text.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TenantActivity.launchTenant(from, Tenant.getFromJson(TestServer.get().store().find("tenants", "tid", "101").toString()));
        TenantActivity shop = next(from, TenantActivity.class);
        shop.findViewById(R.id.tab_tenant_info).performClick();
        // The address view may not exist until the info tab has loaded, so the instanceof check
        // also covers a null lookup.
        TestServer.await(() -> shop.findViewById(R.id.address) instanceof TextView && ((TextView) shop.findViewById(R.id.address)).length() > 0);
        shop.findViewById(R.id.route).performClick();
        TestServer.await(() -> shadowOf(shop).peekNextStartedActivity() != null);
        ActivityController<RouteActivity> routing = Robolectric.buildActivity(RouteActivity.class, shadowOf(shop).getNextStartedActivity()).setup();
        RouteActivity route = routing.get();
        AMap map = ((MapView) route.findViewById(R.id.view_map_route)).getMap();
        // The route screen is awaited until its map view has two children; the camera is then
        // expected at latitude 39.90865.
        TestServer.await(() -> ((ViewGroup) route.findViewById(R.id.view_map_route)).getChildCount() == 2);
        assertEquals(39.90865, map.getCameraPosition().target.latitude, 1e-6);
        route.findViewById(R.id.button_action_phone).performClick();
        // The phone button's dialog lists its choices inside lLayout_content; the first one places
        // the call.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        items.getChildAt(0).performClick();
        Intent call = shadowOf(route).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01065001001", call.getDataString());
        // a closed route screen searches no more; without its shop the screen only closes
        routing.pause().stop().destroy();
        map.clear();
        // Six seconds of idling after clearing the map give any search still due time to run; the
        // destroyed screen's map view must stay with no children.
        idle(6000);
        assertEquals(0, ((ViewGroup) route.findViewById(R.id.view_map_route)).getChildCount());
        ActivityController<RouteActivity> none = Robolectric.buildActivity(RouteActivity.class).setup();
        assertTrue(none.get().isFinishing());
        none.pause().stop().destroy();
    }

    /** Cities sort by their pinyin's first letter, "#" last, equal letters in their order; a letter's section starts at its first city. */
    @Test
    public void pinyinSortAndLetterSections() {
        assertEquals("guangzhou", PinyinParser.getInstance().toPinyin("广州"));
        List<CityInfo> cities = new ArrayList<CityInfo>();
        // Letters S, #, B, G, B, # sort to B, B, G, S, #, #; Collections.sort is stable, so the
        // two # cities, first at 1 and 5, keep that order at 4 and 5.
        for (String letter : new String[] {"S", "#", "B", "G", "B", "#"}) {
            CityInfo city = new CityInfo();
            city.setSortLetters(letter);
            cities.add(city);
        }
        List<CityInfo> hashes = Arrays.asList(cities.get(1), cities.get(5));
        Collections.sort(cities, new CityInfoComparator());
        assertEquals(hashes, cities.subList(4, 6));
        // The adapter gets a null context and is only asked for sections: B starts at 0, G at 2, S
        // at 3, # at 4, and the absent Z gives -1.
        CitySortAdapter adapter = new CitySortAdapter(null, cities);
        assertEquals(Arrays.asList(0, 2, 3, 4, -1), Arrays.asList(adapter.getPositionForSection('B'), adapter.getPositionForSection('G'),
                adapter.getPositionForSection('S'), adapter.getPositionForSection('#'), adapter.getPositionForSection('Z')));
    }
}
