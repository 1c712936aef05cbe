/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's order screens
 * (the user's orders, an order's detail, cancelling with its check, comments on orders).
 * An order's bstatus: 0 unpaid, 1 paid, 2 accepted, 3 and 4 done (may be commented), 5 commented,
 * 6 cancelled, 7 cancelled and refunded.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class OrderRoutes {
    private static final long HOUR = 3600000L;

    static void register(StubServer server) {
        final Store store = server.store();
        // Newest first, each with its shop's logo and phone.
        server.route("order/list", call -> {
            List<JsonObject> orders = new ArrayList<JsonObject>();
            for (JsonObject order : store.filter("orders", "uid", call.user().get("uid").getAsString())) {
                JsonObject copy = order.deepCopy();
                JsonObject tenant = store.find("tenants", "tid", order.get("tid").getAsString());
                if (tenant != null) {
                    copy.add("tlogo", tenant.get("tlogo"));
                    copy.add("tphone", tenant.get("tphone"));
                }
                orders.add(0, copy);
            }
            return Store.page(orders, call.param("page"), call.param("pagesize"));
        });
        server.route("order/detail", call -> order(call));
        server.route("order/cancelmsg", call -> cancelCheck(order(call)));
        // A paid order's price goes back to the balance.
        server.route("order/cancel", call -> {
            JsonObject order = order(call);
            JsonObject check = cancelCheck(order);
            if (!check.get("num").getAsString().matches("[34]")) {
                throw StubServer.Failure.refused(check.get("msg").getAsString());
            }
            boolean paid = order.get("bstatus").getAsInt() != 0;
            if (paid) {
                JsonObject user = call.user();
                user.addProperty("ubalance", user.get("ubalance").getAsBigDecimal().add(order.get("iprice").getAsBigDecimal()).toPlainString());
            }
            order.addProperty("bstatus", paid ? 7 : 6);
            return "订单已取消";
        });
        // The app's comment screen sends the shop's id in place of the order's: then the user's
        // done order at that shop is the one commented.
        server.route("comment/add", call -> {
            JsonObject user = call.user();
            JsonObject order = null;
            for (JsonObject o : store.filter("orders", "uid", user.get("uid").getAsString())) {
                int status = o.get("bstatus").getAsInt();
                if (o.get("bid").getAsString().equals(call.param("bid"))
                        || (status == 3 || status == 4) && o.get("tid").getAsString().equals(call.param("no"))) {
                    order = o;
                }
            }
            if (order == null || !order.get("bstatus").getAsString().matches("[34]")) {
                throw StubServer.Failure.refused("该订单不能评价");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("cid", store.newId());
            for (String field : new String[] {"bid", "tid", "tname", "uid"}) {
                comment.add(field, order.get(field));
            }
            comment.add("uname", user.get("unickname"));
            comment.add("ulogo", user.get("ulogo"));
            comment.addProperty("ccomment", call.param("ccomment"));
            comment.addProperty("cstarlevel", call.require("cstartlevel"));
            comment.addProperty("caddtime", String.valueOf(System.currentTimeMillis()));
            store.table("comments").add(comment);
            order.addProperty("bstatus", 5);
            return "评价成功";
        });
        // Newest first; commnum is the shop's count of comments.
        server.route("comment/list", call -> {
            List<JsonObject> comments = new ArrayList<JsonObject>();
            for (JsonObject comment : store.filter("comments", "uid", call.user().get("uid").getAsString())) {
                JsonObject copy = comment.deepCopy();
                copy.addProperty("commnum", store.filter("comments", "tid", comment.get("tid").getAsString()).size());
                comments.add(0, copy);
            }
            return Store.page(comments, call.param("page"), call.param("pagesize"));
        });
        server.route("comment/delete", call -> {
            JsonObject comment = store.find("comments", "cid", call.require("cid"));
            if (comment == null || !comment.get("uid").getAsString().equals(call.user().get("uid").getAsString())) {
                throw StubServer.Failure.refused("评论不存在");
            }
            store.table("comments").remove(comment);
            return "删除成功";
        });
    }

    /** The signed-in user's order named by bid. */
    static JsonObject order(StubServer.Call call) throws StubServer.Failure {
        JsonObject order = call.store.find("orders", "bid", call.require("bid"));
        if (order == null || !order.get("uid").getAsString().equals(call.user().get("uid").getAsString())) {
            throw StubServer.Failure.refused("订单不存在");
        }
        return order;
    }

    /**
     * Whether the order may be cancelled, as num: 3 unpaid, 4 paid and more than an hour before
     * its time (both ask to confirm); 1 paid but within the hour, 2 in any other state (both
     * only tell why not).
     */
    private static JsonObject cancelCheck(JsonObject order) {
        int status = order.get("bstatus").getAsInt();
        JsonObject check = new JsonObject();
        if (status == 0) {
            check.addProperty("num", "3");
            check.addProperty("msg", "确定取消该订单吗？");
        } else if (status != 1 && status != 2) {
            check.addProperty("num", "2");
            check.addProperty("msg", "该订单当前状态不能取消");
        } else if (order.get("btime").getAsLong() - System.currentTimeMillis() > HOUR) {
            check.addProperty("num", "4");
            check.addProperty("msg", "取消后支付金额将退回您的余额，确定取消吗？");
        } else {
            check.addProperty("num", "1");
            check.addProperty("msg", "距服务开始已不足1小时，不能取消，请联系商家");
        }
        return check;
    }
}
