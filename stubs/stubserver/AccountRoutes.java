/*
 * Part of the stand-in for the shop's back-end server: server time, SMS codes, register, sign in
 * and reset password. A code is "sent" by printing it on the server's console.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;

class AccountRoutes {
    private static final Random random = new Random();

    static void register(StubServer server) {
        final Store store = server.store();
        server.route("system/time", new StubServer.Route() {
            public Object handle(StubServer.Call call) {
                return String.valueOf(System.currentTimeMillis());
            }
        });
        server.route("code/mobile", new StubServer.Route() {
            public Object handle(StubServer.Call call) throws StubServer.Failure {
                return sendCode(store, call.require("umobile"));
            }
        });
        server.route("code/reset", new StubServer.Route() {
            public Object handle(StubServer.Call call) throws StubServer.Failure {
                String mobile = call.require("umobile");
                if (store.find("users", "umobile", mobile) == null) {
                    throw StubServer.Failure.refused("该手机号未注册");
                }
                return sendCode(store, mobile);
            }
        });
        server.route("user/regist", new StubServer.Route() {
            public Object handle(StubServer.Call call) throws StubServer.Failure {
                String mobile = call.require("umobile");
                if (store.find("users", "umobile", mobile) != null) {
                    throw StubServer.Failure.refused("该手机号已注册");
                }
                JsonObject user = new JsonObject();
                user.addProperty("uid", store.newId());
                user.addProperty("umobile", mobile);
                user.addProperty("upassword", call.require("upassword"));
                user.addProperty("unickname", "");
                user.addProperty("ubalance", "0");
                store.table("users").add(user);
                return "注册成功";
            }
        });
        server.route("user/login", new StubServer.Route() {
            public Object handle(StubServer.Call call) throws StubServer.Failure {
                JsonObject user = store.find("users", "umobile", call.require("umobile"));
                if (user == null) {
                    throw StubServer.Failure.refused("该手机号未注册");
                }
                if (!user.get("upassword").getAsString().equals(call.require("upassword"))) {
                    throw StubServer.Failure.refused("密码错误");
                }
                user.addProperty("ussid", Long.toHexString(random.nextLong()));
                return publicUser(user);
            }
        });
        server.route("user/resetpwd", new StubServer.Route() {
            public Object handle(StubServer.Call call) throws StubServer.Failure {
                JsonObject user = store.find("users", "umobile", call.require("umobile"));
                if (user == null) {
                    throw StubServer.Failure.refused("该手机号未注册");
                }
                user.addProperty("upassword", call.require("upassword"));
                return "密码修改成功";
            }
        });
    }

    /** The user as the app reads it: everything but the password. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("upassword");
        return copy;
    }

    /** A new code for the phone replaces the last; the SMS is the console line. */
    private static JsonObject sendCode(Store store, String mobile) {
        JsonObject sent = store.find("codes", "mobile", mobile);
        if (sent == null) {
            sent = new JsonObject();
            store.table("codes").add(sent);
        }
        sent.addProperty("code", String.format("%04d", random.nextInt(10000)));
        sent.addProperty("mobile", mobile);
        System.out.println("SMS to " + mobile + ": code " + sent.get("code").getAsString());
        return sent;
    }
}
