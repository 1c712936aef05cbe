/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's payment screens
 * (an order's money, paying it from the balance, its payment state).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

class PayRoutes {
    /** The order's money: the balance pays what it can (paybalance, leaving currbalance); Alipay or WeChat the rest. */
    static JsonObject money(JsonObject order, JsonObject user) {
        BigDecimal balance = user.get("ubalance").getAsBigDecimal();
        BigDecimal total = order.get("iprice").getAsBigDecimal();
        BigDecimal used = balance.min(total);
        BigDecimal third = total.subtract(used);
        JsonObject money = new JsonObject();
        money.add("bid", order.get("bid"));
        money.addProperty("ubalance", balance.toPlainString());
        money.addProperty("paybalance", used.toPlainString());
        money.addProperty("total", total.toPlainString());
        money.addProperty("currbalance", balance.subtract(used).toPlainString());
        money.addProperty("thirdmoney", third.toPlainString());
        money.addProperty("notice", third.signum() == 0 ? "将从余额中支付" : "余额不足，其余请用支付宝或微信支付");
        return money;
    }

    static void register(StubServer server) {
        server.route("order/money", call -> money(OrderRoutes.order(call), call.user()));
        server.route("order/paybalance", call -> {
            JsonObject user = call.user();
            JsonObject order = OrderRoutes.order(call);
            BigDecimal balance = user.get("ubalance").getAsBigDecimal();
            BigDecimal price = order.get("iprice").getAsBigDecimal();
            if (order.get("bstatus").getAsInt() != 0) {
                throw StubServer.Failure.refused("该订单不能支付");
            }
            if (balance.compareTo(price) < 0) {
                throw StubServer.Failure.refused("余额不足");
            }
            user.addProperty("ubalance", balance.subtract(price).toPlainString());
            order.addProperty("bstatus", 1);
            return "支付成功";
        });
        server.route("order/payment", call -> {
            if (OrderRoutes.order(call).get("bstatus").getAsInt() == 0) {
                throw StubServer.Failure.refused("订单未支付");
            }
            return "订单已支付";
        });
    }
}
