/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's map screens
 * (the city list, and the shops of a city inside a box of the map, each with its distance in
 * metres from the call's point).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MapRoutes {
    static void register(StubServer server) {
        final Store store = server.store();
        server.route("city/list", call -> Store.page(store.table("cities"), "1", String.valueOf(store.table("cities").size())));
        // The box's corners "from" and "to" are "longitude,latitude".
        server.route("tenant/range", call -> {
            call.user();
            String[] from = call.require("from").split(",");
            String[] to = call.require("to").split(",");
            List<JsonObject> inside = new ArrayList<JsonObject>();
            for (JsonObject shop : HomeRoutes.near(store, call, call.param("city"))) {
                if (between(shop.get("tlongitude").getAsDouble(), from[0], to[0]) && between(shop.get("tlatitude").getAsDouble(), from[1], to[1])) {
                    inside.add(shop);
                }
            }
            return Store.page(inside, "1", String.valueOf(inside.size()));
        });
    }

    private static boolean between(double value, String end, String otherEnd) {
        double a = Double.parseDouble(end);
        double b = Double.parseDouble(otherEnd);
        return Math.min(a, b) <= value && value <= Math.max(a, b);
    }
}
