/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's shop screens
 * (a shop's info, items, employees and comments, an employee's work times) and for booking (the
 * pickers' items and employees with the user's balance, submitting an order and its money).
 * A day's time slots are numbered from 1: slot n starts at 11:00 plus (n - 1) half hours, 23 a day.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

class ShopRoutes {
    private static final long MINUTE = 60000L;
    private static final Random random = new Random();

    static void register(StubServer server) {
        final Store store = server.store();
        // The app sends its point ("longitude,latitude") as uid: the distance is from there.
        server.route("tenant/info", call -> {
            JsonObject tenant = tenant(call).deepCopy();
            tenant.addProperty("tcommnum", String.valueOf(store.filter("comments", "tid", tenant.get("tid").getAsString()).size()));
            String[] point = String.valueOf(call.param("uid")).split(",");
            if (point.length == 2 && point[0].matches("-?[0-9.]+") && point[1].matches("-?[0-9.]+")) {
                tenant.addProperty("distance", String.valueOf(distance(Double.parseDouble(point[1]), Double.parseDouble(point[0]),
                        tenant.get("tlatitude").getAsDouble(), tenant.get("tlongitude").getAsDouble())));
            }
            return tenant;
        });
        server.route("tenant/items", call -> Store.page(store.filter("items", "tid", tenant(call).get("tid").getAsString()),
                call.param("page"), call.param("pagesize")));
        server.route("tenant/item", call -> item(call, tenant(call)));
        server.route("tenant/employees", call -> Store.page(store.filter("employees", "tid", tenant(call).get("tid").getAsString()),
                call.param("page"), call.param("pagesize")));
        server.route("tenant/comments", call -> {
            List<JsonObject> comments = new ArrayList<JsonObject>();
            for (JsonObject comment : store.filter("comments", "tid", tenant(call).get("tid").getAsString())) {
                comments.add(0, comment);
            }
            return Store.page(comments, call.param("page"), call.param("pagesize"));
        });
        // Five days from today, each with the numbers of the slots that the employee's orders cover.
        server.route("employee/worktime", call -> {
            JsonObject employee = employee(call, tenant(call));
            List<JsonObject> orders = booked(store, employee.get("eid").getAsString());
            JsonArray days = new JsonArray();
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            for (int i = 0; i < 5; i++, day.add(Calendar.DATE, 1)) {
                List<String> booked = new ArrayList<String>();
                for (JsonObject order : orders) {
                    for (long time = order.get("btime").getAsLong(); time < order.get("botime").getAsLong(); time += 30 * MINUTE) {
                        long offset = time - day.getTimeInMillis();
                        if (offset >= 0 && offset < 24 * 60 * MINUTE) {
                            booked.add(String.valueOf((offset / MINUTE - 11 * 60) / 30 + 1));
                        }
                    }
                }
                JsonObject workTime = new JsonObject();
                workTime.addProperty("date", day.getTimeInMillis());
                workTime.addProperty("time", String.join(",", booked));
                days.add(workTime);
            }
            JsonObject result = new JsonObject();
            result.add("content", days);
            return result;
        });
        server.route("order/items", call -> picker(call, "itemList", store.filter("items", "tid", tenant(call).get("tid").getAsString())));
        server.route("order/employees", call -> picker(call, "employeeList", store.filter("employees", "tid", tenant(call).get("tid").getAsString())));
        // An unpaid order whose time overlaps none of the employee's orders; the answer is its money, the balance paying first.
        server.route("order/submit", call -> {
            JsonObject user = call.user();
            JsonObject tenant = tenant(call);
            JsonObject item = item(call, tenant);
            JsonObject employee = employee(call, tenant);
            long btime = Long.parseLong(call.require("cometime"));
            long botime = btime + item.get("iduration").getAsLong() * MINUTE;
            for (JsonObject order : booked(store, employee.get("eid").getAsString())) {
                if (btime < order.get("botime").getAsLong() && order.get("btime").getAsLong() < botime) {
                    throw StubServer.Failure.refused("该时间段已被预约");
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("bid", store.newId());
            order.add("uid", user.get("uid"));
            for (JsonObject from : new JsonObject[] {tenant, item, employee}) {
                for (String field : new String[] {"tid", "tname", "iid", "iname", "iprice", "eid", "ename", "ecode"}) {
                    if (from.has(field)) {
                        order.add(field, from.get(field));
                    }
                }
            }
            order.addProperty("btime", btime);
            order.addProperty("botime", botime);
            order.addProperty("bstatus", 0);
            order.addProperty("bcode", String.format("%08d", random.nextInt(100000000)));
            store.table("orders").add(order);
            return PayRoutes.money(order, user);
        });
    }

    private static JsonObject tenant(StubServer.Call call) throws StubServer.Failure {
        JsonObject tenant = call.store.find("tenants", "tid", call.require("tid"));
        if (tenant == null) {
            throw StubServer.Failure.refused("商家不存在");
        }
        return tenant;
    }

    private static JsonObject item(StubServer.Call call, JsonObject tenant) throws StubServer.Failure {
        JsonObject item = call.store.find("items", "iid", call.require("iid"));
        if (item == null || !item.get("tid").equals(tenant.get("tid"))) {
            throw StubServer.Failure.refused("项目不存在");
        }
        return item;
    }

    private static JsonObject employee(StubServer.Call call, JsonObject tenant) throws StubServer.Failure {
        JsonObject employee = call.store.find("employees", "eid", call.require("eid"));
        if (employee == null || !employee.get("tid").equals(tenant.get("tid"))) {
            throw StubServer.Failure.refused("技师不存在");
        }
        return employee;
    }

    /** The employee's orders that hold their time: all but the cancelled (6, 7). */
    private static List<JsonObject> booked(Store store, String eid) {
        List<JsonObject> orders = store.filter("orders", "eid", eid);
        orders.removeIf(order -> order.get("bstatus").getAsString().matches("[67]"));
        return orders;
    }

    /** A picker's list under its key, with the signed-in user's balance. */
    private static JsonObject picker(StubServer.Call call, String key, List<JsonObject> records) throws StubServer.Failure {
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        records.forEach(list::add);
        result.add(key, list);
        result.add("ubalance", call.user().get("ubalance"));
        return result;
    }

    /** Metres between two points on the earth. */
    static long distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }
}
