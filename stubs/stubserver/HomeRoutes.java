/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's home screens
 * (ads, the shops near a point in a city, the user's recommended shop, searching shops, setting
 * the recommended shop). A shop's distance is in metres from the call's point "longitude,latitude".
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomeRoutes {
    static void register(StubServer server) {
        final Store store = server.store();
        server.route("ad/list", call -> Store.page(store.table("ads"), "1", String.valueOf(store.table("ads").size())));
        server.route("tenant/list", call -> {
            call.user();
            return Store.page(near(store, call, call.param("city")), call.param("page"), call.param("pagesize"));
        });
        // The city's shops, the user's own recommended shop first.
        server.route("tenant/recommend", call -> {
            JsonObject user = call.user();
            List<JsonObject> shops = near(store, call, call.param("city"));
            for (JsonObject shop : near(store, call, null)) {
                if (shop.get("tid").equals(user.get("tid"))) {
                    shops.removeIf(s -> s.get("tid").equals(user.get("tid")));
                    shops.add(0, shop);
                }
            }
            return Store.page(shops, "1", String.valueOf(shops.size()));
        });
        // Shops whose name, items line or one of whose items holds the keyword.
        server.route("tenant/search", call -> {
            call.user();
            String keyword = call.require("keyword");
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject shop : near(store, call, null)) {
                boolean match = shop.get("tname").getAsString().contains(keyword) || shop.get("tsitem").getAsString().contains(keyword);
                for (JsonObject item : store.filter("items", "tid", shop.get("tid").getAsString())) {
                    match |= item.get("iname").getAsString().contains(keyword);
                }
                if (match) {
                    found.add(shop);
                }
            }
            return Store.page(found, call.param("page"), call.param("pagesize"));
        });
        server.route("user/rectenant", call -> {
            JsonObject user = call.user();
            String tid = call.require("tid");
            if (store.find("tenants", "tid", tid) == null) {
                throw StubServer.Failure.refused("商家不存在");
            }
            user.addProperty("tid", tid);
            return "设置成功";
        });
    }

    /**
     * The shops of the city (every city when none is given: a city's name or code), each a copy
     * with its distance from the call's point, nearest first.
     */
    static List<JsonObject> near(Store store, StubServer.Call call, String city) throws StubServer.Failure {
        String[] point = call.require("point").split(",");
        JsonObject byCode = store.find("cities", "tcode", String.valueOf(city));
        List<JsonObject> shops = new ArrayList<JsonObject>();
        for (JsonObject tenant : store.table("tenants")) {
            String name = tenant.get("tcity").getAsString();
            if (city == null || city.contains(name) || byCode != null && byCode.get("tcity").getAsString().equals(name)) {
                JsonObject shop = tenant.deepCopy();
                shop.addProperty("distance", String.valueOf(ShopRoutes.distance(Double.parseDouble(point[1]), Double.parseDouble(point[0]),
                        tenant.get("tlatitude").getAsDouble(), tenant.get("tlongitude").getAsDouble())));
                shops.add(shop);
            }
        }
        shops.sort(Comparator.comparingLong(shop -> Long.parseLong(shop.get("distance").getAsString())));
        return shops;
    }
}
