/*
 * Stand-in for the shop's back-end server, which can't be had here: a small working server on
 * this machine's loopback that keeps users, sessions, shops, items, employees, work times,
 * orders, comments, member cards, bills, cities and ads in memory, seeded from seed.json, and
 * answers every address of the app's ApiUrls / ApiRequests in the envelope that HttpApi reads:
 * {"status": "1" | "0" | "-1", "result": ...}. Run alone with: java stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** One address of the server: its answer is the envelope's result. */
    public interface Route {
        Object handle(Call call) throws Failure;
    }

    /** A refused call: status "0" with the reason as result, or "-1" when the session is gone. */
    public static class Failure extends Exception {
        final String status;

        Failure(String status, String reason) {
            super(reason);
            this.status = status;
        }

        public static Failure refused(String reason) {
            return new Failure("0", reason);
        }

        public static Failure sessionEnded() {
            return new Failure("-1", "session ended");
        }
    }

    /** The parameters and body of one call. */
    public static class Call {
        public final Map<String, String> params;
        public final byte[] body;
        public final String contentType;
        final Store store;

        Call(Map<String, String> params, byte[] body, String contentType, Store store) {
            this.params = params;
            this.body = body;
            this.contentType = contentType;
            this.store = store;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** A parameter that must be there. */
        public String require(String name) throws Failure {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw Failure.refused("缺少参数 " + name);
            }
            return value;
        }

        /** The user whose session the call carries; "-1" when there is none. */
        public JsonObject user() throws Failure {
            String session = params.get("session");
            JsonObject user = session == null ? null : store.find("users", "ussid", session);
            if (user == null) {
                throw Failure.sessionEnded();
            }
            return user;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<String, Route>();

    public StubServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        MapRoutes.register(this);
        ShopRoutes.register(this);
        PayRoutes.register(this);
        OrderRoutes.register(this);
        MineRoutes.register(this);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    /** The last SMS code made for the phone. */
    public String codeFor(String mobile) {
        synchronized (store) {
            JsonObject sent = store.find("codes", "mobile", mobile);
            return sent == null ? null : sent.get("code").getAsString();
        }
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        Route route = routes.get(path);
        if (route == null) {
            send(exchange, 404, "text/plain", ("no address " + path).getBytes("UTF-8"));
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            Object result;
            synchronized (store) {
                result = route.handle(new Call(params, body, exchange.getRequestHeaders().getFirst("Content-Type"), store));
            }
            if (result instanceof byte[]) {
                send(exchange, 200, "application/octet-stream", (byte[]) result);
                return;
            }
            envelope.addProperty("status", "1");
            envelope.add("result", result instanceof JsonElement ? (JsonElement) result : new Gson().toJsonTree(result));
        } catch (Failure failure) {
            envelope.addProperty("status", failure.status);
            envelope.addProperty("result", failure.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }

    static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088).start();
        System.out.println("stub server at " + server.baseUrl());
    }
}
