/*
 * Part of the stand-in for the shop's back-end server: its addresses for the app's mine screens
 * (user info, nickname, logo, phone, file upload, member cards and bills, leave a message) and
 * the update check (the latest version and its APK file).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MineRoutes {
    static void register(StubServer server) {
        final Store store = server.store();
        final Map<String, byte[]> files = new HashMap<String, byte[]>();
        server.route("user/info", call -> AccountRoutes.publicUser(call.user()));
        server.route("user/nickname", call -> {
            call.user().addProperty("unickname", call.require("unickname"));
            return "修改昵称成功";
        });
        server.route("user/mobile", call -> {
            JsonObject user = call.user();
            String mobile = call.require("umobile");
            if (store.find("users", "umobile", mobile) != null) {
                throw StubServer.Failure.refused("该手机号已注册");
            }
            user.addProperty("umobile", mobile);
            return "修改手机号成功";
        });
        // The file's part of a multipart POST is kept under a new name, which is the answer.
        server.route("file/upload", call -> {
            String body = new String(call.body, StandardCharsets.ISO_8859_1);
            int start = body.indexOf("\r\n\r\n", body.indexOf("filename=")) + 4;
            int end = body.indexOf("\r\n--" + call.contentType.split("boundary=")[1], start);
            if (start < 4 || end < 0) {
                throw StubServer.Failure.refused("没有文件");
            }
            String name = store.newId() + ".jpg";
            files.put(name, body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
            return name;
        });
        server.route("file/get", call -> {
            byte[] file = files.get(call.param("name"));
            if (file == null) {
                throw StubServer.Failure.refused("文件不存在");
            }
            return file;
        });
        // The logo is an uploaded file; the answer is the address that serves it.
        server.route("user/logo", call -> {
            JsonObject user = call.user();
            String name = call.require("ulogo");
            if (!files.containsKey(name)) {
                throw StubServer.Failure.refused("文件不存在");
            }
            user.addProperty("ulogo", server.baseUrl() + "file/get?name=" + name);
            return user.get("ulogo").getAsString();
        });
        server.route("membercard/list", call -> {
            call.user();
            String keyword = call.param("keyword");
            List<JsonObject> cards = store.filter("membercards", "mcmobile", call.require("mcmobile"));
            if (keyword != null) {
                cards.removeIf(card -> !(card.get("tname").getAsString() + card.get("mccname").getAsString()).contains(keyword));
            }
            return Store.page(cards, call.param("page"), null);
        });
        // A card's bills, newest first, with the card's balance.
        server.route("membercard/bill", call -> {
            call.user();
            JsonObject card = store.find("membercards", "mcid", call.require("mcid"));
            if (card == null) {
                throw StubServer.Failure.refused("会员卡不存在");
            }
            List<JsonObject> bills = store.filter("bills", "mcid", card.get("mcid").getAsString());
            bills.sort((a, b) -> b.get("mcbaddtime").getAsString().compareTo(a.get("mcbaddtime").getAsString()));
            JsonObject result = Store.page(bills, call.param("page"), null);
            result.add("ubalance", card.get("mcbalance"));
            return result;
        });
        server.route("message/add", call -> {
            JsonObject message = new JsonObject();
            message.addProperty("uid", call.user().get("uid").getAsString());
            message.addProperty("content", call.require("content"));
            store.table("messages").add(message);
            return "留言成功";
        });
        // The latest release, as the app's version check reads it: a list of one.
        server.route("version", call -> {
            JsonObject release = latest(store).deepCopy();
            release.addProperty("downloadurl", server.baseUrl() + "apk");
            release.addProperty("apksize", String.valueOf(apk(release).length));
            JsonArray result = new JsonArray();
            result.add(release);
            return result;
        });
        server.route("apk", call -> apk(latest(store)));
    }

    private static JsonObject latest(Store store) {
        List<JsonObject> releases = store.table("releases");
        return releases.get(releases.size() - 1);
    }

    /** The release's APK file: a stand-in that names its version. */
    private static byte[] apk(JsonObject release) {
        return ("GfClient_Android " + release.get("version").getAsString()).getBytes(StandardCharsets.UTF_8);
    }
}
